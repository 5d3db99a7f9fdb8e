// Stand-in for the Titanium runtime (see README): Ti.Network, which the app's scripts do not call.
package ti.modules.titanium.network;

import org.appcelerator.titanium.TiContext;

public class NetworkModule {
	public NetworkModule(TiContext tiContext) { }
}
