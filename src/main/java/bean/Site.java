package bean;

/** A site of the site config: its key, name and the URL of its content. */
public class Site {

    private String key = "";
    private String name = "";
    public String api = "";
    public int searchable = 1;
    private Style style = new Style();

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getApi() {
        return api;
    }

    public Style getStyle() {
        return style;
    }

    public boolean isEmpty() {
        return key.isEmpty();
    }
}
