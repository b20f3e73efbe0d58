package utils;

import android.view.KeyEvent;

public class KeyUtil {

    /** True for a press of the menu key. */
    public static boolean isMenuKey(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_MENU;
    }
}
