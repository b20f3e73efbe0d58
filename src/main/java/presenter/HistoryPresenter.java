/*
 * Binds History entries to the shared card built by VodPresenter.card, a 160 by 90 dp picture over
 * two text lines. The first line shows the name. The second shows the delete label only while
 * deleteMode is on. Clicks and long presses go to the listener.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import bean.History;

import lgtv.lvdoui.top.R;

import utils.ImgUtil;
import utils.ResUtil;

/** A history card; in delete mode it is marked for deletion. */
public class HistoryPresenter extends Presenter {

    public interface OnClickListener {
        void onItemClick(History item);

        boolean onLongClick(History item);
    }

    private final OnClickListener listener;
    /**
     * Read only at bind time, so toggling it changes a card only when that card is bound again.
     */
    public boolean deleteMode;

    public HistoryPresenter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(VodPresenter.card(parent, ResUtil.dp2px(160), ResUtil.dp2px(90)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object object) {
        History item = (History) object;
        LinearLayout card = (LinearLayout) holder.view;
        ((TextView) card.getChildAt(1)).setText(item.getVodName());
        ((TextView) card.getChildAt(2)).setText(deleteMode ? ResUtil.getString(R.string.home_delete) : "");
        ImgUtil.load(item.getVodName(), item.getVodPic(), (ImageView) card.getChildAt(0));
        card.setOnClickListener(view -> listener.onItemClick(item));
        // Returns the listener's result, which tells the view whether the long press was consumed.
        card.setOnLongClickListener(view -> listener.onLongClick(item));
    }
}
