package bean;

/** A home shortcut slot: its action is "<type>===<key>", param its picture, extra its download URL. */
public class Shortcut {

    public String name;
    public String action;
    public String param;
    public String extra;
}
