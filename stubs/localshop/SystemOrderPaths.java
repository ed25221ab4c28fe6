package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The shop server's {@code System/getReason} (the reasons the refund, complaint and refusal
 * screens offer) and {@code System/getConfig} (texts the platform sets: notices and withdrawal
 * rules).
 *
 * <p>Seed data:
 * <pre>
 * "order_reasons": {"1": ["..."] (申请退款), "2": [...] (投诉), "3": [...] (拒绝退款)}
 * "system_config": {"3": "...", "4": "...", "5": "...", "6": "..."}   by config identifier
 * </pre>
 */
final class SystemOrderPaths {

    static final String REASONS = "order_reasons";
    static final String CONFIG = "system_config";

    private SystemOrderPaths() {
    }

    static void register(final ShopServer s) {
        s.api("System/getReason", req -> reasons(s.data(), req));
        s.api("System/getConfig", req -> config(s.data(), req));
    }

    /** Param {@code type} "1" refund, "2" complaint, "3" refusing a refund: {@code {"list": [{"reason"}]}}. */
    static JsonObject reasons(ShopData data, Request req) throws ShopException {
        String type = req.require("type");
        JsonObject all = data.object(REASONS);
        JsonElement of = all == null ? null : all.get(type);
        if (of == null || !of.isJsonArray()) {
            throw new ShopException("参数错误: type");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : of.getAsJsonArray()) {
            JsonObject r = new JsonObject();
            r.addProperty("reason", e.getAsString());
            list.add(r);
        }
        return MallData.listOf(list);
    }

    /**
     * Param {@code config_identify}: one identifier or a comma list ("3,4"). Answers an object with
     * each asked identifier as a key ({@code {"6": "..."}}); one the platform has not set is "".
     */
    static JsonObject config(ShopData data, Request req) throws ShopException {
        JsonObject all = data.object(CONFIG);
        JsonObject out = new JsonObject();
        for (String id : req.require("config_identify").split(",")) {
            if (!id.trim().isEmpty()) {
                out.addProperty(id.trim(), ShopData.str(all, id.trim(), ""));
            }
        }
        if (out.size() == 0) {
            throw new ShopException("缺少参数: config_identify");
        }
        return out;
    }
}
