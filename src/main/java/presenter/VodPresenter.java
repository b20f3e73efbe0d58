/*
 * Builds video cards for Vod items in leanback rows and forwards click and long press to the
 * listener. card builds the layout that HistoryPresenter also uses. In it, child 0 is the picture
 * and children 1 and 2 are single-line texts, and the bind methods read them by those indexes. The
 * card width is fixed at 120 dp, and the picture height follows the style's ratio.
 */
package presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import bean.Style;
import bean.Vod;

import lgtv.lvdoui.top.R;

import utils.ImgUtil;
import utils.ResUtil;

/** A video card: picture shaped by the style, name and remarks; click and long-press go to the listener. */
public class VodPresenter extends Presenter {

    public interface OnClickListener {
        void onItemClick(Vod item);

        boolean onLongClick(Vod item);
    }

    private final OnClickListener listener;
    private final Style style;

    public VodPresenter(OnClickListener listener, Style style) {
        this.listener = listener;
        this.style = style;
    }

    /** A focusable card: a picture of the given size over two lines of text. */
    static LinearLayout card(ViewGroup parent, int width, int height) {
        Context context = parent.getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setFocusable(true);
        card.setBackgroundResource(R.drawable.home_tile);
        card.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture gets exactly the size passed in, while the card wraps its height around the
        // picture and the texts below it.
        card.addView(image, width, height);
        // Two single-line texts, which become children 1 and 2 after the picture.
        for (int i = 0; i < 2; i++) {
            TextView text = new TextView(context);
            text.setSingleLine(true);
            card.addView(text);
        }
        return card;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        int width = ResUtil.dp2px(120);
        // Height is width divided by ratio, truncated by the int cast; for example, a width of 240
        // px with a ratio of 0.75 gives 320 px.
        return new ViewHolder(card(parent, width, (int) (width / style.ratio)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object object) {
        Vod item = (Vod) object;
        LinearLayout card = (LinearLayout) holder.view;
        ((TextView) card.getChildAt(1)).setText(item.getVodName());
        ((TextView) card.getChildAt(2)).setText(item.getVodRemarks());
        ImgUtil.load(item.getVodName(), item.getVodPic(), (ImageView) card.getChildAt(0));
        card.setOnClickListener(view -> listener.onItemClick(item));
        // Both listeners are replaced on every bind, so a recycled card reports its current item;
        // the long press result comes from the listener.
        card.setOnLongClickListener(view -> listener.onLongClick(item));
    }
}
