/*
 * Runs a script in a fresh Rhino context and checks that ScriptInvoker calls a script function
 * with the given scope, this object and arguments, and returns the function's result.
 */
package app.ui.handlers;

import static org.junit.Assert.*;

import org.junit.Test;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Scriptable;

public class ScriptInvokerTest {

  @Test
  public void callsFunctionWithScopeThisAndArgs() {
    Object result = ContextFactory.getGlobal().call(cx -> {
      Scriptable scope = cx.initStandardObjects();
      cx.evaluateString(scope, "var k = 'g'; function f(a, b) { return k + this.k + a + b; }",
          "t", 1, null);
      Scriptable self = cx.newObject(scope);
      self.put("k", self, "t");
      return new ScriptInvoker(scope.get("f", scope), scope, self, new Object[] {"a", "b"}).run(cx);
    });
    // The global k gives "g", this.k gives "t", then the arguments "a" and "b" follow, making
    // "gtab".
    assertEquals("gtab", result);
  }
}
