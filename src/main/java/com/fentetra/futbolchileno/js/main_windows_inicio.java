/*
 * Fills the current window with a web view of a remote page and shows a "Cargando..." activity
 * indicator until that page fires its load event. One class plays two roles, chosen by id: the
 * top-level script, which stores win, actInd and webView as scope variables, and the load
 * listener, which hides actInd. The script must run first so that actInd exists when the listener
 * looks it up.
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

public class main_windows_inicio extends NativeFunction implements Script
{
	private main_windows_inicio outer;
	// selecciona el cuerpo a ejecutar: 0 = script principal, 1 = listener de "load"
	private int id;
	private Object[] extra;

	private static Object runScript(main_windows_inicio script, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
		// Declares the script's variables in scope first, so that each later bind finds a holder
		// for its name.
		ScriptRuntime.initScript(script, thisObj, ctx, scope, false);
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "win"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "Ti"), "UI", ctx, scope), "currentWindow", ctx, scope), ctx, scope, "win");

		//el control de actividad indicare que la aplicacion esta cargando
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "actInd"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "Titanium"), "UI", ctx, scope), "createActivityIndicator", ctx, scope), ctx, scope, "actInd");

		ScriptRuntime.setObjectProp(ScriptRuntime.name(ctx, scope, "actInd"), "message", "Cargando...", ctx);
		OptRuntime.callProp0(ScriptRuntime.name(ctx, scope, "actInd"), "show", ctx, scope);

		//creacion de la pagina web la cual elvuelve el contenido de la vista web
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "webView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "Ti"), "UI", ctx, scope), "createWebView", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), ScriptRuntime.newObjectLiteral(new Object[]{"url", "height"}, new Object[]{"http://app.example/proximas_fechas.php", "auto"}, new int[]{0, 0}, ctx, scope), ctx, scope), ctx, scope, "webView");

		//la pagina web sera cargado hasta que el evento load sea lanzado
		Callable target = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "webView"), "addEventListener", ctx, scope);
		// getPropFunctionAndThis parks the receiver in the context, so it must be read here,
		// before another lookup replaces it.
		Scriptable thisObject = ScriptRuntime.lastStoredScriptable(ctx);
		// A second instance with id 1 becomes the listener, and scope becomes its parent scope.
		main_windows_inicio fn = new main_windows_inicio(scope, ctx, 1);
		fn.outer = script;
		OptRuntime.call2(target, thisObject, "load", fn, ctx, scope);

		// Adds the web view to the window and returns add's result; Java evaluates arguments left
		// to right, so the receiver is read before webView is looked up.
		return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "win"), "add", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), ScriptRuntime.name(ctx, scope, "webView"), ctx, scope);
	}

	private static Object onLoad(main_windows_inicio script, Context ctx, Scriptable scope, Scriptable _this, Object[] args) {
		// Uses the scope given at construction rather than the caller's, so actInd resolves to the
		// variable that runScript set.
		scope = script.getParentScope();
		// With no arguments, padArguments yields a one-slot array, so e becomes undefined rather
		// than causing an index error.
		Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		OptRuntime.callProp0(ScriptRuntime.name(ctx, scope, "actInd"), "hide", ctx, scope);
		return Undefined.instance;
	}

	public main_windows_inicio()
	{
		this.id = 0;
	}

	public main_windows_inicio(Scriptable scope, Context cx, int id)
	{
		this.id = id;
		this.initFunction(cx, scope);
	}

	private final void initFunction(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	public static void main(String args[]) {
		TiScriptRunner.main(new main_windows_inicio(), args);
	}

	@Override
	public final Object call(Context ctx, Scriptable scope, Scriptable _this, Object[] args) {
		// When this context has no top call yet, doTopCall sets one up and re-enters this method.
		if (!ScriptRuntime.hasTopCall(ctx)) {
			return ScriptRuntime.doTopCall(this, ctx, scope, _this, args);
		}

		switch (id) {
			case 1:
				return onLoad(this, ctx, scope, _this, args);
		}
		return runScript(this, ctx, scope, _this, args);
	}

	@Override
	public final Object exec(Context cx, Scriptable scope) {
		// The scope also serves as this; args stays null, and runScript never reads it.
		return call(cx, scope, scope, null);
	}

	public int getLanguageVersion() {
		return 0;
	}

	public int getParamCount() {
		switch (id) {
			case 1:
			return 1;
			
		}
		return 0;
	}

	public int getParamAndVarCount() {
		switch (id) {
			case 1:
			return 1;
			
		}
		return 3;
	}

	public String getFunctionName() {
		switch (id) {
			
		}
		return "";
	}

	public boolean getParamOrVarConst(int index) {
		switch (id) {
			case 1:
			switch (index) { case 0:
			return false;
			
		}
			
		}
		return false;
	}

	public String getParamOrVarName(int index) {
		switch (id) {
			case 1:
			return "e";
			
		}
		// Index 0, and any index other than 1 or 2, maps to win.
		switch (index) { case 1: return "actInd"; case 2: return "webView"; }
		return "win";
	}

}
