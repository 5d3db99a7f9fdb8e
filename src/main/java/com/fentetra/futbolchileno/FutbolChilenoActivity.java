/*
 * Root launch activity; all its behavior comes from Titanium's TiRootActivity.
 */
package com.fentetra.futbolchileno;

import org.appcelerator.titanium.TiRootActivity;

public final class FutbolChilenoActivity extends TiRootActivity
{

	public FutbolChilenoActivity() { }
}
