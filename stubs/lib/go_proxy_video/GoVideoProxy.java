// Stand-in for the Go video proxy library (go_proxy_video, a gomobile binding): relays GET /?url=<video url> on localhost.
package go_proxy_video;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class GoVideoProxy extends NanoHTTPD {

    public GoVideoProxy(int port) {
        super("127.0.0.1", port);
    }

    public GoVideoProxy begin() throws IOException {
        start(SOCKET_READ_TIMEOUT, true);
        return this;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            URLConnection connection = new URL(session.getParms().get("url")).openConnection();
            return newChunkedResponse(Response.Status.OK, connection.getContentType(), connection.getInputStream());
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", String.valueOf(e));
        }
    }
}
