package event;

/** A search or push received by the local server, for the home screen. */
public class ServerEvent {

    public enum Type {SEARCH, PUSH}

    public final Type type;
    public final String text;

    public ServerEvent(Type type, String text) {
        this.type = type;
        this.text = text;
    }
}
