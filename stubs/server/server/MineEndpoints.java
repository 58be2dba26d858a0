package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiFunction;

import static server.HomeEndpoints.moment;
import static server.Store.copy;
import static server.Store.cut;
import static server.Store.str;

/**
 * The mine tab: profile, unread count, personal figures and the report lists, messages and transfer
 * approval, transfer applications, points, feedback, schedule marks, recordings. Figures count the 30 days ending
 * today.
 */
final class MineEndpoints {
    /** admin_Personals type code → figure (index = code). */
    private static final String[] CODES = {"", "value11", "value12", "value13", "value14", "value15", "value16",
            "value17", "value18", "value19", "value110", "value115", "value111", "value112", "value113"};
    private static final Set<String> RATES = Set.of("value14", "value15", "value16", "value19", "value110", "value115",
            "value112", "value113");
    private static final String[] AVERAGED = {"value11", "value12", "value13", "value17", "value18", "value114"};

    private MineEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Api/User/messige", r -> {
            JsonObject me = r.user();
            JsonObject info = copy(me, "id", "job", "photo", "name", "working_time");
            info.addProperty("shopname", str(r.store.find("shops", "id", str(me, "sid")), "shopname"));
            return info;
        });
        server.route("Api/Mine/no_read", r -> r.store.where("messages", "uid", str(r.user(), "id")).stream()
                .filter(m -> str(m, "read").equals("1")).count());
        server.route("Api/Mine/appmsg", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : r.page(newestFirst(r.store.where("messages", "uid", str(r.user(), "id")), "addtime"))) {
                JsonObject row = copy(m, "id", "type", "content", "addtime", "read", "pid");
                row.addProperty("f_status", str(m, "type").equals("5")
                        ? str(r.store.find("followups", "id", str(m, "pid")), "f_status") : "");
                list.add(row);
                m.addProperty("read", "2");
            }
            return list;
        });
        server.route("Api/Mine/read", r -> {
            r.row("messages", "id", "消息不存在").addProperty("read", "2");
            return "ok";
        });
        server.route("Api/System/check_apply_through", MineEndpoints::checkApply);
        server.route("Api/Mine/application", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : r.page(newestFirst(r.store.where("transfers", "uid", str(r.user(), "id")), "addtime"))) {
                JsonObject row = copy(r.store.find("clients", "id", str(t, "client_id")), "photo", "name", "sex", "phone",
                        "intention_cartype");
                row.addProperty("type", str(t, "type"));
                list.add(row);
            }
            return list;
        });
        server.route("Api/Mine/point", r -> {
            int balance = 0;
            JsonArray list = new JsonArray();
            for (JsonObject ic : newestFirst(r.store.where("incars", "ic_uid", str(r.user(), "id")), "ic_addtime")) {
                balance += str(ic, "ic_point").isEmpty() ? 0 : Integer.parseInt(str(ic, "ic_point"));
                JsonObject row = ic.deepCopy();
                row.add("ic_id", row.remove("id"));
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("pointbalance", String.valueOf(balance));
            result.add("list", list);
            return result;
        });
        server.route("Api/Mine/opinion", r -> {
            JsonObject opinion = new JsonObject();
            opinion.addProperty("uid", str(r.user(), "id"));
            opinion.addProperty("content", r.require("content", "请输入意见"));
            opinion.addProperty("addtime", Store.now());
            r.store.insert("opinions", opinion);
            return "提交成功";
        });
        server.route("Api/Mine/reserve", r -> days(appointments(r, r.user()), "reservation_time"));
        server.route("Api/Mine/getStaffRestTime", r -> days(r.store.where("rest_days", "uid", str(r.user(), "id")), "date"));
        server.route("Api/Mine/time_mark", r -> {
            List<JsonObject> rows = appointments(r, r.user());
            rows.removeIf(a -> !within(str(a, "reservation_time"), moment(r.param("start", ""), false), moment(r.param("end", ""), true)));
            rows.sort(Comparator.comparing(a -> str(a, "reservation_time")));
            JsonArray list = new JsonArray();
            for (JsonObject a : rows) {
                JsonObject row = copy(a, "id", "client_id", "c_name", "c_sex", "phone", "intention_cartype", "rdid",
                        "reason", "reservation_time", "arrivals");
                row.addProperty("photo", str(r.store.find("clients", "id", str(a, "client_id")), "photo"));
                list.add(row);
            }
            return list;
        });
        server.route("Api/Mine/sound", r -> sounds(r, false));
        server.route("Api/Mine/fine_sound", r -> sounds(r, true));
        soundState(server, "Api/Mine/update_sound", "2", "修改成功");
        soundState(server, "Api/Mine/del_sound", "0", "删除成功");
        soundState(server, "Api/Mine/back_sound", "1", "恢复成功");
        server.route("Api/Mine/reserve_add", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("sid", r.param("sid", ""));
            a.addProperty("uid", r.require("uid", "请选择员工"));
            JsonObject filed = r.store.where("clients", "phone", r.param("client_phone", "")).stream()
                    .filter(c -> !str(c, "addtime").isEmpty()).findFirst().orElse(null);
            a.addProperty("client_id", r.param("c_id", str(filed, "id")));
            a.addProperty("c_name", r.param("client_name", ""));
            a.addProperty("c_sex", r.param("client_sex", ""));
            a.addProperty("phone", r.param("client_phone", ""));
            a.addProperty("intention_cartype", r.param("intention_cartype", ""));
            a.addProperty("rdid", "");
            a.addProperty("reason", r.param("gettype", ""));
            a.addProperty("reservation_time", cut(r.param("addtime", ""), 16));
            a.addProperty("addtime", LocalDateTime.now().format(Store.MINUTE));
            a.addProperty("arrivals", "1");
            r.store.insert("appointments", a);
            return "预约成功";
        });
        server.route("Api/Mine/client_base", r -> {
            JsonObject c = r.row("clients", "id", "客户不存在").deepCopy();
            c.add("client_id", c.remove("id"));
            return c;
        });
        server.route("Api/Person/Personals", r -> {
            JsonObject me = r.user();
            List<String> advisors = advisorIds(r, str(me, "sid"));
            JsonObject result = figures(r, HomeEndpoints.isAdvisor(me) ? List.of(str(me, "id")) : advisors);
            for (String key : AVERAGED) {
                int sum = 0;
                for (String a : advisors) {
                    sum += figures(r, List.of(a)).get(key).getAsInt();
                }
                result.addProperty(key + "_avg", advisors.isEmpty() ? 0 : sum / advisors.size());
            }
            result.remove("minutes");
            return result;
        });
        server.route("Api/Person/admin_Personals", r -> {
            int code = Integer.parseInt(r.param("type", "1"));
            String key = code > 0 && code < CODES.length ? CODES[code] : CODES[1];
            List<JsonObject> rows = new ArrayList<>();
            for (String uid : advisorIds(r, str(r.user(), "sid"))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(r.store.find("users", "id", uid), "name"));
                JsonObject f = figures(r, List.of(uid));
                row.addProperty("num", f.get(key).getAsString() + (RATES.contains(key) ? "%" : ""));
                row.addProperty("rank", key.equals("value111") ? f.get("minutes").getAsDouble() : f.get(key).getAsDouble());
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("rank").getAsDouble()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject row : r.page(rows)) {
                row.remove("rank");
                list.add(row);
            }
            return list;
        });
        report(server, "Api/Message/client_pai", (r, uid) -> visitRows(r, uid, "", ""));
        report(server, "Api/Message/client_styles", (r, uid) -> visitRows(r, uid, "stay", "1"));
        report(server, "Api/Message/client_drive", (r, uid) -> {
            List<JsonObject> rows = visitRows(r, uid, "drive", "1");
            for (JsonObject row : rows) {
                row.add("c_sex", row.remove("sex"));
                row.add("c_name", row.remove("name"));
            }
            return rows;
        });
        report(server, "Api/Message/client_order", (r, uid) -> {
            Map<String, String> latest = new HashMap<>();
            for (JsonObject v : visits(r, List.of(uid))) {
                if (str(v, "result").equals("2")) {
                    latest.merge(str(v, "client_id"), str(v, "starttime"), (a, b) -> a.compareTo(b) > 0 ? a : b);
                }
            }
            for (JsonObject f : written(r, List.of(uid))) {
                if (str(f, "f_result").equals("2")) {
                    latest.merge(str(f, "f_clientid"), str(f, "f_addtime"), (a, b) -> a.compareTo(b) > 0 ? a : b);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            latest.forEach((client, time) -> rows.add(clientRow(r, client, time)));
            return rows;
        });
        report(server, "Api/Message/client_incar", (r, uid) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ic : incars(r, List.of(uid))) {
                rows.add(clientRow(r, str(ic, "ic_clientid"), str(ic, "ic_addtime")));
            }
            return rows;
        });
        report(server, "Api/Message/client_again", (r, uid) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : made(r, List.of(uid))) {
                JsonObject row = clientRow(r, str(a, "client_id"), str(a, "reservation_time"));
                row.addProperty("sex", str(a, "c_sex"));
                row.addProperty("name", str(a, "c_name"));
                row.addProperty("phone", str(a, "phone"));
                row.addProperty("intention_cartype", str(a, "intention_cartype"));
                rows.add(row);
            }
            return rows;
        });
    }

    /** A transfer approved ("2") or rejected ("3"); approval moves the client to the applicant. */
    private static Object checkApply(Request r) {
        r.user();
        JsonObject t = r.row("transfers", "id", "申请不存在");
        String type = r.param("type", "");
        if (!str(t, "type").equals("1")) {
            throw new StubServer.Refusal("该申请已处理");
        }
        if (!type.equals("2") && !type.equals("3")) {
            throw new StubServer.Refusal("审核结果错误");
        }
        String applicant = str(t, "uid");
        JsonObject client = r.store.find("clients", "id", str(t, "client_id"));
        t.addProperty("type", type);
        t.addProperty("checktime", LocalDateTime.now().format(Store.MINUTE));
        if (type.equals("2")) {
            FollowupsEndpoints.handOver(r, client, applicant);
        }
        message(r, applicant, "2", "您申请转接的客户 " + str(client, "name") + (type.equals("2") ? " 已通过" : " 被驳回"),
                str(t, "id"));
        return new StubServer.Reply("ok", type.equals("2") ? "已同意" : "已驳回");
    }

    /** sound / fine_sound: recordings of me (an advisor) or of the chosen advisor ("0" = all), newest first. */
    private static Object sounds(Request r, boolean fine) {
        JsonObject me = r.user();
        String uid = r.param("uid", "0");
        Collection<String> uids = HomeEndpoints.isAdvisor(me) ? List.of(str(me, "id"))
                : uid.equals("0") ? advisorIds(r, str(me, "sid")) : List.of(uid);
        LocalDateTime from = moment(r.param("starttime", ""), false);
        LocalDateTime to = moment(r.param("endtime", ""), true);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : r.store.rows("followups")) {
            String sound = str(f, "f_sound");
            if (!str(f, "f_record").isEmpty() && !sound.equals("0") && (!fine || sound.equals("2"))
                    && uids.contains(str(f, "f_uid")) && within(str(f, "f_addtime"), from, to)) {
                rows.add(f);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject f : r.page(newestFirst(rows, "f_addtime"))) {
            JsonObject row = copy(f, "f_clientid", "f_record", "f_mobiletime", "f_addtime", "f_listen_num");
            row.addProperty("f_id", str(f, "id"));
            // The recordings tabs play f_record as it comes.
            row.addProperty("f_record", r.server.served(str(f, "f_record")));
            row.addProperty("name", str(r.store.find("clients", "id", str(f, "f_clientid")), "name"));
            list.add(row);
        }
        return list;
    }

    private static void soundState(StubServer server, String path, String state, String msg) {
        server.route(path, r -> {
            r.row("followups", "f_id", "录音不存在").addProperty("f_sound", state);
            return new StubServer.Reply(msg, msg);
        });
    }

    /** An advisor's report list {uid, page, size} → {counts, list}, newest first. */
    private static void report(StubServer server, String path, BiFunction<Request, String, List<JsonObject>> rows) {
        server.route(path, r -> {
            List<JsonObject> all = newestFirst(rows.apply(r, r.param("uid", "")), "addtime");
            JsonArray list = new JsonArray();
            r.page(all).forEach(list::add);
            JsonObject result = new JsonObject();
            result.addProperty("counts", String.valueOf(all.size()));
            result.add("list", list);
            return result;
        });
    }

    private static List<JsonObject> visitRows(Request r, String uid, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : visits(r, List.of(uid))) {
            if (field.isEmpty() || str(v, field).equals(value)) {
                rows.add(clientRow(r, str(v, "client_id"), str(v, "starttime")));
            }
        }
        return rows;
    }

    private static JsonObject clientRow(Request r, String clientId, String addtime) {
        JsonObject row = copy(r.store.find("clients", "id", clientId), "photo", "sex", "name", "phone", "intention_cartype",
                "source");
        row.addProperty("addtime", addtime);
        return row;
    }

    /** The figures of Api/Person/Personals for a set of advisors, plus "minutes" for ranking. */
    private static JsonObject figures(Request r, Collection<String> uids) {
        List<JsonObject> visits = visits(r, uids);
        Set<String> clients = new HashSet<>();
        Set<String> orders = new HashSet<>();
        Set<String> deals = new HashSet<>();
        int firsts = 0;
        int firstDeals = 0;
        int stay = 0;
        int drive = 0;
        int timed = 0;
        int longOnes = 0;
        long minutes = 0;
        for (JsonObject v : visits) {
            String client = str(v, "client_id");
            String result = str(v, "result");
            if (!client.isEmpty()) {
                clients.add(client);
                JsonObject first = Collections.min(r.store.where("visits", "client_id", client),
                        Comparator.comparing(x -> str(x, "starttime")));
                if (first == v) {
                    firsts++;
                    firstDeals += result.equals("2") || result.equals("3") ? 1 : 0;
                }
            }
            if (result.equals("2")) {
                orders.add(client);
            }
            if (result.equals("2") || result.equals("3")) {
                deals.add(client);
            }
            stay += str(v, "stay").equals("1") ? 1 : 0;
            drive += str(v, "drive").equals("1") ? 1 : 0;
            if (!str(v, "endtime").isEmpty()) {
                long m = Duration.between(LocalDateTime.parse(str(v, "starttime"), Store.SECOND),
                        LocalDateTime.parse(str(v, "endtime"), Store.SECOND)).toMinutes();
                timed++;
                minutes += m;
                longOnes += m >= 30 ? 1 : 0;
            }
        }
        for (JsonObject f : written(r, uids)) {
            String result = str(f, "f_result");
            if (result.equals("2")) {
                orders.add(str(f, "f_clientid"));
            }
            if (result.equals("2") || result.equals("3")) {
                deals.add(str(f, "f_clientid"));
            }
        }
        int again = 0;
        for (String client : clients) {
            again += r.store.where("visits", "client_id", client).size() >= 2 ? 1 : 0;
        }
        List<JsonObject> made = made(r, uids);
        long arrived = made.stream().filter(a -> !str(a, "arrivals").equals("1")).count();
        int n = visits.size();
        int delivered = incars(r, uids).size();
        JsonObject f = new JsonObject();
        f.addProperty("value11", n);
        f.addProperty("value12", orders.size());
        f.addProperty("value13", delivered);
        f.addProperty("value14", rate(deals.size(), clients.size()));
        f.addProperty("value15", (int) Math.round(rate(firstDeals, firsts)));
        f.addProperty("value16", rate(again, clients.size()));
        f.addProperty("value17", stay);
        f.addProperty("value18", drive);
        f.addProperty("value19", rate(stay, n));
        f.addProperty("value110", rate(drive, n));
        f.addProperty("value111", (timed == 0 ? 0 : Math.round((double) minutes / timed)) + "分钟");
        f.addProperty("value112", (int) Math.round(rate(longOnes, timed)));
        f.addProperty("value113", (int) Math.round(rate(delivered, n)));
        f.addProperty("value114", made.size());
        f.addProperty("value115", rate(arrived, made.size()));
        f.addProperty("minutes", timed == 0 ? 0 : (double) minutes / timed);
        return f;
    }

    /** part / whole × 100 to one decimal; 0 for an empty whole. */
    private static double rate(long part, long whole) {
        return whole == 0 ? 0 : Math.round(part * 1000.0 / whole) / 10.0;
    }

    private static List<JsonObject> visits(Request r, Collection<String> uids) {
        return inPeriod(r, "visits", "uid", uids, "starttime");
    }

    /** Written follow-ups (records) of the period. */
    private static List<JsonObject> written(Request r, Collection<String> uids) {
        List<JsonObject> rows = inPeriod(r, "followups", "f_uid", uids, "f_addtime");
        rows.removeIf(f -> !str(f, "f_status").equals("1"));
        return rows;
    }

    private static List<JsonObject> incars(Request r, Collection<String> uids) {
        return inPeriod(r, "incars", "ic_uid", uids, "ic_addtime");
    }

    /** Appointments made (booked) in the period. */
    private static List<JsonObject> made(Request r, Collection<String> uids) {
        return inPeriod(r, "appointments", "uid", uids, "addtime");
    }

    private static List<JsonObject> inPeriod(Request r, String table, String owner, Collection<String> uids, String time) {
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.store.rows(table)) {
            String t = str(row, time);
            if (uids.contains(str(row, owner)) && t.length() >= 10) {
                LocalDate day = LocalDate.parse(t.substring(0, 10), Store.DAY);
                if (!day.isBefore(today.minusDays(29)) && !day.isAfter(today)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The ids of the shop's advisors. */
    private static List<String> advisorIds(Request r, String sid) {
        List<String> ids = new ArrayList<>();
        for (JsonObject u : HomeEndpoints.advisors(r, sid)) {
            ids.add(str(u, "id"));
        }
        return ids;
    }

    /** My appointments: the shop's for a supervisor, my own for an advisor. */
    private static List<JsonObject> appointments(Request r, JsonObject me) {
        return HomeEndpoints.isAdvisor(me) ? r.store.where("appointments", "uid", str(me, "id"))
                : r.store.where("appointments", "sid", str(me, "sid"));
    }

    /** The distinct days of the rows' dates as {years, months, dates}, unpadded. */
    private static JsonArray days(List<JsonObject> rows, String field) {
        Set<LocalDate> days = new TreeSet<>();
        for (JsonObject row : rows) {
            days.add(LocalDate.parse(str(row, field).substring(0, 10), Store.DAY));
        }
        JsonArray list = new JsonArray();
        for (LocalDate day : days) {
            JsonObject d = new JsonObject();
            d.addProperty("years", String.valueOf(day.getYear()));
            d.addProperty("months", String.valueOf(day.getMonthValue()));
            d.addProperty("dates", String.valueOf(day.getDayOfMonth()));
            list.add(d);
        }
        return list;
    }

    private static boolean within(String value, LocalDateTime from, LocalDateTime to) {
        LocalDateTime t = moment(value, false);
        return t != null && (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> str(row, field)).reversed());
        return sorted;
    }

    /** A new unread message (stored) to the user: type, text, and the id of what it is about. */
    static void message(Request r, String uid, String type, String content, String pid) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("addtime", Store.now());
        m.addProperty("read", "1");
        m.addProperty("pid", pid);
        r.store.insert("messages", m);
    }
}
