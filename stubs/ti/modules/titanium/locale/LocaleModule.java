// Stand-in for the Titanium runtime (see README): Ti.Locale, which the app's scripts do not call.
package ti.modules.titanium.locale;

import org.appcelerator.titanium.TiContext;

public class LocaleModule {
	public LocaleModule(TiContext tiContext) { }
}
