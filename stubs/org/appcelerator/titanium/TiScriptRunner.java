// Stand-in for the Titanium runtime (see README): runs the app's scripts, compiled by Rhino into
// classes named <app id>.js.<path less .js, / as _>.
package org.appcelerator.titanium;

import android.app.Activity;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;

import ti.modules.titanium.ui.UIModule;

public final class TiScriptRunner {
	private TiScriptRunner() { }

	/** Runs the script at url, a path under Resources such as main/windows/inicio.js, in window. */
	public static Object run(String url, UIModule.Window window) {
		String name = url.replaceFirst("\\.js$", "").replace('/', '_');
		try {
			Class<?> scriptClass = Class.forName(TiApplication.getInstance().getAppInfo().getId() + ".js." + name);
			return exec((Script) scriptClass.getDeclaredConstructor().newInstance(), window);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No compiled script for " + url, e);
		}
	}

	/** Runs one script in a new window, shown in the running app's front activity. */
	public static void main(Script script, String[] args) {
		TiApplication app = TiApplication.getInstance();
		Activity activity = app == null ? null : app.getTiContext().getActivity();
		if (activity == null) {
			System.err.println("No Titanium app is running to show " + script.getClass().getName());
			return;
		}
		UIModule.Window window = new UIModule.Window(activity, script.getClass().getSimpleName().replace('_', '/') + ".js");
		activity.setContentView(window);
		exec(script, window);
	}

	/** Each script gets a scope of its own over the globals, so its variables stay its own. */
	private static Object exec(Script script, UIModule.Window window) {
		TiApplication app = TiApplication.getInstance();
		Scriptable globals = app.getTiContext().getScope();
		UIModule ui = null;
		for (Object module : app.modules) {
			if (module instanceof UIModule) ui = (UIModule) module;
		}
		UIModule.Window running = ui.currentWindow;
		Context cx = Context.enter();
		try {
			Scriptable scope = cx.newObject(globals);
			scope.setPrototype(globals);
			scope.setParentScope(null);
			ui.currentWindow = window;
			return script.exec(cx, scope);
		} finally {
			ui.currentWindow = running;
			Context.exit();
		}
	}
}
