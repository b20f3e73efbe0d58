package server;

import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import go_proxy_video.GoVideoProxy;

import java.io.IOException;

/**
 * Starts the local server and the video proxy; HomeActivity stops them and clears the fields.
 */
public class ServerManager {

    public static class Holder {
        public static final ServerManager INSTANCE = new ServerManager();
    }

    public NanoHTTPD http;
    public GoVideoProxy proxy;

    public void start() {
        try {
            if (http == null) (http = Server.Loader.INSTANCE).start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            if (proxy == null) proxy = new GoVideoProxy(0).begin();
        } catch (IOException e) {
            Log.e("ServerManager", "start", e);
        }
    }
}
