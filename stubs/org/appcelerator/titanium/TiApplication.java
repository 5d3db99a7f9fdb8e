// Stand-in for the Titanium runtime (see README): the application that publishes the app info and
// boots the modules that the scripts see as Ti.<name>.
package org.appcelerator.titanium;

import android.app.Application;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;

public abstract class TiApplication extends Application {
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected List<Object> modules;

	private TiProperties systemProperties;
	private ITiAppInfo publishedAppInfo;
	private TiContext tiContext;

	public static TiApplication getInstance() { return instance; }

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		systemProperties = new TiProperties(PreferenceManager.getDefaultSharedPreferences(this));
		modules = new ArrayList<>();
	}

	public TiProperties getSystemProperties() { return systemProperties; }

	public ITiAppInfo getAppInfo() { return publishedAppInfo; }

	public TiContext getTiContext() { return tiContext; }

	protected void postAppInfo() {
		publishedAppInfo = appInfo;
	}

	/** Boots the modules, then binds each as Ti.<class name less "Module">; Titanium is Ti. */
	protected void postOnCreate() {
		tiContext = new TiContext();
		bootModules(tiContext);
		ScriptableObject scope = tiContext.getScope();
		NativeObject ti = new NativeObject();
		for (Object module : modules) {
			String name = module.getClass().getSimpleName().replaceFirst("Module$", "");
			ti.put(name, ti, new NativeJavaObject(scope, module, module.getClass()));
		}
		scope.put("Ti", scope, ti);
		scope.put("Titanium", scope, ti);
	}

	protected abstract void bootModules(TiContext tiContext);
}
