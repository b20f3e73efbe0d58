package misc;

import bean.Site;

import java.util.List;

/**
 * Kind 3: picks the home site: the one with the given key, else the first, else an empty site.
 */
public final class Provider {

    public final int kind;

    public Provider(int kind) {
        this.kind = kind;
    }

    public Site get(List<Site> sites, String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return sites.isEmpty() ? new Site() : sites.get(0);
    }
}
