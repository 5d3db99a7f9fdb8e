/*
 * Launches the app with Robolectric and prints the title, the tab titles, the shown tab, the urls
 * of that tab's web views and the message of a loading dialog that is still showing. If the system
 * property tab equals a tab title, that tab is clicked first, so the printout shows that tab's
 * window.
 */
package com.fentetra.futbolchileno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does from its launcher icon, with Robolectric as Android, and prints
 * what the screen shows. Left out of the test run; start it with
 * mvn -q test -Dtest=FutbolChilenoLaunch [-Dtab=<tab title>]
 */
@RunWith(RobolectricTestRunner.class)
public class FutbolChilenoLaunch {
	@Test
	public void launch() throws Exception {
		Activity activity = FutbolChilenoAppTest.launch();

		ViewGroup tabBar = activity.findViewById(android.R.id.tabs);
		StringBuilder tabs = new StringBuilder();
		// Defaults to the first tab, the one that opening the group shows.
		String shown = ((TextView) tabBar.getChildAt(0)).getText().toString();
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			TextView tab = (TextView) tabBar.getChildAt(i);
			tabs.append(i == 0 ? "" : " | ").append(tab.getText());
			// Without -Dtab the property is null and equals is false, so nothing is clicked; if
			// titles repeat, the last match is the one left shown.
			if (tab.getText().toString().equals(System.getProperty("tab"))) {
				tab.performClick();
				shown = tab.getText().toString();
			}
		}

		System.out.println(activity.getTitle());
		System.out.println("Tabs: " + tabs);
		System.out.println("Window: " + shown);
		// The shown tab's window is the only child of tabcontent, so child 0 is the one just
		// chosen.
		ViewGroup window = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.tabcontent)).getChildAt(0);
		for (int i = 0; i < window.getChildCount(); i++) {
			View view = window.getChildAt(i);
			if (view instanceof WebView) System.out.println("  Web view: " + shadowOf((WebView) view).getLastLoadedUrl());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only the latest dialog is checked, and only printed while it is still showing; a dialog
		// closed by a finished page prints nothing.
		if (dialog instanceof ProgressDialog && dialog.isShowing()) {
			System.out.println("  Dialog: " + shadowOf((ProgressDialog) dialog).getMessage());
		}
	}
}
