package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in's in-memory state: accounts and sessions, the seeded catalogue
 * (backend/catalogue.json) and named tables of rows that the endpoints of every part share.
 */
public final class Store {

    /** An account: a guest (userType 0) until it registers with a mobile number (userType 1). */
    public static final class User {
        public String userInfoId;
        public String sid;
        public int userType;
        public String mobile;
        public String passwordMd5;
        public String nickname;
        public String headSmallUrl = "";
        public int age;
        public int userSex;
        public int sexOrientation;
        public int marryState;
        public int locationProvince;
        public int locationCity;
        public int gold;

        /** The fields of the app's UserInfoEntity. */
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("userInfoId", userInfoId);
            o.addProperty("sid", sid);
            o.addProperty("userType", userType);
            o.addProperty("nickname", nickname);
            o.addProperty("headSmallUrl", headSmallUrl);
            o.addProperty("age", age);
            o.addProperty("userSex", userSex);
            o.addProperty("sexOrientation", sexOrientation);
            o.addProperty("marryState", marryState);
            o.addProperty("locationProvince", locationProvince);
            o.addProperty("locationCity", locationCity);
            return o;
        }
    }

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject catalogue;

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/backend/catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/catalogue.json", e);
        }
    }

    /** A new unique id, as the app's ids are strings of digits. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A seeded array of the catalogue (products, categories, banners...), never null. */
    public synchronized JsonArray seed(String name) {
        JsonElement e = catalogue.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** A named table of rows shared by the endpoints (orders, carts, posts...); created empty. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The rows of a table whose field equals the value. */
    public List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : new ArrayList<>(table(table))) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** A new guest account with its own session. */
    public synchronized User newGuest() {
        User u = new User();
        u.userInfoId = nextId();
        u.nickname = "游客" + u.userInfoId;
        users.put(u.userInfoId, u);
        newSession(u);
        return u;
    }

    public synchronized String newSession(User u) {
        u.sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.sid, u);
        return u.sid;
    }

    public synchronized User userBySid(String sid) {
        return sid == null ? null : sessions.get(sid);
    }

    public synchronized User user(String userInfoId) {
        return userInfoId == null ? null : users.get(userInfoId);
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }
}
