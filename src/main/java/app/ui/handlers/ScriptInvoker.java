/*
 * Holds a script function call as four untyped fields and performs it when run receives a Rhino
 * Context. run casts the fields to Callable, Scriptable, Scriptable and Object[] and returns the
 * call's result. A field of the wrong type fails with ClassCastException at run time, not when the
 * object is constructed.
 */
package app.ui.handlers;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Scriptable;

import dialog.ScriptHost;

/** Calls a script function with the given scope, this object and arguments. */
public final class ScriptInvoker implements ScriptHost.Task, ContextAction {

    public final Object function, scope, thisObj, args;

    public ScriptInvoker(Object function, Object scope, Object thisObj, Object args) {
        this.function = function;
        this.scope = scope;
        this.thisObj = thisObj;
        this.args = args;
    }

    @Override
    public Object run(Context cx) {
        return ((Callable) function).call(cx, (Scriptable) scope,
                (Scriptable) thisObj, (Object[]) args);
    }
}
