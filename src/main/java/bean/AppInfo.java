package bean;

import android.graphics.drawable.Drawable;

/** An installed launchable app. */
public class AppInfo {

    public String name;
    public String packageName;
    public Drawable icon;
}
