// Stand-in for the Titanium runtime (see README): Ti.JSON, which the app's scripts do not call.
package ti.modules.titanium.json;

import org.appcelerator.titanium.TiContext;

public class JSONModule {
	public JSONModule(TiContext tiContext) { }
}
