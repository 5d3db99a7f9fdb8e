// Stand-in for the Titanium runtime (see README): Ti.UI, made of plain Android views.
package ti.modules.titanium.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;

public class UIModule {
	private final TiContext tiContext;

	/** The window whose script is running. */
	public Window currentWindow;

	public UIModule(TiContext tiContext) {
		this.tiContext = tiContext;
	}

	public ActivityIndicator createActivityIndicator() {
		return new ActivityIndicator(tiContext.getActivity());
	}

	public WebView createWebView(Map<?, ?> options) {
		WebView webView = new WebView(tiContext.getActivity());
		int height = "auto".equals(options.get("height")) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		webView.loadUrl(resolve((String) options.get("url")));
		return webView;
	}

	public Window createWindow(Map<?, ?> options) {
		return new Window(tiContext.getActivity(), (String) options.get("url"));
	}

	public Tab createTab(Map<?, ?> options) {
		return new Tab((String) options.get("title"), (Window) options.get("window"));
	}

	public TabGroup createTabGroup() {
		return new TabGroup(tiContext.getActivity());
	}

	/** A relative url is a file under the assets' Resources, resolved against the running script. */
	private String resolve(String url) {
		if (URI.create(url).isAbsolute()) return url;
		String base = currentWindow == null ? "" : currentWindow.url;
		return "file:///android_asset/Resources/" + URI.create(base).resolve(url);
	}

	/** A loading dialog; hide() closes it. */
	public static class ActivityIndicator extends ProgressDialog {
		public ActivityIndicator(Activity activity) {
			super(activity);
		}

		@Override
		public void hide() {
			dismiss();
		}
	}

	/** A web view whose "load" listeners run when its page has finished loading. */
	public static class WebView extends android.webkit.WebView {
		private final List<Function> loadListeners = new ArrayList<>();

		public WebView(Activity activity) {
			super(activity);
			setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(android.webkit.WebView view, String url) {
					for (Function listener : loadListeners) {
						ContextFactory.getGlobal().call(cx -> listener.call(cx, listener.getParentScope(), listener.getParentScope(), new Object[0]));
					}
				}
			});
		}

		/**
		 * This stub keeps only load listeners and calls each with no arguments, while Titanium web
		 * views also fire events such as error and pass each listener an event object.
		 */
		public void addEventListener(String type, Function listener) {
			if ("load".equals(type)) loadListeners.add(listener);
		}
	}

	public static class Window extends FrameLayout {
		/** The script that fills this window, a path under Resources. */
		public final String url;

		public Window(Activity activity, String url) {
			super(activity);
			this.url = url;
		}

		public void add(View view) {
			addView(view);
		}
	}

	public static class Tab {
		final String title;
		final Window window;

		Tab(String title, Window window) {
			this.title = title;
			this.window = window;
		}
	}

	/** Tabs in the layout titanium_tabgroup: a button per tab above the selected tab's window. */
	public static class TabGroup {
		private final Activity activity;
		private final List<Tab> tabs = new ArrayList<>();
		private final Set<Tab> shown = new HashSet<>();

		TabGroup(Activity activity) {
			this.activity = activity;
		}

		public void addTab(Tab tab) {
			tabs.add(tab);
		}

		public void open() {
			activity.setContentView(activity.getResources().getIdentifier("titanium_tabgroup", "layout", activity.getPackageName()));
			ViewGroup tabBar = activity.findViewById(android.R.id.tabs);
			for (Tab tab : tabs) {
				Button button = new Button(activity);
				button.setText(tab.title);
				button.setOnClickListener(v -> show(tab));
				tabBar.addView(button);
			}
			show(tabs.get(0));
		}

		/** Shows the tab's window, running its script the first time. */
		private void show(Tab tab) {
			ViewGroup content = activity.findViewById(android.R.id.tabcontent);
			content.removeAllViews();
			content.addView(tab.window);
			if (shown.add(tab)) TiScriptRunner.run(tab.window.url, tab.window);
		}
	}
}
