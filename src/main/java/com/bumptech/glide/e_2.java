package com.bumptech.glide;

/**
 * A load callback (D0 on success, u with a message on failure; both do nothing here) and the
 * player and app settings read from preferences.
 */
public class e_2 {

    public void D0() {
    }

    public void u(String msg) {
    }

    /** Player settings: user agent, tunneling, cover flag, http stack, subtitle size, system caption style, player type. */
    public static String S() {
        return prefs.Prefs.getString("ua", "");
    }

    public static boolean l0() {
        return prefs.Prefs.get("exo_tunnel", false);
    }

    public static int D() {
        return prefs.Prefs.getInt("flag", 0);
    }

    public static int E() {
        return prefs.Prefs.getInt("exo_http", 0);
    }

    public static int Q() {
        return prefs.Prefs.getInt("subtitle_size", 16);
    }

    public static boolean a0() {
        return prefs.Prefs.get("caption", false);
    }

    public static int H() {
        return prefs.Prefs.getInt("player", 2);
    }

    /** True for a press of the menu key. */
    public static boolean i0(android.view.KeyEvent event) {
        return event.getAction() == android.view.KeyEvent.ACTION_DOWN && event.getKeyCode() == android.view.KeyEvent.KEYCODE_MENU;
    }

    /** Whether the cache is emptied when the home screen closes. */
    public static boolean Z() {
        return prefs.Prefs.get("clear_cache", false);
    }

    /** Refreshes a player status view with the current time. */
    public static void B0(android.widget.TextView view) {
        view.setText(new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(new java.util.Date()));
    }
}
