package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import static server.Store.str;

/**
 * The push prompt's calls: whether a pushed visitor is taken, the advisor's reception status, the
 * report of a pushed visitor (taken or handed over), and filing a visitor under a shop category.
 */
final class PushEndpoints {
    private PushEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Api/Home/getIsVisit", r -> {
            JsonObject capture = latestToday(r, r.param("me_clientid"), false);
            return capture != null && (!str(capture, "vid").isEmpty() || !str(capture, "ct_id").isEmpty()) ? "1" : "0";
        });
        server.route("Api/Home/setReceptionStatus", r -> {
            HomeEndpoints.setWorking(r.user(), "5");
            return "设置成功";
        });
        server.route("Api/Home/cameraFifteenSecond", r -> {
            JsonObject me = r.user();
            JsonObject push = new JsonParser().parse(r.require("push_data", "推送数据为空")).getAsJsonObject();
            JsonObject capture = latestToday(r, str(push, "me_clientid"), false);
            if (capture == null) {
                throw new StubServer.Refusal("客户不存在");
            }
            if (!str(capture, "vid").isEmpty()) {
                throw new StubServer.Refusal("客户已被接待");
            }
            String uid = r.param("uid", "");
            if (uid.isEmpty()) {
                capture.addProperty("uid", str(me, "id"));
            } else {
                JsonObject to = r.store.find("users", "id", uid);
                if (to == null || uid.equals(str(me, "id")) || !str(to, "sid").equals(str(me, "sid"))
                        || !str(to, "job").equals("3") || !str(to, "is_type").equals("0")) {
                    throw new StubServer.Refusal("请选择顾问");
                }
                capture.addProperty("uid", uid);
                String name = str(r.store.find("clients", "id", str(capture, "client_id")), "name");
                MineEndpoints.message(r, uid, "1", (name.isEmpty() ? "新客户" : "客户 " + name) + " 已到店，由" + str(me, "name")
                        + "转接给您", str(capture, "id"));
            }
            return new JsonObject();
        });
        server.route("Api/Message/come_shop", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject category : r.store.where("categories", "sid", str(r.user(), "sid"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ct_id", str(category, "id"));
                row.addProperty("ct_title", str(category, "ct_title"));
                list.add(row);
            }
            return list;
        });
        server.route("Api/Message/add_come_shop", r -> {
            String sid = str(r.user(), "sid");
            String title = r.param("ct_title", "").trim();
            if (title.isEmpty()) {
                return refuse("请输入类型名称");
            }
            for (JsonObject category : r.store.where("categories", "sid", sid)) {
                if (str(category, "ct_title").equals(title)) {
                    return refuse("该类型已存在");
                }
            }
            JsonObject category = new JsonObject();
            category.addProperty("sid", sid);
            category.addProperty("ct_title", title);
            r.store.insert("categories", category);
            return "ok";
        });
        server.route("Api/Message/del_come_shop", r -> {
            JsonObject category = r.store.find("categories", "id", r.param("ct_id"));
            if (category == null) {
                return refuse("类型不存在");
            }
            r.store.delete("categories", category);
            return "删除成功";
        });
        server.route("Api/Message/shop_img", r -> {
            JsonObject me = r.user();
            JsonObject category = r.store.find("categories", "id", r.param("ct_id"));
            if (category == null || !str(category, "sid").equals(str(me, "sid"))) {
                return refuse("类型不存在");
            }
            JsonObject capture = latestToday(r, r.param("client_id"), true);
            if (capture == null) {
                return refuse("客户已被接待");
            }
            capture.addProperty("ct_id", str(category, "id"));
            capture.addProperty("ct_title", str(category, "ct_title"));
            capture.addProperty("uid", str(me, "id"));
            return new StubServer.Reply("ok", "归类成功");
        });
    }

    /** The client's latest capture of today, or null; only those not received yet when waiting is set. */
    static JsonObject latestToday(Request r, String clientId, boolean waiting) {
        JsonObject latest = null;
        for (JsonObject capture : r.store.where("captures", "client_id", clientId)) {
            if (ReceptionEndpoints.isToday(capture) && (!waiting || str(capture, "vid").isEmpty())
                    && (latest == null || Long.parseLong(str(capture, "timestamp")) > Long.parseLong(str(latest, "timestamp")))) {
                latest = capture;
            }
        }
        return latest;
    }

    /** These bare beans show only their result text, so a refusal puts its reason there too. */
    private static StubServer.Reply refuse(String reason) {
        return new StubServer.Reply(reason, reason);
    }
}
