// Starts the stand-in servers and points the app's settings at them.
package stubs;

import prefs.Prefs;

public class StandIns {

    public static Backend backend;
    public static StubServer sites;
    public static Weather weather;

    public static void start() throws Exception {
        if (backend == null) {
            backend = (Backend) new Backend().begin();
            sites = new StubServer("site").begin();
            weather = (Weather) new Weather().begin();
        }
        Prefs.put("api_url", backend.url());
        Prefs.put("config_url", sites.url() + "config.json");
        String host = weather.url().substring(0, weather.url().length() - 1);
        Prefs.put("http_hosts", "devapi.qweather.com=" + host + ",api.qweather.com=" + host);
    }
}
