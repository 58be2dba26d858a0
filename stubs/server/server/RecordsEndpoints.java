package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import static server.Store.copy;
import static server.Store.copyInto;
import static server.Store.cut;
import static server.Store.str;

/**
 * Api/Home/{followupPost, followupVisitData, followupVisitUpdata, returnVisitDetails}: the follow-up records
 * (WeChat and phone follow-ups, visits to the store) written, read and updated from the record screens.
 */
final class RecordsEndpoints {
    private static final List<String> INCAR_FIELDS = Arrays.asList("ic_cdid", "ic_cartype", "ic_carcolor",
            "ic_carprice", "ic_carip", "ic_carid", "ic_addtime", "ic_first");
    private static final List<String> DEFEAT_FIELDS = Arrays.asList("d_brand", "d_cartype", "d_shopname", "d_content");

    private RecordsEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Api/Home/returnVisitDetails", r -> {
            JsonObject f = r.row("followups", "f_id", "记录不存在");
            JsonObject out = f.deepCopy();
            out.addProperty("f_id", str(f, "id"));
            JsonObject next = r.store.find("followups", "id", str(f, "f_id2"));
            if (next != null) {
                copyInto(out, next, "f_time", "f_type", "f_ftcontent");
            }
            // CallActivity plays f_record as it comes.
            out.addProperty("f_record", r.server.served(str(f, "f_record")));
            addLinked(r, out, f);
            return out;
        });
        server.route("Api/Home/followupVisitData", r -> {
            JsonObject v = r.row("visits", "vid", "记录不存在");
            JsonObject out = copy(v, "starttime", "endtime", "result", "level", "client_id", "f_content", "fr_postil",
                    "f_id");
            copyInto(out, r.store.find("followups", "id", str(v, "f_id")), "f_type", "f_time", "f_ftcontent");
            JsonObject client = r.store.find("clients", "id", str(v, "client_id"));
            out.addProperty("cdid", str(client, "cdid"));
            out.addProperty("intention_cartype", str(client, "intention_cartype"));
            addLinked(r, out, v);
            return out;
        });
        server.route("Api/Home/followupVisitUpdata", r -> {
            boolean visit = "1".equals(r.param("type"));
            JsonObject target = visit ? r.row("visits", "vid", "记录不存在") : r.row("followups", "f_id", "记录不存在");
            String clientId = str(target, visit ? "client_id" : "f_clientid");
            JsonObject client = r.store.find("clients", "id", clientId);
            boolean latest = target == latestRecord(r.store, clientId);
            String result = r.param("result", str(target, visit ? "result" : "f_result"));
            set(target, visit ? "level" : "f_level", r.param("level"));
            set(target, visit ? "result" : "f_result", r.param("result"));
            set(target, "f_content", r.param("content"));
            if (!visit) {
                set(target, "f_wximg", r.param("f_wximg"));
                set(target, "f_wxtime", cut(r.param("f_wxtime"), 16));
            }
            JsonObject next = r.store.find("followups", "id", r.param("f_id2"));
            if (next != null) {
                set(next, "f_time", cut(r.param("nexttime"), 16));
                set(next, "f_type", r.param("follow"));
                set(next, "f_ftcontent", r.param("strategy"));
            }
            JsonObject ic = r.store.find("incars", "id", str(target, "ic_id"));
            if (ic == null && result.equals("3")) {
                ic = newIncar(r, client, str(target, visit ? "uid" : "f_uid"));
                ic.addProperty("ic_first", r.param("first_order", ""));
                target.addProperty("ic_id", str(ic, "id"));
            }
            if (ic != null) {
                for (String key : INCAR_FIELDS) {
                    set(ic, key, r.param(key));
                }
            }
            JsonObject d = r.store.find("defeats", "id", str(target, "d_id"));
            if (d == null && result.equals("4")) {
                d = newDefeat(r, clientId, str(target, visit ? "uid" : "f_uid"));
                target.addProperty("d_id", str(d, "id"));
            }
            if (d != null) {
                for (String key : DEFEAT_FIELDS) {
                    set(d, key, r.param(key));
                }
            }
            if (latest && client != null) {
                set(client, "level", r.param("level"));
                set(client, "result", r.param("result"));
                setIntention(r, client, r.param("cdid"), r.param("intention_cartype"));
            }
            return new StubServer.Reply("修改成功", "修改成功");
        });
        server.route("Api/Home/followupPost", r -> {
            JsonObject me = r.user();
            String clientId = r.param("client_id", "");
            JsonObject client = r.store.find("clients", "id", clientId);
            if (client == null || str(client, "addtime").isEmpty()) {
                throw new StubServer.Refusal("客户不存在");
            }
            String owner = str(client, "uid").isEmpty() ? str(me, "id") : str(client, "uid");
            JsonObject f = r.store.find("followups", "id", r.param("f_id"));
            if (f == null || !clientId.equals(str(f, "f_clientid")) || str(f, "f_status").equals("1")) {
                f = r.store.insert("followups", FollowupsEndpoints.newFollowup(owner, clientId));
            }
            if (r.params.containsKey("f_wximg")) {
                f.addProperty("f_type", "2");
                f.addProperty("f_wximg", r.param("f_wximg"));
                f.addProperty("f_wxtime", cut(r.param("f_wxtime", ""), 16));
            } else {
                f.addProperty("f_type", "1");
                set(f, "f_mstarttime", cut(r.param("f_mstarttime"), 16));
                set(f, "f_mendtime", cut(r.param("f_mendtime"), 16));
            }
            String result = r.param("result", "");
            String level = r.param("level", result.equals("2") ? "O" : result.equals("4") ? "F" : "");
            f.addProperty("f_status", "1");
            f.addProperty("f_addtime", Store.now());
            f.addProperty("f_result", result);
            f.addProperty("f_level", level);
            f.addProperty("f_before_level", str(client, "level"));
            // An empty level leaves the client's as it was (set below).
            f.addProperty("level_status", FollowupsEndpoints.levelStatus(str(client, "level"),
                    level.isEmpty() ? str(client, "level") : level));
            f.addProperty("f_content", r.param("content", ""));
            set(client, "level", level);
            set(client, "result", result);
            setIntention(r, client, r.param("cdid"), null);
            if (!r.param("nexttime", "").isEmpty() && !result.equals("3")) {
                f.addProperty("f_id2", str(FollowupsEndpoints.nextTask(r, str(f, "f_uid"), clientId), "id"));
            }
            if (result.equals("3")) {
                f.addProperty("ic_id", str(sale(r, client, str(me, "id"), r.param("cdid", "")), "id"));
            }
            if (result.equals("4")) {
                f.addProperty("d_id", str(defeat(r, clientId, str(me, "id")), "id"));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("ismine", str(client, "uid").equals(str(me, "id")) ? 1 : 0);
            return reply;
        });
    }

    /** The delivery and the defeat a record links to, as the beans' ic_* and d_* fields ("" when none). */
    private static void addLinked(Request r, JsonObject out, JsonObject record) {
        JsonObject ic = r.store.find("incars", "id", str(record, "ic_id"));
        out.addProperty("ic_id", str(ic, "id"));
        for (String key : INCAR_FIELDS) {
            out.addProperty(key, str(ic, key));
        }
        JsonObject d = r.store.find("defeats", "id", str(record, "d_id"));
        out.addProperty("d_id", str(d, "id"));
        for (String key : DEFEAT_FIELDS) {
            out.addProperty(key, str(d, key));
        }
    }

    /** The client's newest record: a written follow-up or a visit with a result. */
    private static JsonObject latestRecord(Store store, String clientId) {
        JsonObject latest = null;
        String latestTime = "";
        for (JsonObject f : store.where("followups", "f_clientid", clientId)) {
            if (str(f, "f_status").equals("1") && str(f, "f_addtime").compareTo(latestTime) >= 0) {
                latest = f;
                latestTime = str(f, "f_addtime");
            }
        }
        for (JsonObject v : store.where("visits", "client_id", clientId)) {
            if (!str(v, "result").isEmpty() && str(v, "starttime").compareTo(latestTime) >= 0) {
                latest = v;
                latestTime = str(v, "starttime");
            }
        }
        return latest;
    }

    private static JsonObject newIncar(Request r, JsonObject client, String uid) {
        JsonObject ic = new JsonObject();
        for (String key : INCAR_FIELDS) {
            ic.addProperty(key, "");
        }
        ic.addProperty("ic_clientid", str(client, "id"));
        ic.addProperty("ic_sid", str(client, "sid"));
        ic.addProperty("ic_uid", uid);
        ic.addProperty("ic_addtime", LocalDateTime.now().format(Store.MINUTE));
        ic.addProperty("ic_point", "20");
        return r.store.insert("incars", ic);
    }

    /** A new delivery of the client (stored) with the car the request sends: a record's result 交车. */
    static JsonObject sale(Request r, JsonObject client, String uid, String cdid) {
        JsonObject ic = newIncar(r, client, uid);
        ic.addProperty("ic_cdid", cdid);
        for (String key : new String[]{"cartype", "carcolor", "carprice", "carip", "carid"}) {
            ic.addProperty("ic_" + key, r.param(key, ""));
        }
        return ic;
    }

    /** A new defeat of the client (stored) with the details the request sends: a record's result 战败. */
    static JsonObject defeat(Request r, String clientId, String uid) {
        JsonObject d = newDefeat(r, clientId, uid);
        for (String key : DEFEAT_FIELDS) {
            d.addProperty(key, r.param(key, ""));
        }
        return d;
    }

    /** A new defeat of the client (stored), its details empty. */
    private static JsonObject newDefeat(Request r, String clientId, String uid) {
        JsonObject d = new JsonObject();
        for (String key : DEFEAT_FIELDS) {
            d.addProperty(key, "");
        }
        d.addProperty("d_clientid", clientId);
        d.addProperty("d_uid", uid);
        d.addProperty("d_addtime", Store.now());
        return r.store.insert("defeats", d);
    }

    /** A new intended car: its id and the name, taken from the cars table when the caller sends none. */
    private static void setIntention(Request r, JsonObject client, String cdid, String name) {
        JsonObject car = r.store.find("cars", "id", cdid);
        set(client, "cdid", cdid);
        set(client, "intention_cartype", name == null || name.isEmpty() ? str(car, "cd_name") : name);
    }

    /** Writes a value only when the app sent a non-empty one. */
    private static void set(JsonObject row, String field, String value) {
        if (value != null && !value.isEmpty()) {
            row.addProperty(field, value);
        }
    }
}
