package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one store behind every endpoint of the server stand-in: tables of JSON rows, loaded from data.json.
 * Dates in the data file are written relative to the day it is loaded: "@today-2 10:30" becomes the date two
 * days ago at 10:30 ("yyyy-MM-dd HH:mm"), "@today" today's "yyyy-MM-dd", and "@epoch:today-1 09:00" the
 * epoch seconds of that moment, so that "today's" lists always have data.
 */
public class Store {
    private static final Pattern RELATIVE = Pattern.compile("@(epoch:)?today([+-]\\d+)?( \\d{2}:\\d{2}(:\\d{2})?)?");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    public static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JsonObject data;
    private final Path uploads;
    private int fileCount;

    public Store(JsonObject data) {
        this.data = data;
        try {
            uploads = Files.createTempDirectory("bluecar-uploads").toRealPath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A fresh store from the data file shipped beside the stand-in. */
    public static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new Store(resolveDates(data).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement resolveDates(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                e.setValue(resolveDates(e.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDates(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(element.getAsString());
            if (m.matches()) {
                LocalDate day = LocalDate.now().plusDays(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
                if (m.group(3) == null) {
                    return new JsonPrimitive(m.group(1) != null ? String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()) : day.format(DAY));
                }
                LocalDateTime time = LocalDateTime.parse(day.format(DAY) + m.group(3), m.group(4) == null ? MINUTE : SECOND);
                return new JsonPrimitive(m.group(1) != null
                        ? String.valueOf(time.atZone(ZoneId.systemDefault()).toEpochSecond())
                        : time.format(m.group(4) == null ? MINUTE : SECOND));
            }
        }
        return element;
    }

    /** A table's rows; an absent table is created empty. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The rows whose field equals the value (compared as text). */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(str(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row under the next free numeric id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(str(r, "id")));
            } catch (NumberFormatException ignored) {
                // ids of other shapes do not take part in numbering
            }
        }
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /** A field as text ("" when absent or null). */
    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The named fields of a row as text ("" for each when absent or the row is null), in a new object. */
    public static JsonObject copy(JsonObject row, String... fields) {
        return copyInto(new JsonObject(), row, fields);
    }

    /** Adds the named fields of a row as text ("" when absent) to the target and returns the target. */
    public static JsonObject copyInto(JsonObject target, JsonObject row, String... fields) {
        for (String field : fields) {
            target.addProperty(field, str(row, field));
        }
        return target;
    }

    /** The row with the greatest value of the field (compared as text; the first of equals), or null. */
    public static JsonObject latest(List<JsonObject> rows, String field) {
        JsonObject latest = null;
        for (JsonObject row : rows) {
            if (latest == null || str(row, field).compareTo(str(latest, field)) > 0) {
                latest = row;
            }
        }
        return latest;
    }

    /** The text cut to at most length characters (null stays null). */
    public static String cut(String text, int length) {
        return text == null || text.length() <= length ? text : text.substring(0, length);
    }

    /** The user a live token belongs to, or null for a missing, unknown or expired token. */
    public JsonObject userByToken(String token) {
        JsonObject t = find("tokens", "token", token);
        if (t == null || LocalDateTime.parse(str(t, "expires"), MINUTE).isBefore(LocalDateTime.now())) {
            return null;
        }
        return find("users", "id", str(t, "uid"));
    }

    /** Issues a new token for the user, valid for seven days. */
    public String issueToken(JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("uid", str(user, "id"));
        t.addProperty("expires", LocalDateTime.now().plusDays(7).format(MINUTE));
        table("tokens").add(t);
        return str(t, "token");
    }

    public Path uploadDir() {
        return uploads;
    }

    String nextFileName(String original) {
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
        return "f" + (++fileCount) + ext;
    }

    public static String now() {
        return LocalDateTime.now().format(SECOND);
    }

    public static String today() {
        return LocalDate.now().format(DAY);
    }
}
