package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One call to the stand-in: its form fields, uploaded files, and the store. */
public class Request {
    public final StubServer server;
    public final Store store;
    public final Map<String, String> params;
    /** Names under which uploaded files were kept (multipart requests). */
    public final List<String> files = new ArrayList<>();

    Request(StubServer server, byte[] body, String contentType) throws IOException {
        this.server = server;
        this.store = server.store;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            params = new LinkedHashMap<>();
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9));
        } else {
            params = StubServer.parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A field, or null when the app left it out. */
    public String param(String name) {
        return params.get(name);
    }

    /** A field, or the given default when it is missing or empty. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    /** A field that must be there. */
    public String require(String name, String msg) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new StubServer.Refusal(msg);
        }
        return value;
    }

    /** The row of the table whose id the named field carries; refuses with msg when there is none. */
    public JsonObject row(String table, String param, String msg) {
        JsonObject row = store.find(table, "id", param(param));
        if (row == null) {
            throw new StubServer.Refusal(msg);
        }
        return row;
    }

    /** The page the call asks for (page 1-based, size 10 by default) of the rows. */
    public <T> List<T> page(List<T> rows) {
        int page = Math.max(1, Integer.parseInt(param("page", "1")));
        int size = Integer.parseInt(param("size", "10"));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The user whose token the call carries; refuses a missing, unknown or expired token. */
    public JsonObject user() {
        JsonObject user = store.userByToken(param("token"));
        if (user == null) {
            throw new StubServer.Refusal(StubServer.TOKEN_INVALID, "登录已过期，请重新登录");
        }
        return user;
    }

    private void parseMultipart(byte[] body, String boundary) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                String kept = store.nextFileName(filename);
                Files.write(store.uploadDir().resolve(kept), content.getBytes(StandardCharsets.ISO_8859_1));
                files.add(kept);
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
