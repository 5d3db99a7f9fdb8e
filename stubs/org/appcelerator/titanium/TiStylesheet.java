// Stand-in for the Titanium runtime (see README): the app stylesheet, which holds no styles here.
package org.appcelerator.titanium;

public class TiStylesheet {
	public TiStylesheet() { }
}
