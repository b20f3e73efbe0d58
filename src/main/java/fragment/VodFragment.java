/*
 * Shows a grid of videos for one site. onCreate binds the host activity as listener, observes the
 * view model's result and starts a task keyed by the intent's "key" extra. onCreateView builds the
 * grid and its adapter, and showTypes swaps the adapter's list. The adapter exists only after
 * onCreateView has run.
 */
package fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.Result;
import bean.Vod;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lgtv.lvdoui.top.R;

import player.MultiTargetListener;

import utils.ImgUtil;
import utils.ResUtil;

import viewmodel.HomeViewModel;
import viewmodel.ViewModelTask;

/** A grid of the videos of the site named by the activity's "key", loaded by the view model; the host hears each result first. */
public class VodFragment extends Fragment {

    public interface Listener {
        void onResult(Result result);
    }

    public Listener listener;
    public BaseQuickAdapter<Vod, BaseViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener) getActivity();
        HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The observer is tied to the activity's lifecycle, not the fragment's, so it stays
        // registered as long as the host activity.
        viewModel.result.observe(getActivity(), new MultiTargetListener(this, 13));
        ViewModelTask task = new ViewModelTask(viewModel, 1);
        // A missing "key" extra leaves key null; the task is still executed.
        task.key = getActivity().getIntent().getStringExtra("key");
        viewModel.execute(viewModel.result, task);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(getActivity());
        // The column count is read once, when the view is created.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), ResUtil.getColumns()));
        recycler.setAdapter(adapter = new BaseQuickAdapter<Vod, BaseViewHolder>(R.layout.item_keep) {
            @Override
            protected void convert(BaseViewHolder helper, Vod item) {
                helper.setText(R.id.name, item.getVodName());
                ImgUtil.load(item.getVodName(), item.getVodPic(), helper.getView(R.id.image));
            }
        });
        return recycler;
    }

    /**
     * Replaces the whole grid content with list; adapter is null until onCreateView has run, so
     * calling this earlier fails.
     */
    public void showTypes(List<Vod> list) {
        adapter.setNewData(list);
    }
}
