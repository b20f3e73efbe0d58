/*
 * Binds each membership plan to an item_shop row, filling in name, price with a unit suffix, and
 * remark. The quick adapter library owns the list and the view holders.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import bean.ShopItem;

import lgtv.lvdoui.top.R;

/**
 * The membership plans: name, price and remark.
 */
public class ShopAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    public ShopAdapter() {
        super(R.layout.item_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        // Price is a double, so a plan of 30 shows as "30.0" before the suffix.
        helper.setText(R.id.shopName, item.name).setText(R.id.shopPrice, item.price + "元").setText(R.id.shopRemark, item.remark);
    }
}
