package bean;

import java.util.ArrayList;
import java.util.List;

/** A site's reply: its videos and, optionally, their card style. */
public class Result {

    private List<Vod> list = new ArrayList<>();
    private Style style;

    public List<Vod> getList() {
        return list;
    }

    public Style getStyle(Style fallback) {
        return style != null ? style : fallback;
    }
}
