/*
 * Fixed application metadata that the Titanium runtime reads through ITiAppInfo, including id,
 * name, version, icon and window flags. The application builds it in onCreate and sets appInfo to
 * it before postAppInfo runs.
 */
package com.fentetra.futbolchileno;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class FutbolChilenoAppInfo implements ITiAppInfo {
	private static final String LCAT = "AppInfo";

	/**
	 * Building this object also writes "production" to the app's ti.deploytype system property, so
	 * creating it changes shared runtime state.
	 */
	public FutbolChilenoAppInfo(TiApplication app) {
		app.getSystemProperties().setString("ti.deploytype", "production");
	}

	@Override
	public String getId() { return "com.fentetra.futbolchileno"; }

	@Override
	public String getName() { return "Futbol Chileno"; }

	@Override
	public String getVersion() { return "1.4"; }

	@Override
	public String getPublisher() { return "publisher.example"; }

	@Override
	public String getUrl() { return "http://publisher.example"; }

	@Override
	public String getCopyright() { return "2011 by Example Publisher"; }

	@Override
	public String getDescription() { return "Resultados y Fechas del Futbol Chileno"; }

	@Override
	public String getIcon() { return "appicon.png"; }

	@Override
	public boolean isAnalyticsEnabled() { return false; }

	@Override
	public String getGUID() { return "00000000-0000-0000-0000-000000000000"; }

	@Override
	public boolean isFullscreen() { return false; }

	@Override
	public boolean isNavBarHidden() { return false; }
}
