// Stand-in for the Titanium runtime (see README): Ti.App, which the app's scripts do not call.
package ti.modules.titanium.app;

import org.appcelerator.titanium.TiContext;

public class AppModule {
	public AppModule(TiContext tiContext) { }
}
