package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static server.Store.copy;
import static server.Store.copyInto;
import static server.Store.cut;
import static server.Store.str;

/**
 * The follow-ups tab: due today, all and old clients, one client's follow-up page, calls,
 * hand-overs, the supervisor's voice note; also cameraVisitPost (a push's visitor received).
 */
final class FollowupsEndpoints {
    private static final List<String> FOLLOWUP_FIELDS = Arrays.asList("f_uid", "f_clientid", "f_type", "f_status",
            "f_time", "f_ftcontent", "f_content", "f_addtime", "f_result", "f_level", "f_before_level", "level_status",
            "f_id2", "f_wximg", "f_wxtime", "f_mstarttime", "f_mendtime", "f_mobiletime", "f_record", "f_sound",
            "f_listen_num", "fr_postil", "fr_postil_time", "ic_id", "d_id", "f_project");
    private static final List<String> LEVEL_RANK = Arrays.asList("F", "1", "5", "4", "3", "2", "O", "D");

    private FollowupsEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Api/Adviser/date_all", r -> {
            JsonObject me = r.user();
            String today = Store.today();
            List<JsonObject> due = new ArrayList<>();
            for (JsonObject f : r.store.rows("followups")) {
                JsonObject client = r.store.find("clients", "id", str(f, "f_clientid"));
                boolean mine = HomeEndpoints.isAdvisor(me) ? str(f, "f_uid").equals(str(me, "id")) : inShop(me, client);
                String time = str(f, "f_time");
                if (mine && isOpen(f) && !time.isEmpty() && time.substring(0, 10).compareTo(today) <= 0) {
                    due.add(f);
                }
            }
            due.sort(Comparator.comparing(f -> str(f, "f_time")));
            JsonArray list = new JsonArray();
            for (JsonObject f : r.page(due)) {
                JsonObject client = r.store.find("clients", "id", str(f, "f_clientid"));
                JsonObject row = copy(f, "f_type", "f_status", "f_time", "f_addtime", "f_ftcontent", "f_content");
                row.addProperty("f_id", str(f, "id"));
                row.addProperty("client_id", str(client, "id"));
                row.addProperty("members_name", ownerName(r, client));
                copyInto(row, client, "photo", "sex", "level", "name", "phone", "intention_cartype", "source");
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("counts", String.valueOf(due.size()));
            result.add("list", list);
            return result;
        });
        server.route("Api/Adviser/all", r -> {
            List<JsonObject> clients = clients(r, r.user(), false);
            JsonObject result = new JsonObject();
            result.addProperty("count", String.valueOf(clients.size()));
            result.add("list", clientRows(r, r.page(clients)));
            return result;
        });
        server.route("Api/Adviser/old", r -> {
            JsonObject result = new JsonObject();
            result.add("list", clientRows(r, r.page(clients(r, r.user(), true))));
            return result;
        });
        server.route("Api/Home/followup_details", r -> {
            JsonObject client = r.store.find("clients", "id", r.param("client_id"));
            if (client == null || str(client, "addtime").isEmpty()) {
                throw new StubServer.Refusal("数据不存在");
            }
            JsonObject task = r.store.find("followups", "id", r.param("f_id"));
            if (task == null || !str(task, "f_clientid").equals(str(client, "id"))) {
                task = currentTask(r, client);
            }
            JsonObject detail = copy(client, "name", "photo", "sex", "phone", "intention_cartype", "level", "cdid");
            detail.addProperty("number", dealIndex(str(client, "level")));
            detail.addProperty("f_id", str(task, "id"));
            copyInto(detail, task, "f_id2", "f_type", "f_status", "f_mstarttime", "f_mendtime", "f_record");
            detail.addProperty("mobile_time", str(task, "f_mobiletime"));
            JsonArray list = new JsonArray();
            for (JsonObject record : records(r, client)) {
                list.add(record.has("f_clientid") ? followupRecord(record) : visitRecord(record));
            }
            detail.add("list", list);
            return detail;
        });
        server.route("Api/Home/isFollowupMobile", r -> {
            r.user();
            JsonObject called = null;
            for (JsonObject f : r.store.where("followups", "f_clientid", r.param("client_id"))) {
                if (str(f, "f_status").equals("2")) {
                    called = f;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("f_id", str(called, "id"));
            data.addProperty("f_clientid", str(called, "f_clientid"));
            JsonObject result = new JsonObject();
            result.addProperty("status", called == null ? 2 : 1);
            result.add("data", data);
            return result;
        });
        server.route("Api/Home/CallMobie", r -> {
            JsonObject f = r.store.find("followups", "id", r.param("id"));
            if (f == null) {
                JsonObject client = r.store.find("clients", "id", r.param("client_id"));
                if (client == null) {
                    throw new StubServer.Refusal("客户不存在");
                }
                f = newFollowup(r.param("uid", str(client, "uid")), str(client, "id"));
                f.addProperty("f_time", LocalDateTime.now().format(Store.MINUTE));
                r.store.insert("followups", f);
            }
            f.addProperty("f_status", "2");
            f.addProperty("f_type", "1");
            f.addProperty("f_mstarttime", LocalDateTime.now().format(Store.MINUTE));
            f.addProperty("f_addtime", Store.now());
            f.addProperty("f_mobiletime", "0");
            String name = str(r.store.find("clients", "id", str(f, "f_clientid")), "name");
            MineEndpoints.message(r, str(f, "f_uid"), "5", "您与客户 " + name + " 的通话已结束，请添加跟进记录", str(f, "id"));
            return r.param("tophone", "");
        });
        server.route("Api/Home/cameraVisitPost", r -> {
            JsonObject me = r.user();
            JsonObject capture = PushEndpoints.latestToday(r, r.param("client_id"), false);
            if (capture == null) {
                throw new StubServer.Refusal("客户今日未到店");
            }
            if (!str(capture, "vid").isEmpty() && !str(capture, "uid").equals(str(me, "id"))) {
                throw new StubServer.Refusal("客户已被接待");
            }
            if (str(capture, "vid").isEmpty()) {
                JsonObject visit = ReceptionEndpoints.startVisit(r, me, str(capture, "client_id"),
                        HomeEndpoints.time(capture, "timestamp").format(Store.SECOND));
                capture.addProperty("vid", str(visit, "id"));
                capture.addProperty("uid", str(me, "id"));
                ReceptionEndpoints.arrive(r, str(capture, "client_id"), str(visit, "starttime"), "3");
            }
            JsonObject result = new JsonObject();
            result.addProperty("vid", str(capture, "vid"));
            return result;
        });
        server.route("Api/Message/ad_user", r -> {
            JsonObject me = r.user();
            List<JsonObject> advisors = HomeEndpoints.advisors(r, str(me, "sid"));
            advisors.remove(me);
            JsonArray result = new JsonArray();
            for (JsonObject u : r.page(advisors)) {
                result.add(copy(u, "id", "name"));
            }
            return result;
        });
        server.route("Api/Home/adminDeliverClient", r -> {
            JsonObject me = r.user();
            String uid = r.require("uid", "请选择顾问");
            List<JsonObject> clients = new ArrayList<>();
            for (String id : r.require("client_id", "请选择客户").split(",")) {
                JsonObject client = r.store.find("clients", "id", id.trim());
                if (!id.trim().isEmpty() && (client == null || !inShop(me, client))) {
                    throw new StubServer.Refusal("客户不存在");
                } else if (client != null) {
                    clients.add(client);
                }
            }
            if (clients.isEmpty()) {
                throw new StubServer.Refusal("请选择客户");
            }
            for (JsonObject client : clients) {
                handOver(r, client, uid);
                MineEndpoints.message(r, uid, "2", str(me, "name") + " 将客户 " + str(client, "name") + " 转交给您", "");
            }
            return new StubServer.Reply("ok", "转交成功");
        });
        server.route("Api/Mine/postilPost", r -> {
            r.user();
            JsonObject record = r.store.find("1".equals(r.param("fr_type")) ? "visits" : "followups", "id", r.param("fr_id"));
            if (record == null) {
                throw new StubServer.Refusal("记录不存在");
            }
            record.addProperty("fr_postil", r.require("url", "请先录音"));
            record.addProperty("fr_postil_time", r.param("postil_time", "0"));
            return new StubServer.Reply("批注成功", "批注成功");
        });
    }

    private static boolean inShop(JsonObject me, JsonObject client) {
        return client != null && str(client, "sid").equals(str(me, "sid"));
    }

    /** An open follow-up task: not written yet (0), or its call is under way (2). */
    static boolean isOpen(JsonObject f) {
        return str(f, "f_status").equals("0") || str(f, "f_status").equals("2");
    }

    /** Filed clients (an advisor's own, or the shop's for others), sorted by the type parameter; old: filed over 30 days ago. */
    private static List<JsonObject> clients(Request r, JsonObject me, boolean old) {
        String before = LocalDate.now().minusDays(30).format(Store.DAY);
        List<JsonObject> clients = new ArrayList<>();
        for (JsonObject c : r.store.rows("clients")) {
            String addtime = str(c, "addtime");
            boolean mine = HomeEndpoints.isAdvisor(me) ? str(c, "uid").equals(str(me, "id")) : inShop(me, c);
            if (mine && !addtime.isEmpty() && (!old || addtime.substring(0, 10).compareTo(before) < 0)) {
                clients.add(c);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> str(c, "addtime")).reversed();
        switch (r.param("type", "1")) {
            case "2":
                clients.sort(Comparator.comparing((JsonObject c) -> str(c, "intention_cartype")).thenComparing(newest));
                break;
            case "3":
                clients.sort(Comparator.comparing((JsonObject c) -> -rank(str(c, "level"))).thenComparing(newest));
                break;
            default:
                clients.sort(newest);
        }
        return clients;
    }

    private static JsonArray clientRows(Request r, List<JsonObject> clients) {
        JsonArray list = new JsonArray();
        for (JsonObject c : clients) {
            JsonObject row = copy(c, "photo", "sex", "source", "level", "name", "phone", "intention_cartype", "addtime");
            row.addProperty("members_name", ownerName(r, c));
            List<JsonObject> records = records(r, c);
            row.addProperty("level_status", records.isEmpty() ? "" : str(records.get(0), "level_status"));
            row.addProperty("client_id", str(c, "id"));
            row.addProperty("f_id", str(currentTask(r, c), "id"));
            list.add(row);
        }
        return list;
    }

    /** Level rank: F 0, none and N 1, C 2, B 3, A 4, H 5, O 6, D/OD 7. */
    static int rank(String level) {
        return level.isEmpty() ? 1 : LEVEL_RANK.indexOf(level.equals("OD") ? "D" : level);
    }

    /** From the client's level before to its level after: "1" rose, "2" fell, "3" unchanged; "" when none before. */
    static String levelStatus(String before, String after) {
        if (before.isEmpty()) {
            return "";
        }
        int change = Integer.compare(rank(after), rank(before));
        return change > 0 ? "1" : change < 0 ? "2" : "3";
    }

    /** Deal index by level, as "0.<digit>". */
    private static String dealIndex(String level) {
        switch (level) {
            case "2":
                return "0.8";
            case "3":
                return "0.6";
            case "4":
                return "0.4";
            case "5":
                return "0.2";
            case "1":
                return "0.3";
            case "O":
            case "D":
            case "OD":
                return "0.9";
            default:
                return "0.0";
        }
    }

    /** The earliest open follow-up; else the latest written one; else null. */
    static JsonObject currentTask(Request r, JsonObject client) {
        JsonObject open = null;
        JsonObject written = null;
        for (JsonObject f : r.store.where("followups", "f_clientid", str(client, "id"))) {
            if (isOpen(f) && (open == null || str(f, "f_time").compareTo(str(open, "f_time")) < 0)) {
                open = f;
            } else if (str(f, "f_status").equals("1") && (written == null
                    || str(f, "f_addtime").compareTo(str(written, "f_addtime")) > 0)) {
                written = f;
            }
        }
        return open != null ? open : written;
    }

    /** Written follow-ups and visits with an outcome, newest first. */
    private static List<JsonObject> records(Request r, JsonObject client) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject f : r.store.where("followups", "f_clientid", str(client, "id"))) {
            if (str(f, "f_status").equals("1")) {
                records.add(f);
            }
        }
        for (JsonObject v : r.store.where("visits", "client_id", str(client, "id"))) {
            if (!str(v, "result").isEmpty()) {
                records.add(v);
            }
        }
        records.sort(Comparator.comparing((JsonObject x) -> str(x, x.has("f_clientid") ? "f_addtime" : "starttime")).reversed());
        return records;
    }

    private static JsonObject followupRecord(JsonObject f) {
        JsonObject data = new JsonObject();
        data.addProperty("id", str(f, "id"));
        data.addProperty("f_id", str(f, "id"));
        copyInto(data, f, "f_type", "f_wxtime", "f_mstarttime", "level_status");
        data.addProperty("level", str(f, "f_level"));
        data.addProperty("result", str(f, "f_result"));
        data.addProperty("all_type", Integer.parseInt(str(f, "f_type")));
        data.addProperty("time", str(f, "f_addtime"));
        return record(str(f, "id"), str(f, "f_clientid"), "2", str(f, "f_addtime"), f, str(f, "f_level"), str(f, "f_before_level"), data);
    }

    private static JsonObject visitRecord(JsonObject v) {
        JsonObject data = new JsonObject();
        data.addProperty("id", str(v, "id"));
        data.addProperty("f_id", str(v, "f_id"));
        data.addProperty("f_type", "3");
        data.addProperty("f_wxtime", "");
        data.addProperty("f_mstarttime", "");
        copyInto(data, v, "level", "result", "level_status");
        data.addProperty("all_type", 3);
        data.addProperty("time", str(v, "starttime"));
        return record(str(v, "id"), str(v, "client_id"), "1", str(v, "starttime"), v, str(v, "level"), "", data);
    }

    private static JsonObject record(String id, String clientId, String type, String addtime, JsonObject row,
                                     String level, String beforeLevel, JsonObject data) {
        JsonObject record = new JsonObject();
        record.addProperty("fr_id", id);
        record.addProperty("fr_clientid", clientId);
        record.addProperty("fr_type", type);
        record.addProperty("fr_gid", id);
        record.addProperty("fr_addtime", addtime);
        copyInto(record, row, "fr_postil", "fr_postil_time");
        record.addProperty("fr_level", level);
        record.addProperty("fr_before_level", beforeLevel);
        record.add("data", data);
        return record;
    }

    /** A new open follow-up task of the advisor for the client (not stored yet), with every field of the table. */
    static JsonObject newFollowup(String uid, String clientId) {
        JsonObject f = new JsonObject();
        for (String key : FOLLOWUP_FIELDS) {
            f.addProperty(key, "");
        }
        f.addProperty("f_uid", uid);
        f.addProperty("f_clientid", clientId);
        f.addProperty("f_status", "0");
        f.addProperty("f_addtime", Store.now());
        f.addProperty("f_mobiletime", "0");
        f.addProperty("f_listen_num", "0");
        return f;
    }

    /** The next task the form plans (follow, nexttime, strategy, content), stored. */
    static JsonObject nextTask(Request r, String uid, String clientId) {
        JsonObject task = newFollowup(uid, clientId);
        task.addProperty("f_type", r.param("follow", ""));
        task.addProperty("f_time", cut(r.param("nexttime"), 16));
        task.addProperty("f_ftcontent", r.param("strategy", ""));
        task.addProperty("f_content", r.param("content", ""));
        return r.store.insert("followups", task);
    }

    /** Hands the client over to the advisor, with its open follow-ups and its appointments not reached yet. */
    static void handOver(Request r, JsonObject client, String uid) {
        client.addProperty("uid", uid);
        for (JsonObject f : r.store.where("followups", "f_clientid", str(client, "id"))) {
            if (isOpen(f)) {
                f.addProperty("f_uid", uid);
            }
        }
        for (JsonObject a : r.store.where("appointments", "client_id", str(client, "id"))) {
            if (str(a, "arrivals").equals("1")) {
                a.addProperty("uid", uid);
            }
        }
    }

    private static String ownerName(Request r, JsonObject client) {
        return str(r.store.find("users", "id", str(client, "uid")), "name");
    }
}
