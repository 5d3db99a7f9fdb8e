// Stand-in for the Titanium runtime (see README): Ti.Media, which the app's scripts do not call.
package ti.modules.titanium.media;

import org.appcelerator.titanium.TiContext;

public class MediaModule {
	public MediaModule(TiContext tiContext) { }
}
