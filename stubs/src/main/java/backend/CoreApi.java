package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The backend stand-in's start-up endpoints: guest session, public config, update check, event log. */
final class CoreApi {
    private CoreApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // s_2: the caller's account when its session is known, else a new guest with its own session
        server.route("/veb-server/s_2.service", call -> {
            Store.User u = call.user();
            return (u != null ? u : store.newGuest()).toJson();
        });
        // s_1: the app's public configuration (ConfigResultEntity)
        server.route("/veb-server/s_1.service", call -> store.seed("config").get(0));
        // s_3: the newest release of the caller's channel (UpdateResultEntity, file paths made absolute); code 0 when none
        server.route("/veb-server/s_3.service", call -> {
            String channel = call.param("channel", "");
            JsonObject newest = new JsonObject();
            newest.addProperty("code", 0);
            for (JsonElement e : store.seed("releases")) {
                JsonObject r = e.getAsJsonObject();
                if (channel.equals(r.get("channel").getAsString()) && r.get("code").getAsInt() > newest.get("code").getAsInt()) {
                    newest = r;
                }
            }
            // releases published later (the table) win over seeded ones of the same code
            for (JsonObject r : store.rows("releases", "channel", channel)) {
                if (r.get("code").getAsInt() >= newest.get("code").getAsInt()) {
                    newest = r;
                }
            }
            JsonObject answer = newest.deepCopy();
            for (String k : new String[]{"appVersionDownUrl", "curAppPlugDownUrl"}) {
                if (answer.has(k) && answer.get(k).isJsonPrimitive() && answer.get(k).getAsString().startsWith("/")) {
                    answer.addProperty(k, server.url() + answer.get(k).getAsString());
                }
            }
            return answer;
        });
        // the files a release names: an installer and a patch, served as bytes
        for (String file : new String[]{"/files/app.apk", "/files/app.apatch"}) {
            server.route(file, call -> ("release file " + file).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // the web pages the app shows in its web views: help, level rules, gold mall help, user licence
        String[][] pages = {{"/veb-server/server/userHelp.html", "帮助中心"}, {"/veb-server/growthRule.html", "等级规则"},
                {"/veb-server/server/goldMallHelp.html", "金币说明"}, {"/veb-user/user/userProtocols.html", "用户协议"}};
        for (String[] page : pages) {
            byte[] html = ("<html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><h1>" + page[1]
                    + "</h1></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            server.route(page[0], call -> html);
        }
        // log.service: statistics events the app reports (all their parameters); kept so that a caller can read them back
        server.route("/veb-server/log.service", call -> {
            JsonObject row = new JsonObject();
            call.params().forEach(row::addProperty);
            store.table("log").add(row);
            return null;
        });
    }
}
