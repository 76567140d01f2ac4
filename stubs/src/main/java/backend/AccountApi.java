package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The backend stand-in's endpoints for accounts (SMS codes, login, password, guest merge, profiles),
 * gold (balance and tasks over the mall's v_1 check-ins, recharge orders, gold mall, exchanges),
 * gifts, relations, reports and the message centre. Tables: smsCodes {mobile,msgType,code,verified},
 * goldOrders, goldExchanges, giftRecords, reports, noticeTransport {userInfoId,createDate,
 * logisticsMessage,orderInfoCode}; seeds goldTasks, goldRecharges, goldGoods, gifts, noticeSystem.
 * Replies are the forum's comments (forumComments) on the user's posts or to the user.
 */
final class AccountApi {
    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** One page of rows: curPage is 0-based, pageSize rows each; {dataList, hasNext}. */
    private static JsonObject page(List<JsonObject> rows, Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.max(0, call.intParam("curPage", 0)) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        o.addProperty("hasNext", from + size < rows.size() ? 1 : 0);
        return o;
    }

    private static JsonObject seedRow(Store store, String seed, String field, String value) throws ApiException {
        for (JsonElement e : store.seed(seed)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException("404", "数据不存在");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    /** The newest code sent to the phone, or null. */
    private static JsonObject smsCode(Store store, String mobile) {
        List<JsonObject> rows = store.rows("smsCodes", "mobile", mobile);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static void checkCode(Store store, String mobile, String code) throws ApiException {
        JsonObject row = smsCode(store, mobile);
        if (row == null || !str(row, "code").equals(code)) {
            throw new ApiException("400", "验证码错误");
        }
    }

    private static JsonObject profile(Store store, Store.User u) {
        JsonObject o = u.toJson();
        int received = store.rows("giftRecords", "receiverId", u.userInfoId).size();
        o.addProperty("level", 1 + received / 5);
        o.addProperty("title", received >= 5 ? "人气之星" : "新人");
        return o;
    }

    /** The days ("yyyy-MM-dd") of the user's daily check-ins (the mall's v_1, busiType 1), oldest first. */
    private static List<String> checkinDays(Store store, String userInfoId) {
        List<String> days = new ArrayList<>();
        for (JsonObject r : store.rows("checkins", "userInfoId", userInfoId)) {
            if ("1".equals(str(r, "busiType"))) {
                days.add(str(r, "date"));
            }
        }
        java.util.Collections.sort(days);
        return days;
    }

    private static long dayMillis(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Consecutive days ending with the latest check-in. */
    private static int continuityDays(List<String> days) {
        int n = 0;
        long expect = days.isEmpty() ? 0 : dayMillis(days.get(days.size() - 1));
        for (int i = days.size() - 1; i >= 0 && days.get(i).equals(day(expect)); i--) {
            n++;
            expect -= 24L * 3600 * 1000;
        }
        return n;
    }

    private static JsonObject exchangedItem(Store store, JsonObject log) throws ApiException {
        JsonObject item = seedRow(store, "goldGoods", "goodsId", str(log, "goodsId")).deepCopy();
        item.addProperty("logId", str(log, "logId"));
        return item;
    }

    static void register(BackendServer server) {
        Store store = server.store();

        // u_1: sends an SMS code (msgType 1 registration: number not yet registered; 2 password: registered)
        server.route("/veb-user/u_1.service", call -> {
            String mobile = call.required("userAccount");
            String type = call.param("msgType", "1");
            Store.User u = store.userByMobile(mobile);
            if ("1".equals(type) && u != null && u.userType == 1) {
                throw new ApiException("400", "该手机号已注册，请直接登录");
            }
            if ("2".equals(type) && (u == null || u.userType != 1)) {
                throw new ApiException("400", "该手机号尚未注册");
            }
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("msgType", type);
            row.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
            row.addProperty("verified", false);
            store.table("smsCodes").add(row);
            return "验证码已发送";
        });
        // u_0: checks the newest code of the phone; the code stays valid for u_2 / u_10
        server.route("/veb-user/u_0.service", call -> {
            String mobile = call.required("userAccount");
            checkCode(store, mobile, call.required("verificationCode"));
            smsCode(store, mobile).addProperty("verified", true);
            return "验证成功";
        });
        // u_3: password login of a registered account; a new session
        server.route("/veb-user/u_3.service", call -> {
            Store.User u = store.userByMobile(call.required("userAccount"));
            if (u == null || u.userType != 1 || !call.required("userPwd").equalsIgnoreCase(u.passwordMd5)) {
                throw new ApiException("400", "手机号或密码错误");
            }
            store.newSession(u);
            return u.toJson();
        });
        // u_10: new password with the SMS code (msgType 2); logs the account in
        server.route("/veb-user/u_10.service", call -> {
            String mobile = call.required("userAccount");
            Store.User u = store.userByMobile(mobile);
            if (u == null || u.userType != 1) {
                throw new ApiException("400", "该手机号尚未注册");
            }
            checkCode(store, mobile, call.required("verificationCode"));
            u.passwordMd5 = call.required("newPwd");
            store.table("smsCodes").removeAll(store.rows("smsCodes", "mobile", mobile));
            store.newSession(u);
            return u.toJson();
        });
        // u_11: merges a guest into the account it logged in to (its cart, orders and gold)
        server.route("/veb-user/u_11.service", call -> {
            Store.User guest = store.user(call.required("tempUserInfoId"));
            Store.User account = store.user(call.required("curUserInfoId"));
            if (account == null) {
                throw new ApiException("404", "用户不存在");
            }
            if (guest != null && guest != account && guest.userType == 0) {
                for (String table : new String[]{"carts", "orders"}) {
                    for (JsonObject row : store.rows(table, "userInfoId", guest.userInfoId)) {
                        row.addProperty("userInfoId", account.userInfoId);
                    }
                }
                account.gold += guest.gold;
                guest.gold = 0;
            }
            return "合并成功";
        });
        // u_5: a user's public profile (no session id unless it is the caller's own)
        server.route("/veb-user/u_5.service", call -> {
            Store.User u = store.user(call.required("userInfoId"));
            if (u == null) {
                throw new ApiException("404", "用户不存在");
            }
            JsonObject o = profile(store, u);
            if (u != call.user()) {
                o.remove("sid");
            }
            return o;
        });
        // u_13: relation with a user: friends (the IM's "friends" table) or not
        server.route("/veb-server/u_13.service", call -> {
            Store.User me = call.requireUser();
            String other = call.required("userId");
            int friend = 0;
            for (JsonObject r : store.rows("friends", "userId", me.userInfoId)) {
                friend |= other.equals(str(r, "friendId")) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("isFriend", friend);
            return o;
        });
        // u_14: may the caller chat with the user: registered callers only, not with oneself
        server.route("/veb-server/u_14.service", call -> {
            Store.User me = call.requireUser();
            Store.User other = store.user(call.required("userId"));
            if (me.userType != 1) {
                throw new ApiException("401", "请先注册登录");
            }
            if (other == null || other == me) {
                throw new ApiException("400", "无法与该用户聊天");
            }
            return "可以聊天";
        });
        // rp_1: a report on a user
        server.route("/veb-server/rp_1.service", call -> {
            Store.User me = call.requireUser();
            if (store.user(call.required("userId")) == null) {
                throw new ApiException("404", "用户不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("reporterId", me.userInfoId);
            row.addProperty("userId", call.param("userId"));
            row.addProperty("message", call.param("message", ""));
            row.addProperty("createDate", now());
            store.table("reports").add(row);
            return "举报成功";
        });
        // f_20: a user's forum posts (the forum's "forumPosts" table), newest first
        server.route("/veb-server/f_20.service", call ->
                page(newestFirst(store.rows("forumPosts", "userInfoId", call.required("userId"))), call));

        // g_1: balance, last check-in (the mall's v_1), consecutive days and the tasks (check-in done today)
        server.route("/veb-server/g_1.service", call -> {
            Store.User u = call.requireUser();
            List<String> days = checkinDays(store, u.userInfoId);
            boolean today = days.contains(day(System.currentTimeMillis()));
            JsonArray tasks = new JsonArray();
            for (JsonElement e : store.seed("goldTasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                boolean checkin = t.get("taskJumpType").getAsInt() == 1;
                if (checkin) {
                    // the check-in task pays what v_1 credits: the check-in rule's gold
                    t.addProperty("goldCount", seedRow(store, "checkinGold", "busiType", "1").get("goldMoney").getAsInt());
                }
                t.addProperty("isComplete", checkin && today ? 1 : 0);
                tasks.add(t);
            }
            JsonObject info = new JsonObject();
            info.add("dataList", tasks);
            info.addProperty("hasNext", 0);
            JsonObject o = new JsonObject();
            o.addProperty("userGoldCount", u.gold);
            o.addProperty("latestSingDate", days.isEmpty() ? 0 : dayMillis(days.get(days.size() - 1)));
            o.addProperty("continuityDays", continuityDays(days));
            o.add("taskInfo", info);
            return o;
        });
        // g_2: recharge packages
        server.route("/veb-server/g_2.service", call -> {
            JsonObject o = new JsonObject();
            o.add("dataList", store.seed("goldRecharges"));
            return o;
        });
        // g_7 / g_8: a recharge order for a package, unpaid; WeChat pay request or Alipay order string
        Handler order = call -> {
            Store.User u = call.requireUser();
            JsonObject pack = seedRow(store, "goldRecharges", "paraCode", call.required("paraCode"));
            JsonObject row = new JsonObject();
            String orderId = store.nextId();
            row.addProperty("orderId", orderId);
            row.addProperty("userInfoId", u.userInfoId);
            row.addProperty("beans", pack.get("para4").getAsLong());
            row.addProperty("paid", false);
            store.table("goldOrders").add(row);
            JsonObject o = new JsonObject();
            o.addProperty("orderId", orderId);
            if (call.path().contains("g_7")) {
                o.addProperty("appid", "YOUR_WECHAT_APP_ID");
                o.addProperty("partnerid", "stand-in");
                o.addProperty("prepayid", "wx" + orderId);
                o.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
                o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                o.addProperty("packageStr", "Sign=WXPay");
                // The sign is only the hex hash code of the order id joined with the package's
                // JSON text, unlike WeChat Pay, where the app pay sign is an MD5 or HMAC-SHA256
                // digest of the request fields with the merchant's API key, which the WeChat
                // client checks.
                o.addProperty("sign", Integer.toHexString((orderId + pack).hashCode()));
            } else {
                // The order string carries only the trade number, fee and subject, with no sign or
                // sign_type, unlike an Alipay app order string, which must be signed for Alipay's
                // SDK to accept it.
                o.addProperty("reqStr", "out_trade_no=\"" + orderId + "\"&total_fee=\"" + str(pack, "para2") + "\"&subject=\"" + str(pack, "paraName") + "\"");
            }
            return o;
        };
        server.route("/veb-server/g_7.service", order);
        server.route("/veb-server/g_8.service", order);
        // g_9: the payment provider's notice that an order is paid: credits its gold once
        server.route("/veb-server/g_9.service", call -> {
            List<JsonObject> rows = store.rows("goldOrders", "orderId", call.required("orderId"));
            if (rows.isEmpty()) {
                throw new ApiException("404", "订单不存在");
            }
            JsonObject row = rows.get(0);
            if (!row.get("paid").getAsBoolean()) {
                row.addProperty("paid", true);
                store.user(str(row, "userInfoId")).gold += row.get("beans").getAsLong();
            }
            return "ok";
        });
        // g_3: the gold mall's goods; g_4: the caller's exchanges, newest first
        server.route("/veb-server/g_3.service", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.seed("goldGoods")) {
                rows.add(e.getAsJsonObject());
            }
            return page(rows, call);
        });
        server.route("/veb-server/g_4.service", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : newestFirst(store.rows("goldExchanges", "userInfoId", call.requireUser().userInfoId))) {
                rows.add(exchangedItem(store, log));
            }
            return page(rows, call);
        });
        // g_5: one goods (with logId: one of the caller's exchanges)
        server.route("/veb-server/g_5.service", call -> {
            String logId = call.param("logId");
            JsonObject item;
            if (logId != null && !logId.isEmpty() && !"null".equals(logId)) {
                List<JsonObject> logs = store.rows("goldExchanges", "logId", logId);
                if (logs.isEmpty()) {
                    throw new ApiException("404", "兑换记录不存在");
                }
                item = exchangedItem(store, logs.get(0));
            } else {
                item = seedRow(store, "goldGoods", "goodsId", call.required("productId"));
            }
            JsonObject o = new JsonObject();
            o.add("goodsInfo", item);
            return o;
        });
        // g_6: exchanges gold for goods to an address: debits the gold, refused when short or sold out
        server.route("/veb-server/g_6.service", call -> {
            Store.User u = call.requireUser();
            JsonObject goods = seedRow(store, "goldGoods", "goodsId", call.required("productId"));
            String address = call.required("address");
            int cost = goods.get("goldCount").getAsInt();
            int sold = store.rows("goldExchanges", "goodsId", str(goods, "goodsId")).size();
            synchronized (store) {
                if (sold >= goods.get("stock").getAsInt()) {
                    throw new ApiException("400", "商品已兑完");
                }
                if (u.gold < cost) {
                    throw new ApiException("400", "金币不足");
                }
                u.gold -= cost;
            }
            JsonObject row = new JsonObject();
            row.addProperty("logId", store.nextId());
            row.addProperty("userInfoId", u.userInfoId);
            row.addProperty("goodsId", str(goods, "goodsId"));
            row.addProperty("goldCount", cost);
            row.addProperty("address", address);
            row.addProperty("consignee", call.param("consignee"));
            row.addProperty("addressId", call.param("addressId"));
            row.addProperty("createDate", now());
            store.table("goldExchanges").add(row);
            return "兑换成功";
        });

        // gf_1: the gifts one can give
        server.route("/veb-server/gf_1.service", call -> {
            JsonObject o = new JsonObject();
            o.add("dataList", store.seed("gifts"));
            return o;
        });
        // gf_2: gifts a user received; gf_3: gifts a user gave (nickName = the other side), newest first
        server.route("/veb-server/gf_2.service", call -> page(newestFirst(store.rows("giftRecords", "receiverId", call.required("userId"))), call));
        server.route("/veb-server/gf_3.service", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : newestFirst(store.rows("giftRecords", "sendId", call.required("userId")))) {
                JsonObject o = r.deepCopy();
                o.addProperty("nickName", str(r, "receiverName"));
                rows.add(o);
            }
            return page(rows, call);
        });
        // gf_4: gives a gift: debits its gold from the giver, refused when short
        server.route("/veb-server/gf_4.service", call -> {
            Store.User me = call.requireUser();
            Store.User to = store.user(call.required("receiverId"));
            JsonObject gift = seedRow(store, "gifts", "giftId", call.required("giftId"));
            if (to == null || to == me) {
                throw new ApiException("400", "不能给该用户送礼");
            }
            long cost = gift.get("goldMoney").getAsLong();
            synchronized (store) {
                if (me.gold < cost) {
                    throw new ApiException("400", "金币不足");
                }
                me.gold -= cost;
            }
            JsonObject row = gift.deepCopy();
            row.addProperty("giftCount", 1);
            row.addProperty("sendId", me.userInfoId);
            row.addProperty("nickName", me.nickname);
            row.addProperty("headSmallUrl", me.headSmallUrl);
            row.addProperty("receiverId", to.userInfoId);
            row.addProperty("receiverName", to.nickname);
            row.addProperty("createDate", now());
            store.table("giftRecords").add(row);
            JsonObject o = new JsonObject();
            o.addProperty("giftId", gift.get("giftId").getAsInt());
            o.addProperty("userGoldCount", me.gold);
            return o;
        });

        // mc_1: the caller's logistics notices; mc_3: system notices; mc_6: replies to the caller's posts
        server.route("/veb-server/mc_1.service", call ->
                page(newestFirst(store.rows("noticeTransport", "userInfoId", call.requireUser().userInfoId)), call));
        server.route("/veb-server/mc_3.service", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.seed("noticeSystem")) {
                rows.add(e.getAsJsonObject());
            }
            return page(newestFirst(rows), call);
        });
        server.route("/veb-server/mc_6.service", call -> page(newestFirst(replies(store, call.requireUser().userInfoId)), call));
        // mc_7: notices newer than the times the caller last opened each list (none: all count)
        server.route("/veb-server/mc_7.service", call -> {
            Store.User u = call.requireUser();
            List<JsonObject> system = new ArrayList<>();
            for (JsonElement e : store.seed("noticeSystem")) {
                system.add(e.getAsJsonObject());
            }
            JsonObject o = new JsonObject();
            o.addProperty("iCount", newer(store.rows("noticeTransport", "userInfoId", u.userInfoId), call.param("lTime")));
            o.addProperty("sCount", newer(system, call.param("sTime")));
            o.addProperty("fCount", newer(replies(store, u.userInfoId), call.param("fTime")));
            return o;
        });
    }

    /** Others' comments on the user's posts (replyType 1) or replying to the user (2), as ReplyItemEntity rows. */
    private static List<JsonObject> replies(Store store, String userInfoId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : new ArrayList<>(store.table("forumComments"))) {
            JsonObject by = c.getAsJsonObject("commentUserInfo");
            JsonObject to = c.has("replyUserInfo") && c.get("replyUserInfo").isJsonObject() ? c.getAsJsonObject("replyUserInfo") : null;
            List<JsonObject> posts = store.rows("forumPosts", "postId", str(c, "postId"));
            if (by == null || posts.isEmpty() || userInfoId.equals(str(by, "userInfoId"))) {
                continue;
            }
            JsonObject post = posts.get(0);
            boolean toMe = to != null && userInfoId.equals(str(to, "userInfoId"));
            if (!toMe && !userInfoId.equals(str(post, "userInfoId"))) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("content", str(c, "content"));
            r.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(c.get("createdTime").getAsLong())));
            r.addProperty("headSmallUrl", str(by, "headSmallUrl"));
            r.addProperty("nickName", str(by, "nickname"));
            r.addProperty("userSex", by.get("userSex").getAsInt());
            r.addProperty("postId", str(post, "postId"));
            r.addProperty("postTitle", str(post, "title"));
            r.addProperty("replyType", toMe ? 2 : 1);
            String mine = null;
            for (JsonObject m : store.rows("forumComments", "postId", str(post, "postId"))) {
                if (m.getAsJsonObject("commentUserInfo") != null && userInfoId.equals(str(m.getAsJsonObject("commentUserInfo"), "userInfoId"))) {
                    mine = str(m, "content");
                }
            }
            r.addProperty("replyContent", mine);
            out.add(r);
        }
        return out;
    }

    /** Rows whose createDate ("yyyy-MM-dd HH:mm:ss") is after the time. */
    private static int newer(List<JsonObject> rows, String time) {
        int n = 0;
        for (JsonObject r : rows) {
            if (time == null || time.isEmpty() || str(r, "createDate").compareTo(time) > 0) {
                n++;
            }
        }
        return n;
    }
}
