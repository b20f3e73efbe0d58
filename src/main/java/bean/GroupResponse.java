/*
 * Reply model of the plan list: a code plus plan entries, each with id, name, price, days and
 * remark, read through getters. The list field has no default, so a reply without it leaves
 * getList returning null.
 */
package bean;

import java.util.List;

/**
 * The backend's plan list (api/group/index).
 */
public class GroupResponse {

    private int code;
    private List<GroupItem> list;

    public int getCode() {
        return code;
    }

    public List<GroupItem> getList() {
        return list;
    }

    public static class GroupItem {

        private int id;
        private String name;
        private double price;
        private int days;
        private String remark;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getDays() {
            return days;
        }

        public String getRemark() {
            return remark;
        }
    }
}
