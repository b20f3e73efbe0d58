package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command: runs the app (App + HomeActivity, or the activity named by the first
 * argument) under Robolectric as its host, with the stand-in servers up.
 */
public class Start {

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("start.activity", args[0]);
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
