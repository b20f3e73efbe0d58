package common;

import bean.Site;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Kind 1: makes the sites of a site config, their content addresses resolved against the config's URL.
 */
public final class Factory {

    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    public List<Site> create(String json, String base) throws MalformedURLException {
        List<Site> sites = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("sites"), new TypeToken<List<Site>>() {}.getType());
        for (Site site : sites) site.api = new URL(new URL(base), site.api).toString();
        return sites;
    }
}
