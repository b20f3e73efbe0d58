package util;

import android.util.Log;

/** Logging of the player library. */
public final class Logger {

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }
}
