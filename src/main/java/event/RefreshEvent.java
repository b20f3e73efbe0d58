/*
 * Posts reload requests on the default EventBus: post wraps a Type in a new RefreshEvent, and the
 * four shortcut methods each call post with one fixed type, so subscribers read the type field to
 * decide what to reload.
 */
package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells open screens to reload a part; screens switch on the type.
 */
public class RefreshEvent {

    public enum Type {WALL, SIZE, IMAGE, VIDEO, HISTORY, DETAIL, KEEP}

    public final Type type;

    public RefreshEvent(Type type) {
        this.type = type;
    }

    public static void post(Type type) {
        EventBus.getDefault().post(new RefreshEvent(type));
    }

    public static void image() {
        post(Type.IMAGE);
    }

    public static void video() {
        post(Type.VIDEO);
    }

    public static void history() {
        post(Type.HISTORY);
    }

    public static void keep() {
        post(Type.KEEP);
    }
}
