/*
 * Builds a focusable, centred text tile for a FuncItem, labelled with its string resource, and
 * forwards clicks to the listener together with the bound item.
 */
package presenter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import bean.FuncItem;

import lgtv.lvdoui.top.R;

import utils.ResUtil;

/** A button of the function row. */
public class FuncPresenter extends Presenter {

    public interface OnClickListener {
        void onItemClick(FuncItem item);
    }

    private final OnClickListener listener;

    public FuncPresenter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.home_tile);
        // A fixed 96 by 48 dp tile, converted to pixels through ResUtil.
        view.setLayoutParams(new ViewGroup.LayoutParams(ResUtil.dp2px(96), ResUtil.dp2px(48)));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object object) {
        FuncItem item = (FuncItem) object;
        ((TextView) holder.view).setText(item.getResId());
        // The click listener is set again on every bind, so a recycled tile reports the item it
        // currently shows.
        holder.view.setOnClickListener(view -> listener.onItemClick(item));
    }
}
