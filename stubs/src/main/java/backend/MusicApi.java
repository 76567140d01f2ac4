package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's music and IM endpoints: albums and songs (seed "musicAlbums", "musicSongs"),
 * album orders and purchases (tables "musicOrders", "musicPurchases"), the song files (small generated
 * WAV bytes on loopback), friend requests and friends (tables "friendApplies", "friends").
 */
final class MusicApi {
    private MusicApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // m_13 hot albums, m_14 the albums the user bought (AlbumDataEntity)
        server.route("/veb-server/m_13.service", call -> albums(call, null));
        server.route("/veb-server/m_14.service", call -> albums(call, call.required("userInfoId")));
        // m_15 the songs of an album, m_17 the same for a bought album (AlbumDetailDataEntity)
        server.route("/veb-server/m_15.service", call -> songs(server, call, false));
        server.route("/veb-server/m_17.service", call -> songs(server, call, true));
        // ip_7 Alipay order / ip_8 WeChat order for an album (musicId = albumId)
        server.route("/veb-server/ip_7.service", call -> {
            JsonObject order = order(call, "alipay");
            JsonObject body = new JsonObject();
            body.addProperty("orderId", order.get("orderId").getAsString());
            // The order string holds only the trade number, fee and subject, with no sign field,
            // which an Alipay app payment string carries.
            body.addProperty("reqStr", "out_trade_no=\"" + order.get("orderId").getAsString() + "\"&total_fee=\"" + order.get("payAmount").getAsInt() + "\"&subject=\"album " + order.get("albumId").getAsString() + "\"");
            return body;
        });
        server.route("/veb-server/ip_8.service", call -> {
            JsonObject order = order(call, "wechat");
            String id = order.get("orderId").getAsString();
            JsonObject body = new JsonObject();
            // The app id and partner id are fixed strings here, where a WeChat Pay prepay answer
            // carries the merchant's registered ids.
            body.addProperty("appid", "YOUR_WECHAT_APP_ID");
            body.addProperty("partnerid", "stand-in");
            body.addProperty("prepayid", "wx" + id);
            body.addProperty("noncestr", Integer.toHexString(id.hashCode()));
            body.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            body.addProperty("packageStr", "Sign=WXPay");
            // The sign is the hex of Java's String.hashCode of "wx" plus the order id, not the
            // signature WeChat Pay computes over the payment fields.
            body.addProperty("sign", Integer.toHexString(("wx" + id).hashCode()));
            body.addProperty("orderId", id);
            return body;
        });
        // m_16: the client reports the album order paid; the user then owns the album
        server.route("/veb-server/m_16.service", call -> {
            String userId = call.required("userInfoId");
            List<JsonObject> orders = store.rows("musicOrders", "orderId", call.required("orderId"));
            if (orders.isEmpty() || !userId.equals(orders.get(0).get("userInfoId").getAsString())) {
                throw new ApiException("404", "订单不存在");
            }
            JsonObject order = orders.get(0);
            order.addProperty("state", 1);
            order.addProperty("paidAmount", call.param("payAmount"));
            if (!bought(store, userId, order.get("albumId").getAsString())) {
                JsonObject p = new JsonObject();
                p.addProperty("userInfoId", userId);
                p.addProperty("albumId", order.get("albumId").getAsString());
                store.table("musicPurchases").add(p);
            }
            return null;
        });
        for (JsonElement e : store.seed("musicSongs")) {
            String file = e.getAsJsonObject().get("songFile").getAsString();
            // Each song file is served as a short generated silent WAV from wav, seeded by the
            // file name's hash, in place of the song's audio.
            server.route("/music/" + file, call -> wav(file.hashCode()));
        }
        // im_1: the friend requests sent to the user (ApplyResultEntity), a page at a time
        server.route("/veb-server/im_1.service", call -> {
            List<JsonObject> rows = store.rows("friendApplies", "toUserId", call.required("userInfoId"));
            int size = call.intParam("pageSize", 10);
            int from = Math.min(rows.size(), call.intParam("curPage", 0) * size);
            JsonArray list = new JsonArray();
            rows.subList(from, Math.min(rows.size(), from + size)).forEach(list::add);
            JsonObject body = new JsonObject();
            body.add("dataList", list);
            return body;
        });
        // im_2: accept (agree=1) or reject a friend request sent to the user; accepting makes both friends
        server.route("/veb-server/im_2.service", call -> {
            String userId = call.required("userInfoId");
            List<JsonObject> rows = store.rows("friendApplies", "applyId", call.required("applyId"));
            if (rows.isEmpty() || !userId.equals(rows.get(0).get("toUserId").getAsString())) {
                throw new ApiException("404", "好友申请不存在");
            }
            JsonObject apply = rows.get(0);
            if (apply.get("state").getAsInt() != 0) {
                throw new ApiException("400", "该申请已处理");
            }
            boolean agree = "1".equals(call.param("agree"));
            apply.addProperty("state", agree ? 1 : 2);
            if (agree) {
                friend(store, userId, apply.get("userId").getAsString());
                friend(store, apply.get("userId").getAsString(), userId);
            }
            return null;
        });
        // im_3: the user's friends (FriendsResultEntity)
        server.route("/veb-server/im_3.service", call -> {
            JsonArray list = new JsonArray();
            store.rows("friends", "userId", call.required("userInfoId")).forEach(list::add);
            JsonObject body = new JsonObject();
            body.add("dataList", list);
            return body;
        });
    }

    private static boolean bought(Store store, String userId, String albumId) {
        for (JsonObject p : store.rows("musicPurchases", "userInfoId", userId)) {
            if (albumId.equals(p.get("albumId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject album(Store store, String albumId) throws ApiException {
        for (JsonElement e : store.seed("musicAlbums")) {
            if (albumId.equals(e.getAsJsonObject().get("albumId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException("404", "专辑不存在");
    }

    private static JsonObject albums(Call call, String buyer) {
        Store store = call.store();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.seed("musicAlbums")) {
            JsonObject a = e.getAsJsonObject();
            if (buyer == null || bought(store, buyer, a.get("albumId").getAsString())) {
                all.add(a);
            }
        }
        int size = call.intParam("pageSize", 10);
        int from = Math.min(all.size(), call.intParam("curPage", 0) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        all.subList(from, to).forEach(list::add);
        JsonObject body = new JsonObject();
        body.addProperty("hasNext", to < all.size() ? 1 : 0);
        body.add("dataList", list);
        return body;
    }

    /** The album's songs; a paid song (isCharge 0) reads 2 for a user who bought the album. */
    private static JsonObject songs(BackendServer server, Call call, boolean boughtOnly) throws ApiException {
        Store store = call.store();
        String albumId = call.required("albumId");
        JsonObject album = album(store, albumId);
        String userId = call.param("userInfoId");
        boolean bought = userId != null && bought(store, userId, albumId);
        if (boughtOnly && !bought) {
            throw new ApiException("403", "尚未购买该专辑");
        }
        JsonArray list = new JsonArray();
        int position = 0;
        for (JsonElement e : store.seed("musicSongs")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (!albumId.equals(s.get("albumId").getAsString())) {
                continue;
            }
            s.addProperty("songFileUrl", server.url() + "/music/" + s.remove("songFile").getAsString());
            s.addProperty("albumFee", album.get("albumFee").getAsInt());
            s.addProperty("position", position++);
            if (bought && s.get("isCharge").getAsInt() == 0) {
                s.addProperty("isCharge", 2);
            }
            list.add(s);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return body;
    }

    private static JsonObject order(Call call, String payType) throws ApiException {
        Store store = call.store();
        String userId = call.required("userInfoId");
        JsonObject album = album(store, call.required("musicId"));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", store.nextId());
        order.addProperty("userInfoId", userId);
        order.addProperty("albumId", album.get("albumId").getAsString());
        order.addProperty("payAmount", album.get("albumFee").getAsInt());
        order.addProperty("payType", payType);
        order.addProperty("state", 0);
        store.table("musicOrders").add(order);
        return order;
    }

    private static void friend(Store store, String userId, String friendId) {
        Store.User f = store.user(friendId);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("friendId", friendId);
        row.addProperty("nickName", f != null && f.nickname != null ? f.nickname : friendId);
        row.addProperty("headSmallUrl", f != null ? f.headSmallUrl : "");
        row.addProperty("state", 1);
        store.table("friends").add(row);
    }

    /** A short silent 8 kHz mono WAV (its length differs a little per song). */
    private static byte[] wav(int seed) {
        int n = 800 + Math.floorMod(seed, 200);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) 128);
        }
        return b.array();
    }
}
