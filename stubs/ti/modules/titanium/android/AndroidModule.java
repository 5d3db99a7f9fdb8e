// Stand-in for the Titanium runtime (see README): Ti.Android, which the app's scripts do not call.
package ti.modules.titanium.android;

import org.appcelerator.titanium.TiContext;

public class AndroidModule {
	public AndroidModule(TiContext tiContext) { }
}
