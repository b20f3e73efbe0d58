/*
 * Home config reply: a code, then data holding a list of tiles, each with a name, action, picture
 * and remark. Both data and its list start filled, so getData().getList() yields an empty list
 * rather than null when the reply leaves them out.
 */
package bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's home config: code 1 with the home tiles.
 */
public class HomeData {

    private int code;
    private Data data = new Data();

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Item> list = new ArrayList<>();

        public List<Item> getList() {
            return list;
        }
    }

    public static class Item {

        private String name;
        private String action;
        private String pic;
        private String remark;

        public String getName() {
            return name;
        }

        public String getAction() {
            return action;
        }

        public String getPic() {
            return pic;
        }

        public String getRemark() {
            return remark;
        }
    }
}
