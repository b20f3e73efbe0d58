/*
 * Shows a row header as a plain TextView; the bound item must be an Integer string resource id,
 * which onBindViewHolder passes straight to setText.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

/** A row header: the text of a string resource. */
public class HeaderPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText((Integer) item);
    }
}
