package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.Store.copy;
import static server.Store.str;

/**
 * The home tab: shop data, the supervisor's follow-up task, appointments (Api/Adviser/client_order*, reserve_*,
 * cancel), the walk-in lists (client_stay, no_stay, client_null), the rota (arrange_list, setStatus) and a staff
 * member's day (getStaffDetails, Api/User/*, the three deletes).
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Api/System/getShopData", r -> {
            JsonObject me = r.user();
            JsonObject shop = r.store.find("shops", "id", str(me, "sid"));
            JsonObject station = new JsonObject();
            station.addProperty("numbers", number(str(me, "num")));
            station.addProperty("working", number(str(me, "working")));
            station.addProperty("is_one_station", str(me, "id").equals(firstInLine(r, str(me, "sid"))) ? 1 : 0);
            JsonObject data = new JsonObject();
            data.addProperty("shopname", str(shop, "shopname"));
            data.addProperty("open_camera", str(shop, "open_camera"));
            data.add("station", station);
            return data;
        });
        server.route("Api/Home/getCardataList2", r -> {
            r.user();
            JsonArray brands = new JsonArray();
            for (JsonObject brand : r.store.where("cars", "cd_pid", "0")) {
                JsonObject row = car(brand);
                JsonArray second = new JsonArray();
                for (JsonObject model : r.store.where("cars", "cd_pid", str(brand, "id"))) {
                    second.add(car(model));
                }
                row.add("second", second);
                brands.add(row);
            }
            return brands;
        });
        server.route("Api/Home/issueProject", r -> issueProject(r, r.user()));
        server.route("Api/Home/upSReceptionStatus", r -> {
            setWorking(r.user(), "1");
            return "修改成功";
        });
        appointments(server);
        walkIns(server);
        rota(server);
    }

    private static Object issueProject(Request r, JsonObject me) {
        String cdid = r.require("cdid", "请选择车型");
        String type = r.require("type", "请选择跟进方式");
        String nexttime = r.param("nexttime", "").trim();
        if (moment(nexttime, false) == null) {
            throw new StubServer.Refusal("请选择跟进时间");
        }
        JsonObject project = new JsonObject();
        project.addProperty("sid", str(me, "sid"));
        project.addProperty("uid", str(me, "id"));
        project.addProperty("cdid", cdid);
        project.addProperty("type", type);
        project.addProperty("nexttime", minute(nexttime));
        project.addProperty("addtime", Store.now().substring(0, 16));
        r.store.insert("projects", project);
        int count = 0;
        for (JsonObject client : r.store.where("clients", "sid", str(me, "sid"))) {
            String result = str(client, "result");
            if (!str(client, "addtime").isEmpty() && cdid.equals(str(client, "cdid"))
                    && !result.equals("3") && !result.equals("4")) {
                JsonObject task = FollowupsEndpoints.newFollowup(str(client, "uid"), str(client, "id"));
                task.addProperty("f_type", type);
                task.addProperty("f_time", minute(nexttime));
                task.addProperty("f_ftcontent", "主管下发跟进任务");
                task.addProperty("f_project", str(project, "id"));
                r.store.insert("followups", task);
                count++;
            }
        }
        String msg = "已下发" + count + "位客户";
        return new StubServer.Reply(msg, msg);
    }

    private static void appointments(StubServer server) {
        server.route("Api/Adviser/client_orders", r -> {
            JsonObject user = r.store.find("users", "id", r.param("id"));
            if (user == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            List<JsonObject> rows = inRange(r, r.store.where("appointments", "sid", r.param("sid", str(user, "sid"))),
                    a -> (isAdvisor(user) ? str(a, "uid").equals(str(user, "id")) : true), "reservation_time", "start", "end");
            rows.sort(Comparator.comparing(a -> str(a, "reservation_time")));
            int arrived = 0;
            for (JsonObject a : rows) {
                arrived += str(a, "arrivals").equals("1") ? 0 : 1;
            }
            JsonArray res = new JsonArray();
            for (JsonObject a : r.page(rows)) {
                res.add(appointment(r, a));
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(rows.size()));
            data.addProperty("array", String.valueOf(arrived));
            data.addProperty("no_array", String.valueOf(rows.size() - arrived));
            data.add("res", res);
            return data;
        });
        server.route("Api/Adviser/client_order", r -> {
            JsonObject a = r.row("appointments", "id", "预约不存在");
            return copy(a, "c_name", "client_id", "rdid", "c_sex", "phone", "intention_cartype", "reason", "reservation_time");
        });
        server.route("Api/Adviser/reserve_add", r -> {
            String uid = r.require("uid", "请选择员工");
            String clientId = r.param("client_id", "");
            if (clientId.isEmpty()) {
                for (JsonObject c : r.store.where("clients", "phone", r.param("phone", ""))) {
                    if (str(c, "sid").equals(r.param("sid")) && !str(c, "addtime").isEmpty()) {
                        clientId = str(c, "id");
                    }
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("sid", r.param("sid", ""));
            a.addProperty("uid", uid);
            a.addProperty("client_id", clientId);
            for (String key : new String[]{"c_name", "c_sex", "phone", "intention_cartype", "rdid", "reason"}) {
                a.addProperty(key, r.param(key, ""));
            }
            a.addProperty("reservation_time", minute(r.param("reservation_time", "")));
            a.addProperty("addtime", minute(r.param("addtime", Store.now())));
            a.addProperty("arrivals", "1");
            r.store.insert("appointments", a);
            return new StubServer.Reply("添加成功", "添加成功");
        });
        server.route("Api/Adviser/reserve_update", r -> {
            JsonObject a = r.row("appointments", "id", "预约不存在");
            if (isAdvisor(r.store.find("users", "id", r.param("uid")))) {
                a.addProperty("uid", r.param("uid"));
            }
            String[][] fields = {{"client_id", "client_id"}, {"c_name", "c_name"}, {"c_sex", "c_sex"}, {"phone", "phone"},
                    {"intention_cartype", "intention_cartype"}, {"reason", "gettype"}, {"rdid", "rdid"}};
            for (String[] f : fields) {
                if (!r.param(f[1], "").isEmpty()) {
                    a.addProperty(f[0], r.param(f[1]));
                }
            }
            a.addProperty("reservation_time", minute(r.param("reservation_time", str(a, "reservation_time"))));
            return new StubServer.Reply("修改成功", "修改成功");
        });
        server.route("Api/Adviser/cancel", r -> {
            r.user();
            JsonObject a = r.row("appointments", "id", "预约不存在");
            if (!str(a, "arrivals").equals("1")) {
                throw new StubServer.Refusal("已到达，不可取消");
            }
            r.store.delete("appointments", a);
            return "取消成功";
        });
    }

    private static void walkIns(StubServer server) {
        server.route("Api/Adviser/client_stay", r -> {
            JsonObject me = r.user();
            List<JsonObject> rows = inRange(r, r.store.where("visits", "sid", str(me, "sid")),
                    v -> str(v, "stay").equals("1") && (!isAdvisor(me) || str(v, "uid").equals(str(me, "id"))),
                    "starttime", "start", "end");
            rows.sort(Comparator.comparing((JsonObject v) -> str(v, "starttime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject v : r.page(rows)) {
                JsonObject row = person(r.store.find("clients", "id", str(v, "client_id")), "");
                row.addProperty("id", str(v, "id"));
                row.addProperty("vid", str(v, "id"));
                row.addProperty("starttime", str(v, "starttime"));
                row.addProperty("accompanying", str(v, "accompanying"));
                list.add(row);
            }
            return list;
        });
        server.route("Api/Adviser/no_stay", r -> {
            JsonObject me = r.user();
            List<JsonObject> rows = inRange(r, notFiled(r, str(me, "sid")),
                    c -> !isAdvisor(me) || str(c, "uid").isEmpty() || str(c, "uid").equals(str(me, "id")), "timestamp", "start", "end");
            rows.sort(Comparator.comparing((JsonObject c) -> time(c, "timestamp")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : r.page(rows)) {
                JsonObject row = person(r.store.find("clients", "id", str(c, "client_id")), str(c, "gender"));
                row.addProperty("id", str(c, "id"));
                row.addProperty("vid", str(c, "vid"));
                row.addProperty("photo", str(c, "smallimageurl"));
                row.addProperty("starttime", time(c, "timestamp").format(Store.SECOND));
                row.addProperty("accompanying", str(r.store.find("visits", "id", str(c, "vid")), "accompanying"));
                list.add(row);
            }
            return list;
        });
        server.route("Api/Adviser/client_null", r -> {
            List<JsonObject> rows = inRange(r, r.store.where("captures", "sid", r.param("sid")),
                    c -> !str(c, "ct_id").isEmpty(), "timestamp", "start", "end");
            rows.sort(Comparator.comparing((JsonObject c) -> time(c, "timestamp")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : r.page(rows)) {
                JsonObject row = copy(c, "smallimageurl", "gender", "ct_title", "timestamp");
                row.addProperty("name", str(r.store.find("users", "id", str(c, "uid")), "name"));
                list.add(row);
            }
            return list;
        });
    }

    private static void rota(StubServer server) {
        server.route("Api/Home/arrange_list", r -> {
            String sid = str(r.user(), "sid");
            List<JsonObject> staff = queue(r, sid);
            int stay = 0;
            for (JsonObject v : today(r.store.where("visits", "sid", sid), "starttime")) {
                stay += str(v, "stay").equals("1") ? 1 : 0;
            }
            int noStay = today(notFiled(r, sid), "timestamp").size();
            JsonArray list = new JsonArray();
            for (JsonObject u : staff) {
                JsonObject row = copy(u, "id", "num", "name", "working");
                row.addProperty("visit_num", String.valueOf(today(r.store.where("visits", "uid", str(u, "id")), "starttime").size()));
                long guard = str(u, "status_time").isEmpty() ? 0
                        : ChronoUnit.SECONDS.between(LocalDateTime.parse(str(u, "status_time"), Store.SECOND), LocalDateTime.now());
                row.addProperty("guard_time", String.valueOf(Math.max(0, guard)));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("allstayFile", stay + noStay);
            data.addProperty("stayFile", stay);
            data.addProperty("nostayFile", noStay);
            data.add("list", list);
            return data;
        });
        server.route("Api/Home/setStatus", r -> {
            JsonObject me = r.user();
            JsonObject user = r.store.find("users", "id", r.param("set_uid"));
            if (user == null) {
                throw new StubServer.Refusal("员工不存在");
            }
            if (!str(me, "job").equals("1") && !str(user, "id").equals(str(me, "id"))) {
                throw new StubServer.Refusal("无权修改");
            }
            setWorking(user, r.require("type", "请选择状态"));
            return "修改成功";
        });
        server.route("Api/Home/getStaffDetails", r -> {
            JsonObject user = r.row("users", "uid", "员工不存在");
            List<JsonObject> visits = dayOf(r, "visits", "starttime");
            int stay = 0;
            for (JsonObject v : visits) {
                stay += str(v, "stay").equals("1") ? 1 : 0;
            }
            List<JsonObject> appointments = dayOf(r, "appointments", "reservation_time");
            int reached = 0;
            for (JsonObject a : appointments) {
                reached += str(a, "arrivals").equals("1") ? 0 : 1;
            }
            JsonObject visitCount = new JsonObject();
            visitCount.addProperty("allstayFile", visits.size());
            visitCount.addProperty("stayFile", stay);
            visitCount.addProperty("nostayFile", visits.size() - stay);
            JsonObject sub = new JsonObject();
            sub.addProperty("allSub", appointments.size());
            sub.addProperty("reachSub", reached);
            sub.addProperty("noreachSub", appointments.size() - reached);
            JsonObject data = new JsonObject();
            data.addProperty("photo", str(user, "photo"));
            data.addProperty("name", str(user, "name"));
            data.addProperty("num", number(str(user, "num")));
            // SchedulingDetailsBean's codes: 1 待岗, 2 交车, 3 预约待岗, 4 外出, 5 接待, 6 休假 (stored codes 1..8).
            String[] details = {"1", "1", "3", "1", "3", "5", "4", "2", "6"};
            data.addProperty("working", details[number(str(user, "working"))]);
            data.add("visit_count", visitCount);
            data.add("sub", sub);
            return data;
        });
        server.route("Api/User/reception", r -> dayList(r, "visits", "starttime", "list", v -> true,
                "id", "photo", "sex", "name", "intention_cartype", "starttime", "endtime"));
        server.route("Api/User/stay", r -> dayList(r, "visits", "starttime", "list", v -> str(v, "stay").equals("1"),
                "id", "accompanying", "photo", "sex", "name", "phone", "intention_cartype", "starttime"));
        server.route("Api/User/client_valid", r -> dayList(r, "captures", "timestamp", "res", c -> str(c, "ct_id").isEmpty(),
                "id", "smallimageurl", "ct_title", "timestamp"));
        for (String path : new String[]{"prebook", "reach", "unreach"}) {
            server.route("Api/User/" + path, r -> dayList(r, "appointments", "reservation_time", "row",
                    a -> path.equals("prebook") || path.equals("reach") != str(a, "arrivals").equals("1"),
                    "id", "photo", "c_sex", "c_name", "intention_cartype", "reservation_time", "phone", "arrivals"));
        }
        server.route("Api/Message/list_delete", r -> {
            JsonObject visit = r.row("visits", "id", "数据不存在");
            for (JsonObject c : r.store.where("captures", "vid", str(visit, "id"))) {
                c.addProperty("vid", "");
            }
            r.store.delete("visits", visit);
            return "删除成功";
        });
        server.route("Api/Message/null_del", r -> {
            r.store.delete("captures", r.row("captures", "id", "数据不存在"));
            return "删除成功";
        });
        server.route("Api/Message/reservation_delete", r -> {
            r.store.delete("appointments", r.row("appointments", "id", "数据不存在"));
            return "删除成功";
        });
    }

    /** One of a staff member's lists of today (sid, uid), as {count, KEY: rows of the given fields}. */
    private static JsonObject dayList(Request r, String table, String timeField, String key, Predicate<JsonObject> filter,
                                      String... fields) {
        r.row("users", "uid", "员工不存在");
        List<JsonObject> rows = dayOf(r, table, timeField);
        rows.removeIf(filter.negate());
        rows.sort(Comparator.comparing((JsonObject o) -> time(o, timeField)).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject client = r.store.find("clients", "id", str(row, "client_id"));
            JsonObject out = new JsonObject();
            for (String field : fields) {
                String value = row.has(field) ? str(row, field) : str(client, field);
                if (field.equals("ct_title")) {
                    value = str(client, "name").isEmpty() ? "未留档客户" : str(client, "name");
                }
                out.addProperty(field, value);
            }
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(rows.size()));
        data.add(key, list);
        return data;
    }

    /** The rows of a table with the request's uid whose time is today (in the request's sid, if given). */
    private static List<JsonObject> dayOf(Request r, String table, String timeField) {
        List<JsonObject> rows = today(r.store.where(table, "uid", r.param("uid")), timeField);
        String sid = r.param("sid", "");
        rows.removeIf(o -> !sid.isEmpty() && !str(o, "sid").equals(sid));
        return rows;
    }

    /** The captures of the shop not filed yet (未留档): no category, and no visit or one not filed. */
    private static List<JsonObject> notFiled(Request r, String sid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : r.store.where("captures", "sid", sid)) {
            String vid = str(c, "vid");
            if (str(c, "ct_id").isEmpty() && (vid.isEmpty() || str(r.store.find("visits", "id", vid), "stay").equals("0"))) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** The shop's advisors (job "3", not disabled), in the store's order. */
    static List<JsonObject> advisors(Request r, String sid) {
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject u : r.store.where("users", "sid", sid)) {
            if (isAdvisor(u) && str(u, "is_type").equals("0")) {
                staff.add(u);
            }
        }
        return staff;
    }

    /** The shop's advisors, by their place in the queue (none last). */
    private static List<JsonObject> queue(Request r, String sid) {
        List<JsonObject> staff = advisors(r, sid);
        staff.sort(Comparator.comparingInt(u -> str(u, "num").isEmpty() ? Integer.MAX_VALUE : number(str(u, "num"))));
        return staff;
    }

    /** The advisor with the lowest num among those waiting (待岗, working 1 or 3), or "". */
    private static String firstInLine(Request r, String sid) {
        for (JsonObject u : queue(r, sid)) {
            if (str(u, "working").equals("1") || str(u, "working").equals("3")) {
                return str(u, "id");
            }
        }
        return "";
    }

    /** A sales advisor (job "3"), as against a supervisor. */
    static boolean isAdvisor(JsonObject user) {
        return str(user, "job").equals("3");
    }

    /** Sets the user's reception status (working) and when it was set. */
    static void setWorking(JsonObject user, String working) {
        user.addProperty("working", working);
        user.addProperty("status_time", Store.now());
    }

    private static JsonObject appointment(Request r, JsonObject a) {
        JsonObject row = copy(a, "id", "client_id", "c_name", "c_sex", "phone", "intention_cartype", "reservation_time",
                "arrivals", "reason");
        row.addProperty("photo", str(r.store.find("clients", "id", str(a, "client_id")), "photo"));
        return row;
    }

    /** photo, sex (or the camera's gender), name, phone, intention_cartype and client_id of a client. */
    private static JsonObject person(JsonObject client, String gender) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"client_id", "photo", "sex", "name", "phone", "intention_cartype"}) {
            row.addProperty(key, str(client, key.equals("client_id") ? "id" : key));
        }
        if (str(client, "sex").isEmpty()) {
            row.addProperty("sex", gender);
        }
        return row;
    }

    private static JsonObject car(JsonObject car) {
        JsonObject row = new JsonObject();
        row.addProperty("cd_id", str(car, "id"));
        row.addProperty("cd_name", str(car, "cd_name"));
        return row;
    }

    /** The rows that pass the filter and whose time field lies within the request's two bounds (open when empty). */
    private static List<JsonObject> inRange(Request r, List<JsonObject> rows, Predicate<JsonObject> filter, String timeField,
                                            String startParam, String endParam) {
        LocalDateTime start = moment(r.param(startParam, ""), false);
        LocalDateTime end = moment(r.param(endParam, ""), true);
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            LocalDateTime t = time(row, timeField);
            if (filter.test(row) && t != null && (start == null || !t.isBefore(start)) && (end == null || !t.isAfter(end))) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static List<JsonObject> today(List<JsonObject> rows, String timeField) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            LocalDateTime t = time(row, timeField);
            if (t != null && t.toLocalDate().equals(LocalDate.now())) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** A row's time: epoch seconds for timestamp, otherwise a date text. */
    static LocalDateTime time(JsonObject row, String field) {
        String value = str(row, field);
        if (field.equals("timestamp")) {
            return value.isEmpty() ? null
                    : LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(value)), ZoneId.systemDefault());
        }
        return moment(value, false);
    }

    /**
     * A date or date-time in any of the app's shapes ("2024-5-3", "2024-05-03 09:30", "… 23:59:59"), or null.
     * A bare date is its first moment, or its last one when endOfDay.
     */
    static LocalDateTime moment(String text, boolean endOfDay) {
        String[] parts = text.trim().split("[-: ]+");
        try {
            int[] n = new int[6];
            for (int i = 0; i < parts.length && i < 6; i++) {
                n[i] = Integer.parseInt(parts[i]);
            }
            if (parts.length < 3) {
                return null;
            }
            LocalDateTime t = LocalDateTime.of(n[0], n[1], n[2], n[3], n[4], n[5]);
            return parts.length == 3 && endOfDay ? t.plusDays(1).minusSeconds(1) : t;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String minute(String text) {
        LocalDateTime t = moment(text, false);
        return t == null ? text : t.format(Store.MINUTE);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
