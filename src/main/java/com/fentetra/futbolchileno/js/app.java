/*
 * Runs the app's top-level script. It creates a tab group through Ti.UI and stores it in the
 * script variable tabGroup, adds eight tabs through the script function addTab, and then opens the
 * group. One instance of this class, with id 0, runs the script body; a second instance, with id
 * 1, is the addTab function, which call picks by id. addTab finds Ti and tabGroup by name in the
 * script's scope, so the script must define addTab and assign tabGroup before its first addTab
 * call.
 */
package com.fentetra.futbolchileno.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * The app script: a tab group with one tab per window script. One class serves as both the script
 * (id 0) and its function addTab(title, url) (id 1).
 */
public class app extends NativeFunction implements Script
{
	/**
	 * Chooses the body that call runs: 1 runs addTab, and any other value runs the script.
	 */
	private int id;

	private static Object runScript(app script, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args) {
		// Declares the script's own variable (tabGroup, as getParamOrVarName names it) in the
		// scope before any statement runs, so bind below finds a place to store it.
		ScriptRuntime.initScript(script, thisObj, ctx, scope, false);
		// Binds addTab in the scope to a new id-1 instance whose parent scope is this scope; the
		// calls below look addTab up by name, so this must come first.
		ScriptRuntime.initFunction(ctx, scope, new app(scope, ctx, 1), 1, false);
		// bind finds the scope that holds tabGroup, and setName stores the result of
		// Ti.UI.createTabGroup() there.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "tabGroup"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "Ti"), "UI", ctx, scope), "createTabGroup", ctx, scope), ctx, scope, "tabGroup");

		// Each call looks addTab up by name, and lastStoredScriptable then gives the this-object
		// saved by that lookup, so it must be read right after it; the tabs are appended in this
		// order, so Inicio comes first.
		OptRuntime.call2(ScriptRuntime.getNameFunctionAndThis("addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "Inicio", "main/windows/inicio.js", ctx, scope);
		OptRuntime.call2(ScriptRuntime.getNameFunctionAndThis("addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "Resultados", "main/windows/resultados.js", ctx, scope);
		OptRuntime.call2(ScriptRuntime.getNameFunctionAndThis("addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "Fechas", "main/windows/fechas.js", ctx, scope);
		OptRuntime.call2(ScriptRuntime.getNameFunctionAndThis("addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "Tabla", "main/windows/tabla.js", ctx, scope);
		OptRuntime.call2(ScriptRuntime.getNameFunctionAndThis("addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "Goleadores", "main/windows/goleadores.js", ctx, scope);
		OptRuntime.call2(ScriptRuntime.getNameFunctionAndThis("addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "Mas", "main/windows/mas.js", ctx, scope);
		OptRuntime.call2(ScriptRuntime.getNameFunctionAndThis("addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "About", "main/windows/about.js", ctx, scope);
		OptRuntime.call2(ScriptRuntime.getNameFunctionAndThis("addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "Offline", "main/windows/offline.js", ctx, scope);

		// The script's result is whatever tabGroup.open() returns.
		return OptRuntime.callProp0(ScriptRuntime.name(ctx, scope, "tabGroup"), "open", ctx, scope);
	}

	private static Object addTab(app script, Context ctx, Scriptable scope, Scriptable _this, Object[] args) {
		// Replaces the caller's scope with the scope addTab was defined in, so Ti and tabGroup
		// resolve against the script's variables wherever addTab is called from.
		scope = script.getParentScope();
		// Fewer than two arguments are padded to two, so addTab("Tabla") reads params[1] as
		// undefined instead of failing on the index.
		Object[] params = args.length < 2 ? ScriptRuntime.padArguments(args, 2) : args;
		// Calls Ti.UI.createWindow({url: url}).
		Object window = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "Ti"), "UI", ctx, scope), "createWindow", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), ScriptRuntime.newObjectLiteral(new Object[]{"url"}, new Object[]{params[1]}, new int[]{0}, ctx, scope), ctx, scope);
		// Calls Ti.UI.createTab({title: title, window: window}) with the window just made.
		Object tab = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(ctx, scope, "Ti"), "UI", ctx, scope), "createTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "window"}, new Object[]{params[0], window}, new int[]{0, 0}, ctx, scope), ctx, scope);
		// tabGroup is read by name on every call, so calling addTab before the script assigns it
		// fails on the undefined value.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "tabGroup"), "addTab", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), tab, ctx, scope);
		return Undefined.instance;
	}

	/**
	 * The script itself, with id 0, as built by main and by a loader that calls the no-argument
	 * constructor.
	 */
	public app()
	{
		this.id = 0;
	}

	/**
	 * Builds the addTab function; initScriptFunction gives it scope as its parent, which addTab
	 * later reads back through getParentScope.
	 */
	public app(Scriptable scope, Context cx, int id)
	{
		this.id = id;
		initScriptFunction(cx, scope);
	}

	public static void main(String args[]) {
		TiScriptRunner.main(new app(), args);
	}

	@Override
	public final Object call(Context ctx, Scriptable scope, Scriptable _this, Object[] args) {
		// A call with no top-level call yet goes through doTopCall, which sets one up and calls
		// back in here, so the switch below always runs inside one.
		if (!ScriptRuntime.hasTopCall(ctx)) {
			return ScriptRuntime.doTopCall(this, ctx, scope, _this, args);
		}

		switch (id) {
			case 1:
				return addTab(this, ctx, scope, _this, args);
		}
		return runScript(this, ctx, scope, _this, args);
	}

	@Override
	public final Object exec(Context cx, Scriptable scope) {
		// Runs the script with scope as both scope and this; the null args are never read by
		// runScript.
		return call(cx, scope, scope, null);
	}

	public int getLanguageVersion() {
		// 0 is Rhino's default language version.
		return 0;
	}

	public int getParamCount() {
		// addTab declares two parameters; the script declares none.
		return id == 1 ? 2 : 0;
	}

	public int getParamAndVarCount() {
		// The script has one variable (tabGroup), and addTab has its two parameters and no
		// variables.
		return id == 1 ? 2 : 1;
	}

	public String getFunctionName() {
		return id == 1 ? "addTab" : "";
	}

	public boolean getParamOrVarConst(int index) {
		return false;
	}

	public String getParamOrVarName(int index) {
		if (id == 1) {
			// Index 0 is title, and every other index gives url.
			return index == 0 ? "title" : "url";
		}
		return "tabGroup";
	}

}
