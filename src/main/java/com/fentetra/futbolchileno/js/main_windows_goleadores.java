/*
 * Rhino function object for the top scorers screen. The script body reads the current Titanium
 * window, shows a "loading" activity indicator, creates a web view pointed at a fixed remote page,
 * and adds it to the window, while a load listener hides the indicator. The same class serves as
 * script (functionId 0) and as listener (functionId 1). The shared state is the scope names win,
 * actInd and webView, and the listener reads actInd by name, so it works only after the script has
 * set it.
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

/**
 * initScript is called first so that the script's three variables are defined in the scope before
 * the setName calls below store into them.
 */
public class main_windows_goleadores extends NativeFunction implements Script { private Object[] rest; private int functionId; private main_windows_goleadores parentFunction; private static Object runScript(main_windows_goleadores scriptFunction, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args) { ScriptRuntime.initScript(scriptFunction, _thisObj, _cx, _scope, false);
ScriptRuntime.setName(ScriptRuntime.bind(_cx, _scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _scope, "Ti"), "UI", _cx, _scope), "currentWindow", _cx, _scope), _cx, _scope, "win");
ScriptRuntime.setName(ScriptRuntime.bind(_cx, _scope, "actInd"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _scope, "Titanium"), "UI", _cx, _scope), "createActivityIndicator", _cx, _scope), _cx, _scope, "actInd");
ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _scope, "actInd"), "message", "Cargando...", _cx);
// The indicator appears before the web view is built, so it stays up through the page fetch.
OptRuntime.callProp0(ScriptRuntime.name(_cx, _scope, "actInd"), "show", _cx, _scope);
// The this object saved by getPropFunctionAndThis is read back by lastStoredScriptable. Because
// Java evaluates arguments left to right, both happen before the object literal is created, and
// the pairing holds.
ScriptRuntime.setName(ScriptRuntime.bind(_cx, _scope, "webView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(_cx, _scope, "Ti"), "UI", _cx, _scope), "createWebView", _cx, _scope), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.newObjectLiteral(new Object[]{ "url", "height" }, new Object[]{ "http://futbol.publisher.example/goleadores.php", "auto" }, new int[]{ 0, 0 }, _cx, _scope), _cx, _scope), _cx, _scope, "webView");
Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _scope, "webView"), "addEventListener", _cx, _scope);
Scriptable webViewObj = ScriptRuntime.lastStoredScriptable(_cx);
// The listener is another instance with id 1, bound to this scope. That parent scope is where
// hideIndicator looks up actInd.
main_windows_goleadores loadListener = new main_windows_goleadores(_scope, _cx, 1);
loadListener.parentFunction = scriptFunction;
// The load listener is attached first, and only then is the view added to the window.
OptRuntime.call2(addEventListener, webViewObj, "load", loadListener, _cx, _scope);
// The script returns the result of win.add.
return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _scope, "win"), "add", _cx, _scope), ScriptRuntime.lastStoredScriptable(_cx), ScriptRuntime.name(_cx, _scope, "webView"), _cx, _scope);
}
/**
 * Padding to one argument means _args[0] is defined even when the listener is called with no
 * arguments.
 */
private static Object hideIndicator(main_windows_goleadores scriptFunction, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] args) { _scope = scriptFunction.getParentScope(); Object[] _args = (args.length<1) ? ScriptRuntime.padArguments(args, 1):args; Object e = _args[0];

OptRuntime.callProp0(ScriptRuntime.name(_cx, _scope, "actInd"), "hide", _cx, _scope);
return Undefined.instance;
}

/**
 * This constructor takes a role id and binds the function to _scope. The no-argument constructor
 * keeps id 0 and is what main uses.
 */
public main_windows_goleadores(Scriptable _scope, Context _cx, int id) { functionId = id; init(_cx, _scope); }
public main_windows_goleadores() { functionId = 0; }
private final void init(Context _cx, Scriptable _scope) { initScriptFunction(_cx, _scope); }
public static void main(String[] args) { TiScriptRunner.main(new main_windows_goleadores(), args); }
/**
 * Without an active top call, doTopCall opens one and calls back into this method. Then id 1
 * routes to hideIndicator and any other id routes to runScript.
 */
public final Object call(Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] args) { Object result;
        if (!ScriptRuntime.hasTopCall(_cx)) { result = ScriptRuntime.doTopCall(this, _cx, _scope, _thisObj, args); } else {          switch (functionId) {
              case 1: result = hideIndicator(this, _cx, _scope, _thisObj, args); break;
              default: result = runScript(this, _cx, _scope, _thisObj, args);
}
        } return result; } 
/**
 * exec runs the script with the scope serving as this and with no argument array.
 */
public final Object exec(Context _cx, Scriptable _scope) { return call(_cx, _scope, _scope, null); }
public int getLanguageVersion() { return 0; }
public String getFunctionName() { return ""; }
public int getParamCount() { switch (functionId) {
              case 1: return 1;}
return 0; }
public boolean getParamOrVarConst(int index) { switch (functionId) {
              case 1: return false;}
switch (index) {}; return false; }
/**
 * The listener's only name is "e". The script maps index 1 to actInd, index 2 to webView, and any
 * other index, including 0, through default to win.
 */
public String getParamOrVarName(int index) { switch (functionId) {
              case 1: return "e";}
switch (index) {default: return "win";
              case 1: return "actInd";
              case 2: return "webView"; }
}
/**
 * Matches the name table: one for the listener and three for the script.
 */
public int getParamAndVarCount() { switch (functionId) {
              case 1: return 1;}
return 3;}
}
