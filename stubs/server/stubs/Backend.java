// Stand-in for the app's backend (accounts, plans, billing, cards, config). Billing never takes money:
// every order stays unpaid unless a test itself calls pay(memo).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class Backend extends StubServer {

    public final JsonArray users;
    public final JsonArray cards;
    /** Orders by memo: the order's creation time, or -1 once paid. */
    public final Map<String, Long> orders = new HashMap<>();
    /** Live login tokens (users.json's own tokens, then one per login) and their users. */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** Recharge orders by memo: the money and the user it is credited to once paid. */
    final Map<String, Object[]> recharges = new HashMap<>();

    public Backend() throws Exception {
        super("backend");
        users = JsonParser.parseString(read("users.json")).getAsJsonArray();
        cards = JsonParser.parseString(read("cards.json")).getAsJsonArray();
        for (JsonElement user : users) sessions.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject());
    }

    /** Only a test calls this: marks an order paid. */
    public synchronized void pay(String memo) {
        orders.put(memo, -1L);
        Object[] recharge = recharges.remove(memo);
        if (recharge == null) return;
        JsonObject user = (JsonObject) recharge[1];
        user.addProperty("balance", String.format("%.2f", user.get("balance").getAsDouble() + Double.parseDouble((String) recharge[0])));
    }

    @Override
    protected synchronized Object route(String path, Map<String, String> params, Map<String, String> headers) {
        String token = params.containsKey("token") ? params.get("token") : headers.get("token");
        JsonObject user = sessions.get(token);
        switch (path) {
            case "api/user/login":
                user = find("username", params.get("username"));
                if (user == null || !user.get("password").getAsString().equals(params.get("password"))) return reply(0, "用户名或密码错误");
                JsonObject login = reply(1, "登录成功");
                token = user.get("token").getAsString() + System.nanoTime();
                sessions.put(token, user);
                login.add("data", obj("token", token));
                return login;
            case "api/user/info":
                if (user == null) return reply(401, "请先登录");
                JsonObject info = reply(1, "");
                JsonObject data = new JsonObject();
                data.add("user", user);
                info.add("data", data);
                return info;
            case "api/user/logout":
                return sessions.remove(token) == null ? reply(0, "未登录") : reply(1, "已退出");
            case "api/group/upgradeGroup":
                if (user == null) return reply(401, "请先登录");
                JsonObject group = group(params.get("groupId"));
                double balance = user.get("balance").getAsDouble(), price = group == null ? 0 : group.get("price").getAsDouble();
                if (group == null || price > balance) return reply(0, "余额不足");
                user.addProperty("balance", String.format("%.2f", balance - price));
                user.addProperty("endTime", user.get("endTime").getAsLong() + group.get("days").getAsLong() * 86400);
                return reply(1, "升级成功");
            case "api/card/redeem":
                if (user == null) return reply(401, "请先登录");
                for (JsonElement card : cards) {
                    JsonObject c = card.getAsJsonObject();
                    if (c.get("code").getAsString().equalsIgnoreCase(params.get("code")) && !c.has("used")) {
                        c.addProperty("used", true);
                        user.addProperty("endTime", user.get("endTime").getAsLong() + c.get("days").getAsLong() * 86400);
                        return reply(1, "兑换成功");
                    }
                }
                return reply(0, "卡密无效");
            case "index/Recharge/submit":
                String memo = params.get("memo");
                orders.putIfAbsent(memo, System.currentTimeMillis());
                if (user != null) recharges.putIfAbsent(memo, new Object[]{params.get("money"), user});
                String channel = "alipay".equals(params.get("paytype")) ? "支付宝" : "微信";
                return "<html><body><p>" + channel + "扫码支付 " + params.get("money") + "元</p>"
                        + "<img src=\"/qrcode/build?text=" + url() + "pay/" + memo + "\"></body></html>";
            case "api/order/status":
                Long state = orders.get(params.get("memo"));
                if (state == null || state > 0 && System.currentTimeMillis() - state > 5 * 60 * 1000) return "5000";
                return state < 0 ? reply(1, "已支付") : reply(0, "未支付");
            default:
                return null;
        }
    }

    private JsonObject find(String field, String value) {
        for (JsonElement user : users) if (user.getAsJsonObject().get(field).getAsString().equals(value)) return user.getAsJsonObject();
        return null;
    }

    private JsonObject group(String id) {
        try {
            for (JsonElement group : JsonParser.parseString(read("api/group/index.json")).getAsJsonObject().getAsJsonArray("list")) {
                if (group.getAsJsonObject().get("id").getAsString().equals(id)) return group.getAsJsonObject();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }
}
