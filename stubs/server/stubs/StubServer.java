// Stand-in servers for the start command and the tests: each serves the files of stubs/data/<name> on a free localhost port; a wd= search filters a file's list by name.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class StubServer extends NanoHTTPD {

    public final File dir;

    public StubServer(String name) {
        super("127.0.0.1", 0);
        dir = new File("stubs/data", name);
    }

    public StubServer begin() {
        try {
            start(SOCKET_READ_TIMEOUT, true);
            return this;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Map<String, String> files = new java.util.HashMap<>();
            if (session.getMethod() == Method.POST) session.parseBody(files);
            String path = session.getUri().replaceFirst("^/+", "");
            Object reply = route(path, session.getParms(), session.getHeaders());
            if (reply != null) return text(reply.toString());
            File file = new File(dir, path);
            if (!file.isFile()) file = new File(dir, path + ".json");
            if (!file.isFile()) return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
            String type = file.getName().endsWith(".html") ? "text/html" : file.getName().endsWith(".json") ? "application/json" : "application/octet-stream";
            return newFixedLengthResponse(Response.Status.OK, type, new java.io.FileInputStream(file), file.length());
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    /**
     * A dynamic reply for the path, or null to serve the file of that path.
     */
    protected Object route(String path, Map<String, String> params, Map<String, String> headers) throws Exception {
        String wd = params.get("wd");
        if (wd == null) return null;
        JsonObject data = JsonParser.parseString(read(path)).getAsJsonObject();
        data.getAsJsonArray("list").asList().removeIf(vod -> !vod.getAsJsonObject().get("vod_name").getAsString().contains(wd));
        return data;
    }

    protected static Response text(String body) {
        return newFixedLengthResponse(Response.Status.OK, body.startsWith("<") ? "text/html" : "application/json", body);
    }

    protected String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }
}
