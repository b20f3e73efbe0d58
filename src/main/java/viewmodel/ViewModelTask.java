package viewmodel;

import bean.Result;
import bean.Site;
import bean.Vod;

import com.google.gson.Gson;

import config.SiteConfig;

import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

/** Work of a view model, chosen by kind: 1 loads the content of the site of {@link #key}, or of the home site, 2 searches the searchable sites for {@link #keyword}. */
public final class ViewModelTask implements Callable<Result> {

    public final HomeViewModel viewModel;
    public final int kind;
    public String key, keyword;

    public ViewModelTask(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Result call() throws Exception {
        if (kind == 1) return load(key == null ? SiteConfig.Holder.INSTANCE.getHome() : SiteConfig.Holder.INSTANCE.getSite(key), "");
        Result result = new Result();
        for (Site site : SiteConfig.Holder.INSTANCE.items) if (site.searchable == 1) result.getList().addAll(load(site, "?wd=" + URLEncoder.encode(keyword, "UTF-8")).getList());
        return result;
    }

    Result load(Site home, String query) throws Exception {
        Result result = new Gson().fromJson(SiteConfig.Holder.INSTANCE.loader.load(home.getApi() + query), Result.class);
        for (Vod vod : result.getList()) {
            if (vod.vodPic != null && !vod.vodPic.isEmpty()) vod.vodPic = new URL(new URL(home.getApi()), vod.vodPic).toString();
            vod.key = home.getKey();
        }
        return result;
    }
}
