// Stand-in for the Titanium runtime (see README): Ti.Analytics, which sends nothing, as the app
// reports analytics off.
package ti.modules.titanium.analytics;

import org.appcelerator.titanium.TiContext;

public class AnalyticsModule {
	public AnalyticsModule(TiContext tiContext) { }
}
