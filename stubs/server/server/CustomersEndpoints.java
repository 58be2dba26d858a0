package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import static server.Store.copyInto;
import static server.Store.cut;
import static server.Store.latest;
import static server.Store.str;

/**
 * Customers tab: the 保客 / 战败 / 低意向 lists (Api/Message/save_client, defeat, Low_intention) and the shop's
 * client list Api/Mine/client_list (search and the client pickers of the home and mine tabs).
 */
final class CustomersEndpoints {
    private CustomersEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Api/Message/save_client", r -> tabList(r, c -> str(c, "result").equals("3"), (c, row) -> {
            JsonObject incar = latest(r.store.where("incars", "ic_clientid", str(c, "id")), "ic_addtime");
            row.addProperty("ic_cartype", incar == null ? str(c, "intention_cartype") : str(incar, "ic_cartype"));
            row.addProperty("ic_addtime", incar == null ? str(c, "addtime") : str(incar, "ic_addtime"));
        }));
        server.route("Api/Message/defeat", r -> tabList(r, c -> str(c, "level").equals("F"), (c, row) -> {
            JsonObject defeat = latest(r.store.where("defeats", "d_clientid", str(c, "id")), "d_addtime");
            row.addProperty("ic_cartype", str(c, "intention_cartype"));
            row.addProperty("ic_addtime", defeat == null ? str(c, "addtime") : cut(str(defeat, "d_addtime"), 16));
        }));
        server.route("Api/Message/Low_intention", r -> tabList(r,
                c -> str(c, "level").equals("4") || str(c, "level").equals("5"), (c, row) -> {
                    row.addProperty("ic_cartype", str(c, "intention_cartype"));
                    row.addProperty("ic_addtime", str(c, "addtime"));
                }));
        server.route("Api/Mine/client_list", CustomersEndpoints::clientList);
    }

    /** One page of the filed clients in the caller's scope that the test picks, as {list[...]}. */
    private static JsonObject tabList(Request r, Predicate<JsonObject> test, BiConsumer<JsonObject, JsonObject> car) {
        JsonObject me = r.user();
        boolean shop = !HomeEndpoints.isAdvisor(me);
        List<JsonObject> clients = new ArrayList<>();
        for (JsonObject c : filed(r, str(me, "sid"))) {
            if ((shop || str(c, "uid").equals(str(me, "id"))) && test.test(c)) {
                clients.add(c);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : r.page(clients)) {
            JsonObject row = new JsonObject();
            row.addProperty("members_name", str(r.store.find("users", "id", str(c, "uid")), "name"));
            copyInto(row, c, "photo", "sex", "name", "phone", "source");
            car.accept(c, row);
            row.addProperty("client_id", str(c, "id"));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** Api/Mine/client_list {sid, uid, name, page, size, type}: one row shape that every caller's bean reads. */
    private static JsonArray clientList(Request r) {
        JsonObject owner = r.store.find("users", "id", r.param("uid"));
        boolean own = HomeEndpoints.isAdvisor(owner);
        String name = r.param("name", "");
        String type = r.param("type", "1");
        List<JsonObject> clients = new ArrayList<>();
        for (JsonObject c : filed(r, r.param("sid"))) {
            boolean typed = type.equals("2") ? str(c, "level").equals("F")
                    : !type.equals("3") || !(str(c, "level").equals("F") || str(c, "result").equals("3"));
            if ((!own || str(c, "uid").equals(str(owner, "id"))) && typed
                    && (str(c, "name").contains(name) || str(c, "phone").contains(name))) {
                clients.add(c);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : r.page(clients)) {
            JsonObject row = new JsonObject();
            row.addProperty("client_id", str(c, "id"));
            copyInto(row, c, "name", "sex", "phone", "photo", "intention_cartype", "level", "source", "cdid", "addtime");
            JsonObject visit = latest(r.store.where("visits", "client_id", str(c, "id")), "starttime");
            String since = visit == null ? str(c, "addtime") : str(visit, "starttime");
            row.addProperty("time", ChronoUnit.DAYS.between(LocalDate.parse(since.substring(0, 10)), LocalDate.now()));
            row.addProperty("members_name", str(r.store.find("users", "id", str(c, "uid")), "name"));
            list.add(row);
        }
        return list;
    }

    /** The filed clients of a shop (camera-only persons have no addtime), newest first. */
    private static List<JsonObject> filed(Request r, String sid) {
        List<JsonObject> clients = new ArrayList<>();
        for (JsonObject c : r.store.where("clients", "sid", sid)) {
            if (!str(c, "addtime").isEmpty()) {
                clients.add(c);
            }
        }
        clients.sort(Comparator.comparing((JsonObject c) -> str(c, "addtime")).reversed());
        return clients;
    }
}
