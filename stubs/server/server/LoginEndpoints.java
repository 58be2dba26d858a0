package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Random;

import static server.Store.copy;
import static server.Store.str;

/** Api/Login/*: login by phone and password, auto-login by token, SMS code and password reset. */
final class LoginEndpoints {
    private static final Random RANDOM = new Random();

    private LoginEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Api/Login/login", r -> {
            JsonObject user = userByPhone(r, r.require("phone", "手机号不能为空"));
            if (!str(user, "pwd").equals(r.param("pwd"))) {
                throw new StubServer.Refusal("密码错误");
            }
            return loginInfo(r, user, r.store.issueToken(user));
        });
        server.route("Api/Login/auto_login", r -> {
            JsonObject user = r.user();
            if (str(user, "is_type").equals("1")) {
                throw new StubServer.Refusal("您的账号已被禁用");
            }
            return loginInfo(r, user, r.param("token"));
        });
        server.route("Api/Login/sendsms", r -> {
            String phone = r.require("phone", "手机号不能为空");
            userByPhone(r, phone);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", code);
            sms.addProperty("expires", LocalDateTime.now().plusMinutes(10).format(Store.MINUTE));
            r.store.table("sms").add(sms);
            System.out.println("[server] SMS to " + phone + ": 验证码 " + code);
            return "发送成功";
        });
        server.route("Api/Login/forget", r -> {
            String phone = r.require("phone", "手机号不能为空");
            JsonObject user = userByPhone(r, phone);
            JsonObject sms = null;
            for (JsonObject s : r.store.where("sms", "phone", phone)) {
                sms = s;
            }
            if (sms == null || !str(sms, "code").equals(r.param("code"))
                    || LocalDateTime.parse(str(sms, "expires"), Store.MINUTE).isBefore(LocalDateTime.now())) {
                throw new StubServer.Refusal("验证码错误");
            }
            user.addProperty("pwd", r.require("password", "密码不能为空"));
            r.store.delete("sms", sms);
            return loginInfo(r, user, r.store.issueToken(user));
        });
    }

    private static JsonObject userByPhone(Request r, String phone) {
        JsonObject user = r.store.find("users", "phone", phone);
        if (user == null) {
            throw new StubServer.Refusal("该手机号未注册");
        }
        return user;
    }

    private static JsonObject loginInfo(Request r, JsonObject user, String token) {
        JsonObject info = copy(user, "id", "sid", "name", "phone", "job", "is_type");
        info.addProperty("token", token);
        return info;
    }
}
