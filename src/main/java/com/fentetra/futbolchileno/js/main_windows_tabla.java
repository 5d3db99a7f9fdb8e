/*
 * Builds a Titanium window screen that shows a loading indicator, places a web view into the
 * current window and hides the indicator once the web view fires its load event. One class serves
 * as both the top-level script and the load listener, and the `id` field picks which body `call`
 * runs. Running the script (id 0) binds `win`, `actInd` and `webView` by name in the scope. It
 * then registers a second instance (id 1) whose body looks up `actInd` through that same scope.
 */
package com.fentetra.futbolchileno.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class main_windows_tabla 
	extends NativeFunction 
	implements Script
{
	/**
	 * Selects the body: 1 runs the load listener, and any other value, including the default 0,
	 * runs the screen script.
	 */
	private int id;
	/**
	 * Set to the script instance that registered this listener.
	 */
	private main_windows_tabla parent;
	private Object[] rfunctions;
	
	public main_windows_tabla() {
		this.id = 0;
	}
	
	private static Object runScript(main_windows_tabla s, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(s, thisObj, cx, scope, false);
		
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "win"),
			ScriptRuntime.getObjectProp(
				ScriptRuntime.getObjectProp(
					ScriptRuntime.name(cx, scope, "Ti"),
					"UI",cx, scope),
				"currentWindow", cx, scope),
				cx, scope, "win"); 
		
		// activity indicator	
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "actInd"),
			OptRuntime.callProp0( 
				ScriptRuntime.getObjectProp(
					ScriptRuntime.name(cx, scope, "Titanium"),
					"UI", cx, scope), 
				"createActivityIndicator", cx, scope),
			cx, scope, "actInd");

		// show the indicator while loading
		ScriptRuntime.setObjectProp(
			ScriptRuntime.name(cx, scope, "actInd"),
			"message", "Cargando...", cx);
		
		// The indicator is shown before the web view exists, so it stays visible until the load
		// listener hides it.
		OptRuntime.callProp0(
			ScriptRuntime.name(cx, scope, "actInd"),
			"show", cx, scope);
			
		// create webview
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "webView"),
			OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createWebView", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.newObjectLiteral(
					new Object[] {
						"url",
						"height" },
						new Object[] {
						"http://app.example/tabla_posiciones.php",
						"auto" }, new int[] { 0, 0 }, cx, scope), cx, scope),
				cx, scope, "webView");
		
		// event listener
		Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.name(cx, scope, "webView"), "addEventListener", cx, scope);
		// Must directly follow `getPropFunctionAndThis`, because Rhino keeps the receiver
		// (`webView`) only until the next stored-scriptable read.
		Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
		// The listener's parent scope becomes the script scope through `initScriptFunction`, which
		// is how `onLoad` later resolves `actInd`.
		main_windows_tabla onLoad = new main_windows_tabla(scope, cx, 1);
		onLoad.parent = s;
		OptRuntime.call2(
				addEventListener,
				listenerThis, 
				"load",
				onLoad, cx, scope);
		
		// add to window
		return OptRuntime.call1(
			ScriptRuntime.getPropFunctionAndThis(
				ScriptRuntime.name(cx, scope, "win"),
				"add", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.name(cx, scope, "webView"), cx, scope);
	}
	
	private static Object onLoad(main_windows_tabla s, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// `actInd` is a name bound in the script scope, not in the listener's arguments, so
		// lookups go through the parent scope.
		Scriptable _parent = s.getParentScope();
    
	    // With no arguments, the event is padded to Undefined instead of throwing on `args[0]`.
	    Object e = args.length < 1 ? ScriptRuntime.padArguments(args, 1)[0] : args[0];
	    OptRuntime.callProp0(
	    	ScriptRuntime.name(cx, _parent, "actInd"), "hide", cx, _parent);
	    
		return Undefined.instance;
	}
	
	/**
	 * Used for nested functions; the no-argument constructor skips `initFunction`, so only these
	 * instances get a parent scope.
	 */
	public main_windows_tabla(Scriptable scope, Context cx, int id) {
		this.id = id;
		this.initFunction(cx, scope);
	}
	
	private final void initFunction(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}
	
	public static void main(String args[]) {
		TiScriptRunner.main(new main_windows_tabla(), args);
	}
	
	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Without an active top call, Rhino's `doTopCall` sets one up and calls back into this
		// method, so the switch below always runs inside it.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		
		Object result;
		switch (id)
		{
			default:
				result = runScript(this, cx, scope, thisObj, args);
				break;
			case 1:
				result = onLoad(this, cx, scope, thisObj, args);
				break;
		}
		
		return result;
	}
	
	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		// Running as a script uses the scope itself as `this`; `runScript` does not read `args`,
		// so null is accepted there.
		return call(cx, scope, scope, null);
	}
	
	@Override
	public String getFunctionName() 
	{
		String result;
		switch (id)
		{
			default:
				result = "";
				break;
		}
		
		return result;
	}
	
	@Override
	public int getLanguageVersion()
	{
		int result;
		switch (id)
		{
			default:
				result = 0;
				break;
		}
		return result;
	}
	
	@Override
	public int getParamAndVarCount()
	{
		int result;
		switch (id)
		{
			default:
				// Counts the three script-level names `win`, `actInd` and `webView`; the listener
				// has only its event parameter `e`.
				result = 3;
				break;
			case 1:
				result = 1;
				break;
		}
		return result;
	}
	
	@Override
	public int getParamCount()
	{
		int result;
		switch (id)
		{
			default:
				result = 0;
				break;
			case 1:
				result = 1;
				break;
		}
		return result;
	}
	
	@Override
	public boolean getParamOrVarConst(int index)
	{
		boolean result;
		switch (id)
		{
			default:
				switch (index)
				{
					default:
						result = false;
						break;
				}
				break;
			case 1:
				switch (index)
				{
					default:
						result = false;
						break;
				}
				break;
		}
		return result;
	}

	@Override
	public String getParamOrVarName(int index) 
	{
		String result;
		switch (id)
		{
			default:
				switch (index)
				{
					default:
						// Index 0 and any index not listed fall through to "win", matching the
						// order of the counts above.
						result = "win";
						break;
					case 1:
						result = "actInd";
						break;
					case 2:
						result = "webView";
						break;
				}
				break;
			case 1:
				switch (index)
				{
					default:
						result = "e";
						break;
				}
				break;
		}
		return result;
	}
}
