package bean;

/**
 * A membership plan as the plan lists show it.
 */
public class ShopItem {

    public int id;
    public String name;
    public double price;
    public int days;
    public String remark;
}
