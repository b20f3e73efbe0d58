package bean;

/** A saved entry of the keep table; a history entry adds its play state. */
public class KeepItem {

    public String key;
    public String vodId;
    public String vodName;
    public String vodPic;
    public int cid;
    public long time;
}
