package config;

import http.RequestBuilder;

import httpmodel.Response;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Kind 2: reads the text of a config URL, a local "file:/" path or an http address.
 */
public final class TextLoader {

    public final int kind;

    public TextLoader(int kind) {
        this.kind = kind;
    }

    public String load(String url) throws IOException {
        if (url.startsWith("file:")) return new String(Files.readAllBytes(new File(url.replace("file:/", "")).toPath()), StandardCharsets.UTF_8);
        Response<String> response = new RequestBuilder<String>(url).call();
        if (!response.isSuccessful()) throw new IOException(response.message());
        return response.body;
    }
}
