// Stand-in for the Titanium runtime (see README): Ti.XML, which the app's scripts do not call.
package ti.modules.titanium.xml;

import org.appcelerator.titanium.TiContext;

public class XMLModule {
	public XMLModule(TiContext tiContext) { }
}
