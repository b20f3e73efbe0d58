/*
 * Runs a NanoHTTPD server on port 9978. It serves a small form page at / and accepts text at /push
 * and /search, either from a GET query or a POST form. Non-empty text goes to the default EventBus
 * as a ServerEvent of type PUSH or SEARCH. getAddress builds the URL this device or another one
 * uses to reach the server.
 */
package server;

import event.ServerEvent;

import fi.iki.elonen.NanoHTTPD;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The local server: another device on the network opens its page, or calls /push?text= or
 * /search?text=, and the text is posted as a {@link ServerEvent}.
 */
public class Server extends NanoHTTPD {

    public static final int PORT = 9978;
    private static final String PAGE = "<html><head><meta charset=\"utf-8\"></head><body><form action=\"/push\" method=\"post\">"
            + "<input name=\"text\" size=\"60\"><button>推送</button><button formaction=\"/search\">搜索</button></form></body></html>";

    public static class Loader {
        public static final Server INSTANCE = new Server();
    }

    public Server() {
        super(PORT);
    }

    /** The address on this device (local) or on its network, as other devices reach it. */
    public String getAddress(boolean local) {
        return "http://" + (local ? "127.0.0.1" : lanAddress()) + ":" + PORT + "/";
    }

    /**
     * Returns the first IPv4 address on an interface that is up and not loopback; if none is
     * found, or on any error, it falls back to 127.0.0.1.
     */
    private static String lanAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!face.isUp() || face.isLoopback()) continue;
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            // Form fields of a POST body only appear in getParms after parseBody has read the
            // body.
            if (session.getMethod() == Method.POST) session.parseBody(new java.util.HashMap<>());
            Map<String, String> params = session.getParms();
            // A missing text parameter counts as empty, and surrounding spaces are trimmed.
            String text = params.getOrDefault("text", "").trim();
            switch (session.getUri()) {
                case "/push":
                case "/search":
                    // Empty text leaves the switch without posting anything and falls through to
                    // the bad request reply.
                    if (text.isEmpty()) break;
                    EventBus.getDefault().post(new ServerEvent(session.getUri().equals("/push") ? ServerEvent.Type.PUSH : ServerEvent.Type.SEARCH, text));
                    return newFixedLengthResponse(Response.Status.OK, "text/plain; charset=utf-8", "OK");
                case "/":
                    return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", PAGE);
            }
            // Any other path, or empty text on /push or /search, gets a 400 reply.
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "bad request");
        } catch (Exception e) {
            // Body parsing or event posting errors give a 500 reply with the exception's text as
            // the body.
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }
}
