// Stand-in for the Titanium runtime (see README): Ti.API, which the app's scripts do not call.
package ti.modules.titanium.api;

import org.appcelerator.titanium.TiContext;

public class APIModule {
	public APIModule(TiContext tiContext) { }
}
