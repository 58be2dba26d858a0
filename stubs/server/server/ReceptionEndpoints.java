package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Store.copy;
import static server.Store.copyInto;
import static server.Store.cut;
import static server.Store.latest;
import static server.Store.str;

/**
 * Reception flow (pages 1–4 of a walk-in's reception, its photos from the shop's camera cloud, the transfer request)
 * and the reference lists every area picks from: cities, cars, colours, strategies, follow-up times; plus
 * client_message and the file upload.
 */
final class ReceptionEndpoints {
    private static final String[] ANSWERS = {"accompanying", "drive", "stop", "decision", "contact", "tea", "colleague"};
    private static final String[] PROFILE = {"name", "sex", "phone", "area", "marry", "child", "source", "job"};
    private static final String[] NEEDS = {"intention_cartype", "intention_carcolor", "buytime", "budget", "cdid",
            "financial", "replacement", "demand_content"};

    private ReceptionEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Api/System/reception_page1", ReceptionEndpoints::page1);
        server.route("Api/Message/client_message", ReceptionEndpoints::clientMessage);
        server.route("Api/System/reception_page2", r -> profile(r, client(r)));
        server.route("Api/System/back_clientinfo", r -> {
            for (JsonObject c : r.store.where("clients", "phone", r.param("phone"))) {
                if (!str(c, "phone").isEmpty() && !str(c, "addtime").isEmpty()) {
                    return profile(r, c);
                }
            }
            throw new StubServer.Refusal("该手机号未登记");
        });
        server.route("Api/System/reception_page2_2", ReceptionEndpoints::page2);
        server.route("Api/System/getClientComeshopTime", r -> {
            r.user();
            JsonObject visit = latestVisit(r, client(r), false);
            JsonObject result = new JsonObject();
            result.addProperty("timestamp", cut(str(visit, "starttime"), 16));
            return result;
        });
        server.route("Api/Home/getUserNeed", r -> copy(client(r), NEEDS));
        server.route("Api/System/reception_page3", r -> {
            r.user();
            JsonObject client = client(r);
            for (String key : NEEDS) {
                String value = r.param(key);
                if (value != null) {
                    client.addProperty(key, key.equals("buytime") ? cut(value, 10) : value);
                }
            }
            return "保存成功";
        });
        server.route("Api/System/reception_page4", ReceptionEndpoints::page4);
        server.route("Api/System/apply_through", ReceptionEndpoints::applyThrough);
        server.route("Api/System/getShopYunimgs", r -> {
            JsonObject me = r.user();
            List<JsonObject> captures = r.store.where("captures", "sid", str(me, "sid"));
            captures.sort(Comparator.comparingLong((JsonObject c) -> Long.parseLong(str(c, "timestamp"))).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : r.page(captures)) {
                JsonObject row = copy(c, "smallimageurl", "bigimageurl");
                row.addProperty("userid", str(c, "client_id"));
                list.add(row);
            }
            return list;
        });
        server.route("Api/Home/city_list", r -> {
            JsonArray provinces = new JsonArray();
            for (JsonObject p : r.store.where("cities", "cy_pid", "0")) {
                JsonArray second = new JsonArray();
                for (JsonObject c : r.store.where("cities", "cy_pid", str(p, "id"))) {
                    second.add(copyInto(city(c), c, "cy_pid"));
                }
                JsonObject province = city(p);
                province.add("second", second);
                provinces.add(province);
            }
            return provinces;
        });
        server.route("Api/Home/getCardataList", r -> {
            r.user();
            String brand = r.param("type", "0");
            JsonArray list = new JsonArray();
            for (JsonObject car : r.store.rows("cars")) {
                String pid = str(car, "cd_pid");
                if (!pid.equals("0") && (brand.equals("0") || brand.equals(pid))) {
                    JsonObject row = copy(car, "cd_name");
                    row.addProperty("cd_id", str(car, "id"));
                    list.add(row);
                }
            }
            return list;
        });
        server.route("Api/Home/getCardataColorList", r -> reference(r, "colors", "cc_name"));
        server.route("Api/Home/getTacticsList", r -> reference(r, "tactics", "ft_count"));
        server.route("Api/Home/getFollowupTime", r -> {
            r.user();
            List<JsonObject> times = r.store.rows("followup_times");
            times.sort(Comparator.comparing(t -> str(t, "ft_status")));
            JsonArray list = new JsonArray();
            for (JsonObject t : times) {
                JsonObject row = copy(t, "ft_status");
                row.addProperty("ft_time", LocalDateTime.now().plusDays(Long.parseLong(str(t, "ft_days"))).format(Store.MINUTE));
                list.add(row);
            }
            return list;
        });
        server.route("Api/Uploads/uploads", r -> {
            JsonArray paths = new JsonArray();
            for (String name : r.files) {
                paths.add("/uploads/" + name);
            }
            return paths;
        });
    }

    /** Page 1: a new visit of mine (I am then receiving), or new answers for visit vid. */
    private static String page1(Request r) {
        JsonObject me = r.user();
        JsonObject visit;
        if (r.param("vid", "").isEmpty()) {
            visit = startVisit(r, me, "", Store.now());
        } else {
            visit = visit(r);
        }
        for (String key : ANSWERS) {
            visit.addProperty(key, r.param(key, ""));
        }
        return str(visit, "id");
    }

    /** A new visit (stored) of the client ("" = not known yet), received by me from starttime: I am then receiving. */
    static JsonObject startVisit(Request r, JsonObject me, String clientId, String starttime) {
        JsonObject visit = new JsonObject();
        for (String key : new String[]{"rid", "endtime", "result", "level", "level_status", "f_content", "f_id",
                "ic_id", "d_id", "first_order", "fr_postil", "fr_postil_time"}) {
            visit.addProperty(key, "");
        }
        for (String key : ANSWERS) {
            visit.addProperty(key, "");
        }
        visit.addProperty("sid", str(me, "sid"));
        visit.addProperty("uid", str(me, "id"));
        visit.addProperty("client_id", clientId);
        visit.addProperty("starttime", starttime);
        visit.addProperty("stay", "0");
        HomeEndpoints.setWorking(me, "5");
        return r.store.insert("visits", visit);
    }

    /** The client's data in one object for the xu and peng beans, with the answers of their last answered visit. */
    private static JsonObject clientMessage(Request r) {
        r.user();
        JsonObject client = client(r);
        JsonObject result = copy(client, "photo", "name", "phone", "source", "area", "job", "sex",
                "marry", "child", "intention_cartype", "intention_carcolor", "budget", "buytime", "financial",
                "replacement", "result");
        result.addProperty("client_id", str(client, "id"));
        copyInto(result, latestVisit(r, client, true), ANSWERS);
        result.addProperty("f_id", str(FollowupsEndpoints.currentTask(r, client), "id"));
        JsonObject incar = latest(r.store.where("incars", "ic_clientid", str(client, "id")), "ic_addtime");
        result.addProperty("ic_carip", str(incar, "ic_carip"));
        result.addProperty("ic_carid", str(incar, "ic_carid"));
        copyInto(result, latest(r.store.where("defeats", "d_clientid", str(client, "id")), "d_addtime"),
                "d_brand", "d_cartype", "d_shopname", "d_content");
        return result;
    }

    /** Page 2: files the client (profile, photos, merged camera persons) and the visit. */
    private static JsonObject page2(Request r) {
        JsonObject me = r.user();
        JsonObject client = client(r);
        String id = str(client, "id");
        String phone = r.param("phone", "");
        for (JsonObject other : r.store.where("clients", "phone", phone)) {
            if (!phone.isEmpty() && !str(other, "id").equals(id) && !str(other, "addtime").isEmpty() && str(other, "sid").equals(str(me, "sid"))) {
                throw new StubServer.Refusal("此手机号已被占用");
            }
        }
        JsonObject visit = r.param("vid", "").isEmpty() ? null : visit(r);
        for (String key : PROFILE) {
            if (r.param(key) != null) {
                client.addProperty(key, r.param(key));
            }
        }
        for (String other : r.param("client_ids", "").split(",")) {
            JsonObject person = r.store.find("clients", "id", other);
            if (person != null && !other.equals(id) && str(person, "addtime").isEmpty()) {
                for (String table : new String[]{"captures", "visits"}) {
                    for (JsonObject row : r.store.where(table, "client_id", other)) {
                        row.addProperty("client_id", id);
                    }
                }
                r.store.delete("clients", person);
            }
        }
        JsonArray photos = new JsonArray();
        for (String path : r.param("photo", "").split(",")) {
            if (!path.isEmpty()) {
                JsonObject capture = r.store.find("captures", "smallimageurl", path);
                JsonObject photo = new JsonObject();
                photo.addProperty("smallimageurl", path);
                photo.addProperty("bigimageurl", capture == null ? path : str(capture, "bigimageurl"));
                photo.addProperty("userid", capture == null ? id : str(capture, "client_id"));
                photos.add(photo);
            }
        }
        if (photos.size() > 0) {
            client.add("photo_arr", photos);
            client.addProperty("photo", str(photos.get(0).getAsJsonObject(), "smallimageurl"));
        }
        if (str(client, "addtime").isEmpty()) {
            client.addProperty("addtime", LocalDateTime.now().format(Store.MINUTE));
        }
        if (str(client, "uid").isEmpty()) {
            client.addProperty("uid", str(me, "id"));
        }
        if (visit != null) {
            visit.addProperty("client_id", id);
            visit.addProperty("stay", "1");
            for (JsonObject capture : r.store.where("captures", "client_id", id)) {
                JsonObject seen = r.store.find("visits", "id", str(capture, "vid"));
                if (str(capture, "ct_id").isEmpty() && isToday(capture)
                        && (seen == null || seen == visit || str(seen, "stay").equals("0"))) {
                    capture.addProperty("vid", str(visit, "id"));
                    capture.addProperty("uid", str(visit, "uid"));
                }
            }
        }
        return profile(r, client);
    }

    /** Page 4: closes the visit with its outcome, plans the next follow-up, records a delivery or defeat. */
    private static JsonObject page4(Request r) {
        JsonObject me = r.user();
        JsonObject visit = visit(r);
        JsonObject client = client(r);
        String id = str(client, "id");
        String result = r.param("result", "1");
        String level = r.param("level", "");
        if (level.isEmpty()) {
            level = result.equals("2") ? "O" : result.equals("3") ? "D" : result.equals("4") ? "F" : "";
        }
        if (str(visit, "client_id").isEmpty()) {
            visit.addProperty("client_id", id);
        }
        String start = r.param("starttime", "");
        if (!start.isEmpty()) {
            visit.addProperty("starttime", cut(start, 16) + ":00");
        }
        String end = r.param("endtime", "");
        visit.addProperty("endtime", end.isEmpty() ? Store.now() : cut(end, 16) + ":00");
        visit.addProperty("result", result);
        visit.addProperty("level", level);
        visit.addProperty("level_status", FollowupsEndpoints.levelStatus(str(client, "level"), level));
        visit.addProperty("f_content", r.param("content", ""));
        visit.addProperty("first_order", r.param("first_order", ""));
        client.addProperty("level", level);
        client.addProperty("result", result);
        if (str(client, "uid").isEmpty()) {
            client.addProperty("uid", str(me, "id"));
        }
        String next = r.param("nexttime", "");
        if (!next.isEmpty() && !result.equals("3")) {
            visit.addProperty("f_id", str(FollowupsEndpoints.nextTask(r, str(client, "uid"), id), "id"));
        }
        if (result.equals("3")) {
            JsonObject incar = RecordsEndpoints.sale(r, client, str(me, "id"), str(client, "cdid"));
            incar.addProperty("ic_first", r.param("first_order", ""));
            visit.addProperty("ic_id", str(incar, "id"));
        }
        if (result.equals("4")) {
            visit.addProperty("d_id", str(RecordsEndpoints.defeat(r, id, str(me, "id")), "id"));
        }
        JsonObject booked = r.store.find("appointments", "id", r.param("rid"));
        if (booked != null && (str(booked, "client_id").isEmpty() || str(booked, "client_id").equals(id))) {
            booked.addProperty("client_id", id);
            booked.addProperty("arrivals", "2");
            visit.addProperty("rid", str(booked, "id"));
        }
        arrive(r, id, str(visit, "starttime"), "2");
        HomeEndpoints.setWorking(me, "1");
        JsonObject reply = new JsonObject();
        reply.addProperty("ismine", str(client, "uid").equals(str(me, "id")) ? 1 : 0);
        return reply;
    }

    /** Asks the supervisors to hand another advisor's client over to me. */
    private static StubServer.Reply applyThrough(Request r) {
        JsonObject me = r.user();
        JsonObject client = client(r);
        if (str(client, "uid").equals(str(me, "id"))) {
            throw new StubServer.Refusal("该客户已归属于你");
        }
        for (JsonObject t : r.store.where("transfers", "client_id", str(client, "id"))) {
            if (str(t, "type").equals("1")) {
                throw new StubServer.Refusal("该客户已有转接申请在审批中");
            }
        }
        JsonObject transfer = new JsonObject();
        transfer.addProperty("sid", str(me, "sid"));
        transfer.addProperty("client_id", str(client, "id"));
        transfer.addProperty("uid", str(me, "id"));
        transfer.addProperty("from_uid", str(client, "uid"));
        transfer.addProperty("type", "1");
        transfer.addProperty("addtime", LocalDateTime.now().format(Store.MINUTE));
        transfer.addProperty("checktime", "");
        r.store.insert("transfers", transfer);
        for (JsonObject boss : r.store.where("users", "sid", str(me, "sid"))) {
            if (str(boss, "job").equals("1")) {
                MineEndpoints.message(r, str(boss, "id"), "3", str(me, "name") + " 申请转接客户 " + str(client, "name"),
                        str(transfer, "id"));
            }
        }
        return new StubServer.Reply("ok", "申请已提交");
    }

    /** The page-2 object: profile, photos, province and city names, owner's name. */
    private static JsonObject profile(Request r, JsonObject client) {
        JsonObject result = copy(client, PROFILE);
        result.addProperty("client_id", str(client, "id"));
        JsonElement photos = client.get("photo_arr");
        result.add("photo_arr", photos == null || !photos.isJsonArray() ? new JsonArray() : photos.deepCopy());
        JsonObject city = r.store.find("cities", "id", str(client, "area"));
        JsonObject province = city == null ? null : r.store.find("cities", "id", str(city, "cy_pid"));
        result.addProperty("cy_name", province == null ? str(city, "cy_name") : str(province, "cy_name"));
        result.addProperty("cy_name1", province == null ? "" : str(city, "cy_name"));
        result.addProperty("uname", str(r.store.find("users", "id", str(client, "uid")), "name"));
        return result;
    }

    /** The client the call names (client_id); refuses an unknown one. */
    private static JsonObject client(Request r) {
        return r.row("clients", "client_id", "客户不存在");
    }

    /** The visit the call names (vid); refuses an unknown one. */
    private static JsonObject visit(Request r) {
        return r.row("visits", "vid", "接待记录不存在");
    }

    /** The client's latest visit (only one whose page 1 was answered, if asked), or null. */
    private static JsonObject latestVisit(Request r, JsonObject client, boolean answered) {
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject v : r.store.where("visits", "client_id", str(client, "id"))) {
            if (!answered || !str(v, "drive").isEmpty()) {
                visits.add(v);
            }
        }
        return latest(visits, "starttime");
    }

    static boolean isToday(JsonObject capture) {
        return HomeEndpoints.time(capture, "timestamp").toLocalDate().equals(LocalDate.now());
    }

    private static JsonArray reference(Request r, String table, String field) {
        r.user();
        JsonArray list = new JsonArray();
        for (JsonObject row : r.store.rows(table)) {
            list.add(copy(row, field));
        }
        return list;
    }

    private static JsonObject city(JsonObject row) {
        JsonObject city = copy(row, "cy_name");
        city.addProperty("cy_id", str(row, "id"));
        return city;
    }

    /** Marks the client's appointments of the visit's day arrived ("3") or received ("2"); a received one stays. */
    static void arrive(Request r, String clientId, String starttime, String arrivals) {
        for (JsonObject appointment : r.store.where("appointments", "client_id", clientId)) {
            if (!str(appointment, "arrivals").equals("2") && str(appointment, "reservation_time").startsWith(cut(starttime, 10))) {
                appointment.addProperty("arrivals", arrivals);
            }
        }
    }
}
