/*
 * Robolectric tests of the whole app: start-up of the application, the launcher activity and its
 * tab bar, each tab's web page and loading dialog, and a window script run on its own through its
 * main. PAGES gives each tab's title, in the order app.js adds the tabs, together with the url
 * that the tab's web view must load. The tests index PAGES by tab position, so its order must
 * match the tab bar. launch is shared with FutbolChilenoLaunch, and shownWebView assumes the tab
 * content holds one window whose first child is the web view.
 */
package com.fentetra.futbolchileno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FutbolChilenoAppTest {
	/**
	 * Row i must be the tab at position i; row 7, Offline, is the only page that is an asset file
	 * and not a web address, and the last test uses it.
	 */
	private static final String[][] PAGES = {
		{"Inicio", "http://app.example/proximas_fechas.php"},
		{"Resultados", "http://app.example/resultados.php"},
		{"Fechas", "http://futbol.publisher.example/fechas.php"},
		{"Tabla", "http://app.example/tabla_posiciones.php"},
		{"Goleadores", "http://futbol.publisher.example/goleadores.php"},
		{"Mas", "http://app.example/mas_info.php"},
		{"About", "http://futbol.publisher.example/about.html"},
		{"Offline", "file:///android_asset/Resources/main/html/offline.html"},
	};

	/** Starts the launcher activity as Android does from the app's icon. */
	static Activity launch() throws ClassNotFoundException {
		// The launcher class is read from the package manager's launch intent, so the test follows
		// the manifest rather than naming an activity.
		FutbolChilenoApplication app = (FutbolChilenoApplication) RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so the tab group is open by
		// the time launch returns.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	private static WebView shownWebView(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.tabcontent);
		// The first child of tabcontent is the shown window, and that window's first child is its
		// web view; anything else there makes the cast fail.
		return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void startPublishesTheAppAndShowsTheTabGroup() throws Exception {
		FutbolChilenoApplication app = (FutbolChilenoApplication) RuntimeEnvironment.getApplication();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
		// Seeds a different value and then runs onCreate again by hand, so the production value
		// checked next can only have been written by onCreate.
		preferences.edit().putString("ti.deploytype", "development").commit();
		app.onCreate();
		assertEquals("production", preferences.getString("ti.deploytype", null));
		assertTrue(app.getAppInfo() instanceof FutbolChilenoAppInfo);
		ScriptableObject globals = app.getTiContext().getScope();
		ScriptableObject ti = (ScriptableObject) globals.get("Ti", globals);
		assertSame(ti, globals.get("Titanium", globals));
		// getIds returns the ids in the order they were put, so this also checks the order in
		// which the modules were booted and bound.
		assertEquals(Arrays.asList("XML", "Network", "Platform", "Locale", "Media", "App", "Analytics", "JSON", "API", "UI", "Filesystem", "Android"), Arrays.asList(ti.getIds()));

		Activity activity = launch();
		assertTrue(activity instanceof FutbolChilenoActivity);
		assertEquals("Futbol Chileno", activity.getTitle());
		ViewGroup tabBar = activity.findViewById(android.R.id.tabs);
		assertEquals(PAGES.length, tabBar.getChildCount());
		for (int i = 0; i < PAGES.length; i++) {
			assertEquals(PAGES[i][0], ((TextView) tabBar.getChildAt(i)).getText().toString());
		}
		// Opening the group shows the first tab, so its page is the one already loaded.
		assertEquals(PAGES[0][1], shadowOf(shownWebView(activity)).getLastLoadedUrl());
	}

	@Test
	public void eachTabShowsItsPageUnderItsOwnLoadingDialog() throws Exception {
		Activity activity = launch();
		ViewGroup tabBar = activity.findViewById(android.R.id.tabs);
		List<WebView> webViews = new ArrayList<>();
		List<ProgressDialog> dialogs = new ArrayList<>();
		for (int i = 0; i < PAGES.length; i++) {
			// Clicking a tab for the first time runs its window script, which opens a new dialog;
			// getLatestDialog returns that one.
			tabBar.getChildAt(i).performClick();
			ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertTrue(PAGES[i][0], dialog.isShowing());
			assertEquals("Cargando...", shadowOf(dialog).getMessage().toString());
			WebView webView = shownWebView(activity);
			assertEquals(PAGES[i][1], shadowOf(webView).getLastLoadedUrl());
			webViews.add(webView);
			dialogs.add(dialog);
		}
		// Fails with an IOException if the offline page is not packed in the assets.
		activity.getAssets().open("Resources/main/html/offline.html").close();

		for (int i = 0; i < PAGES.length; i++) {
			WebView webView = webViews.get(i);
			// Finishing the pages one by one must close only that page's dialog and leave the next
			// tab's dialog showing, which shows that each tab owns its own dialog.
			shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGES[i][1]);
			assertFalse(PAGES[i][0], dialogs.get(i).isShowing());
			if (i + 1 < PAGES.length) assertTrue(PAGES[i + 1][0], dialogs.get(i + 1).isShowing());
		}
	}

	@Test
	public void aWindowScriptRunByItsMainShowsInTheRunningApp() throws Exception {
		Activity activity = launch();
		// Runs the Offline window script through its own main while the app from launch is
		// running; main puts a new window in as the activity's content view, so that window
		// becomes child 0 of android.R.id.content.
		com.fentetra.futbolchileno.js.main_windows_offline.main(new String[0]);
		ViewGroup window = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(PAGES[7][1], shadowOf((WebView) window.getChildAt(0)).getLastLoadedUrl());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
