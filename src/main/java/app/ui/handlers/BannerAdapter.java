/*
 * Feeds the screen saver carousel. Each page is an ImageView built in code that fills its parent,
 * is cropped to the centre, and is focusable so the remote can land on it. On bind, the item's
 * image URL goes to Glide, which loads it asynchronously into that view.
 */
package app.ui.handlers;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bean.BannerItem;

import com.bumptech.glide.Glide;

import java.util.List;

/** Screen saver pages: each item's image fills the page. */
public final class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerItem, BannerAdapter.Holder> {

    public BannerAdapter(List<BannerItem> items) {
        super(items);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // MATCH_PARENT on both axes makes every page the full banner size. CENTER_CROP fills the
        // page without distortion by clipping the edges.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setFocusable(true);
        return new Holder(view);
    }

    @Override
    public void onBindView(Holder holder, BannerItem item, int position, int size) {
        // The cast holds because onCreateHolder always makes the item view an ImageView.
        ImageView view = (ImageView) holder.itemView;
        Glide.with(view.getContext()).asDrawable().load(item.getImageUrl()).into(view);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }
}
