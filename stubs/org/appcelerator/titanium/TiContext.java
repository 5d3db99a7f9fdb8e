// Stand-in for the Titanium runtime (see README): what the scripts run in, the application, its
// front activity and the Rhino global scope.
package org.appcelerator.titanium;

import android.app.Activity;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

public class TiContext {
	private final TiApplication application;
	private final ScriptableObject scope;
	private Activity activity;

	public TiContext(TiApplication application) {
		this.application = application;
		Context cx = Context.enter();
		try {
			scope = cx.initStandardObjects();
		} finally {
			Context.exit();
		}
	}

	public TiApplication getApplication() { return application; }

	public ScriptableObject getScope() { return scope; }

	public Activity getActivity() { return activity; }

	public void setActivity(Activity activity) { this.activity = activity; }
}
