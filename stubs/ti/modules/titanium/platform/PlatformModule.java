// Stand-in for the Titanium runtime (see README): Ti.Platform, which the app's scripts do not call.
package ti.modules.titanium.platform;

import org.appcelerator.titanium.TiContext;

public class PlatformModule {
	public PlatformModule(TiContext tiContext) { }
}
