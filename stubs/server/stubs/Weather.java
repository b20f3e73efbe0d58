// Stand-in for the weather "now" API: answers from stubs/data/weather/<location>.json.
package stubs;

import java.io.File;
import java.util.Map;

public class Weather extends StubServer {

    public Weather() {
        super("weather");
    }

    @Override
    protected Object route(String path, Map<String, String> params, Map<String, String> headers) throws Exception {
        // Any non-empty key passes here, unlike QWeather, which checks keys.
        if (params.getOrDefault("key", "").isEmpty()) return "{\"code\":\"401\"}";
        String name = params.get("location") + ".json";
        return new File(dir, name).isFile() ? read(name) : "{\"code\":\"404\"}";
    }
}
