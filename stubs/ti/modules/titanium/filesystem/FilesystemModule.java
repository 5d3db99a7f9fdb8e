// Stand-in for the Titanium runtime (see README): Ti.Filesystem, which the app's scripts do not call.
package ti.modules.titanium.filesystem;

import org.appcelerator.titanium.TiContext;

public class FilesystemModule {
	public FilesystemModule(TiContext tiContext) { }
}
