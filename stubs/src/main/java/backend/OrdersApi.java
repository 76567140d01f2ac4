package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The backend stand-in's endpoints for orders, reviews, favourites and the profile. Orders are rows
 * of the shared "orders" table (fields of OrderlistInfo / OrderDetailDataEntity plus userInfoId);
 * favourites are the rows of "collections" that v_2 adds (product fields plus userInfoId), each given a
 * userStoreProductId when first listed; reviews are rows of "reviews".
 */
final class OrdersApi {
    private OrdersApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // o_7: the user's orders, newest first, one page
        server.route("/veb-server/o_7.service", call -> {
            List<JsonObject> mine = store.rows("orders", "userInfoId", owner(call).userInfoId);
            java.util.Collections.reverse(mine);
            JsonObject orderInfo = page(mine, call);
            JsonObject body = new JsonObject();
            body.add("orderInfo", orderInfo);
            return body;
        });
        // o_8: one order of the user
        server.route("/veb-server/o_8.service", call -> order(call));
        // o_12: cancel an unpaid order: it becomes state 5 "关闭"
        server.route("/veb-server/o_12.service", call -> {
            JsonObject order = order(call);
            if (order.get("orderState").getAsInt() != 1) {
                throw new ApiException("400", "该订单不能取消");
            }
            order.addProperty("orderState", 5);
            order.addProperty("orderStateCh", "关闭");
            return null;
        });
        // o_11: the products of one order (a reviewed product has state 1)
        server.route("/veb-server/o_11.service", call -> {
            JsonObject body = new JsonObject();
            body.add("dataList", order(call).getAsJsonArray("dataList"));
            body.addProperty("hasNext", 0);
            return body;
        });
        // o_10: review one product of the user's order; anonymousType 1 hides the name
        server.route("/veb-server/o_10.service", call -> {
            Store.User user = owner(call);
            String productBaseId = call.required("productBaseId");
            JsonObject product = null;
            for (JsonElement e : order(call).getAsJsonArray("dataList")) {
                if (productBaseId.equals(e.getAsJsonObject().get("productBaseId").getAsString())) {
                    product = e.getAsJsonObject();
                }
            }
            if (product == null) {
                throw new ApiException("404", "订单中没有该商品");
            }
            if (product.has("state") && product.get("state").getAsInt() == 1) {
                throw new ApiException("400", "该商品已评价");
            }
            JsonObject review = new JsonObject();
            review.addProperty("productBaseId", productBaseId);
            review.addProperty("orderInfoCode", call.required("orderInfoCode"));
            review.addProperty("userInfoId", user.userInfoId);
            review.addProperty("reviewContent", call.required("reviewContent"));
            review.addProperty("userName", call.intParam("anonymousType", 1) == 1 ? "匿名用户" : user.nickname);
            review.addProperty("reviewDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            store.table("reviews").add(review);
            product.addProperty("state", 1);
            return null;
        });
        // c_8: the reviews of one product, newest first, one page
        server.route("/veb-server/c_8.service", call -> {
            List<JsonObject> reviews = store.rows("reviews", "productBaseId", call.required("productBaseId"));
            java.util.Collections.reverse(reviews);
            JsonObject body = page(reviews, call);
            body.addProperty("count", reviews.size());
            return body;
        });
        // v_4: the user's favourites, one page
        server.route("/veb-server/v_4.service", call -> {
            List<JsonObject> mine = store.rows("collections", "userInfoId", owner(call).userInfoId);
            for (JsonObject row : mine) {
                if (!row.has("userStoreProductId")) {
                    row.addProperty("userStoreProductId", Integer.parseInt(store.nextId()));
                }
            }
            return page(mine, call);
        });
        // v_3: delete the user's favourites whose userStoreProductId is in the comma-joined list
        server.route("/veb-server/v_3.service", call -> {
            String userInfoId = owner(call).userInfoId;
            for (String id : call.required("productBaseInfoIds").split(",")) {
                for (JsonObject row : store.rows("collections", "userStoreProductId", id.trim())) {
                    if (userInfoId.equals(row.get("userInfoId").getAsString())) {
                        store.table("collections").remove(row);
                    }
                }
            }
            return null;
        });
        // u_9: store the uploaded file and answer the address it is served at
        server.route("/veb-user/u_9.service", call -> {
            byte[] file = call.file("file");
            if (file == null) {
                throw new ApiException("400", "缺少参数file");
            }
            String path = "/upload/" + store.nextId() + ".jpg";
            server.route(path, c -> file);
            JsonObject body = new JsonObject();
            body.addProperty("headSmallUrl", server.url() + path);
            return body;
        });
        // u_4: change the fields the app sent on the user's profile
        server.route("/veb-user/u_4.service", call -> {
            Store.User u = owner(call);
            u.age = call.intParam("age", u.age);
            u.sexOrientation = call.intParam("sexOrientation", u.sexOrientation);
            u.marryState = call.intParam("marryState", u.marryState);
            u.locationProvince = call.intParam("locationProvince", u.locationProvince);
            u.locationCity = call.intParam("locationCity", u.locationCity);
            u.headSmallUrl = call.param("headSmallUrl", u.headSmallUrl);
            return null;
        });
        // u_2: complete the registration of the caller's guest account (mobile, password, profile)
        server.route("/veb-user/u_2.service", call -> {
            String mobile = call.required("userAccount");
            if (store.userByMobile(mobile) != null) {
                throw new ApiException("400", "该手机号已注册");
            }
            Store.User u = call.user() != null ? call.user() : store.user(call.param("userInfoId"));
            if (u == null) {
                u = store.newGuest();
            }
            u.mobile = mobile;
            u.passwordMd5 = call.required("userPwd");
            u.nickname = call.required("nickname");
            u.userSex = call.intParam("userSex", 0);
            u.headSmallUrl = call.param("headSmallUrl", "");
            if (u.userType != 1) {
                // the registration gold that the config (s_1) names, once per account
                u.gold += store.seed("config").get(0).getAsJsonObject().get("registerGetgoldMoney").getAsInt();
            }
            u.userType = 1;
            store.newSession(u);
            return u.toJson();
        });
        // delivery query: the tracking record of a shipment (table "deliveries", else the seed)
        server.route("/delivery/queryDevliverInfo.html", call -> {
            String company = call.required("devliverCompanyCode");
            String number = call.required("trackingNumber");
            List<JsonObject> all = new ArrayList<>(store.table("deliveries"));
            for (JsonElement e : store.seed("deliveries")) {
                all.add(e.getAsJsonObject());
            }
            for (JsonObject d : all) {
                if (company.equals(d.get("devliverCompanyCode").getAsString()) && number.equals(d.get("trackingNumber").getAsString())) {
                    return d;
                }
            }
            throw new ApiException("404", "暂无物流信息");
        });
    }

    /** The signed-in caller, who must be the userInfoId the app sent (when it sent one). */
    private static Store.User owner(Call call) throws ApiException {
        Store.User u = call.requireUser();
        String id = call.param("userInfoId");
        if (id != null && !id.isEmpty() && !id.equals(u.userInfoId)) {
            throw new ApiException("403", "无权操作");
        }
        return u;
    }

    /** The caller's order named by orderInfoCode. */
    private static JsonObject order(Call call) throws ApiException {
        String userInfoId = owner(call).userInfoId;
        for (JsonObject o : call.store().rows("orders", "orderInfoCode", call.required("orderInfoCode"))) {
            if (userInfoId.equals(o.get("userInfoId").getAsString())) {
                return o;
            }
        }
        throw new ApiException("404", "订单不存在");
    }

    /** Page curPage (from 0) of pageSize rows: {dataList, hasNext 1/0}. */
    private static JsonObject page(List<JsonObject> rows, Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(rows.size(), call.intParam("curPage", 0) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        body.addProperty("hasNext", to < rows.size() ? 1 : 0);
        return body;
    }
}
