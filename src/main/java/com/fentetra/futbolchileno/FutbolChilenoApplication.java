/*
 * Titanium application subclass that runs the startup sequence and registers the runtime modules
 * the JavaScript side can reach. onCreate installs the app metadata and the stylesheet, and the
 * runtime later calls bootModules to fill the inherited modules list.
 */
package com.fentetra.futbolchileno;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

public final class FutbolChilenoApplication extends TiApplication {

    private static final String TAG = "FutbolChilenoApplication";

    @Override
    public void onCreate() {
        // The base setup runs first. Then appInfo is assigned before postAppInfo, and the
        // stylesheet before postOnCreate, so each hook runs only after the value it follows has
        // been set.
        super.onCreate();
        appInfo = new FutbolChilenoAppInfo(this);
        postAppInfo();
        stylesheet = new ApplicationStylesheet();
        postOnCreate();
    }

    @Override
    protected void bootModules(TiContext tiContext)
    {
        modules.add(new ti.modules.titanium.xml.XMLModule(tiContext));
        modules.add(new ti.modules.titanium.network.NetworkModule(tiContext));
        modules.add(new ti.modules.titanium.platform.PlatformModule(tiContext));
        modules.add(new ti.modules.titanium.locale.LocaleModule(tiContext));
        modules.add(new ti.modules.titanium.media.MediaModule(tiContext));
        modules.add(new ti.modules.titanium.app.AppModule(tiContext));
        modules.add(new ti.modules.titanium.analytics.AnalyticsModule(tiContext));
        modules.add(new ti.modules.titanium.json.JSONModule(tiContext));
        modules.add(new ti.modules.titanium.api.APIModule(tiContext));
        modules.add(new ti.modules.titanium.ui.UIModule(tiContext));
        modules.add(new ti.modules.titanium.filesystem.FilesystemModule(tiContext));
        modules.add(new ti.modules.titanium.android.AndroidModule(tiContext));
    }
}
