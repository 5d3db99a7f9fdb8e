/*
 * Empty Titanium stylesheet that the application installs during onCreate.
 */
package com.fentetra.futbolchileno;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
	public ApplicationStylesheet(){ }
}
