// Stand-in for the Titanium runtime (see README): what the scripts run in, the application's front
// activity and the Rhino global scope.
package org.appcelerator.titanium;

import android.app.Activity;

import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ScriptableObject;

public class TiContext {
	private final ScriptableObject scope = ContextFactory.getGlobal().call(cx -> cx.initStandardObjects());
	private Activity activity;

	public ScriptableObject getScope() { return scope; }

	public Activity getActivity() { return activity; }

	public void setActivity(Activity activity) { this.activity = activity; }
}
