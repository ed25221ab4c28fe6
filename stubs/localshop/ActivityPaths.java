package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The merchant office's {@code Activity/...} paths: which of the shop's goods are in each of its
 * activities, adding and removing them, and the full-reduction rules. Activity types ({@code
 * activity_type}): "1" discount, "2" full reduction (with {@code full2cut_rule_id}), "3" free
 * shipping, "4" the shop's hot sale, "5" a special of the mall (with {@code spe_id}), "6" one of
 * the shop's homepage sections (with {@code shop_stn_id}).
 *
 * <p>Types 1-4 are kept in the goods' own "activity" ({@link MallData}), which the malls read:
 * {@code discount} (the rate, 0.85 for 8.5折) with {@code limit_quantity}, {@code full}/{@code cut}
 * with {@code full2cut_rule_id}, {@code freight_free} "1", {@code shop_hot} "1". Type 5 is the
 * special's {@code goods_ids} ("specials"), type 6 the section's ({@link ShopGoodsPaths}). A goods
 * with full/cut but no rule id belongs to the shop's rule of the same amounts. Seed data:
 * <pre>
 * "full2cut_rules": [{"id", "shop_id", "full", "cut"}]
 * </pre>
 */
final class ActivityPaths {

    static final String RULES = "full2cut_rules";

    private ActivityPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Activity/getActivityGoods", req -> activityGoods(s.data(), req));
        s.api("Activity/getCanJoinGoods", req -> canJoinGoods(s.data(), req));
        s.api("Activity/joinActivity", req -> join(s.data(), req));
        s.api("Activity/removeFromActivity", req -> remove(s.data(), req));
        s.api("Activity/full2cutRules", req -> rules(s.data(), req));
        s.api("Activity/setFull2cutRule", req -> setRule(s.data(), req));
        s.api("Activity/delFull2cutRule", req -> delRule(s.data(), req));
        s.api("Activity/specials", req -> specials(s.data(), req));
    }

    private static String str(JsonObject o, String k) {
        return ShopData.str(o, k, "");
    }

    /** The goods' "activity", made when missing. */
    static JsonObject activityOf(JsonObject g) {
        JsonElement a = g.get("activity");
        if (a == null || !a.isJsonObject()) {
            JsonObject o = new JsonObject();
            g.add("activity", o);
            return o;
        }
        return a.getAsJsonObject();
    }

    /** The price a goods is sold at before its activities: points in the points mall, else cash. */
    private static BigDecimal basePrice(JsonObject g) {
        return MallData.POINTS.equals(MallData.mallOf(g)) ? MallData.itgPrice(g, null) : MallData.price(g, null);
    }

    /** What the activity is about: the rule, special or section named by the request (null for types 1, 3, 4). */
    private static final class Target {
        String type;
        JsonObject rule;
        JsonObject special;
        JsonObject section;
    }

    private static Target target(ShopData data, JsonObject shop, Request req) throws ShopException {
        Target t = new Target();
        t.type = req.param("activity_type", "").trim();
        switch (t.type) {
            case "1":
            case "3":
            case "4":
                break;
            case "2":
                t.rule = rule(data, shop, req.param("full2cut_rule_id"));
                break;
            case "5":
                t.special = special(data, shop, req.param("spe_id"));
                break;
            case "6":
                t.section = ShopGoodsPaths.section(data, shop, req.param("shop_stn_id"));
                break;
            default:
                throw new ShopException("参数错误: activity_type");
        }
        return t;
    }

    private static boolean contains(JsonObject holder, String goodsId) {
        for (JsonElement e : MallData.arrayOf(holder.get("goods_ids"))) {
            if (goodsId.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Whether a goods is in the activity. */
    private static boolean in(JsonObject g, Target t) {
        JsonObject a = activityOf(g);
        switch (t.type) {
            case "1":
                return MallData.isDiscount(g);
            case "2":
                return inRule(g, t.rule);
            case "3":
                return "1".equals(str(a, "freight_free"));
            case "4":
                return "1".equals(str(a, "shop_hot"));
            case "5":
                return contains(t.special, str(g, "id"));
            default:
                return contains(t.section, str(g, "id"));
        }
    }

    static boolean inRule(JsonObject g, JsonObject rule) {
        JsonObject a = activityOf(g);
        String ruleId = str(a, "full2cut_rule_id");
        if (!ruleId.isEmpty()) {
            return ruleId.equals(str(rule, "id"));
        }
        return !str(a, "full").isEmpty() && MallData.decimal(str(a, "full")).compareTo(MallData.decimal(str(rule, "full"))) == 0
                && MallData.decimal(str(a, "cut")).compareTo(MallData.decimal(str(rule, "cut"))) == 0;
    }

    /**
     * Params shop_id, activity_type and its target, p: the goods in it, {goods_id, goods_name,
     * cover_path, price, activity: {price (after the discount), original_price, discount (折, ""
     * without one), limit_quantity, is_discount "1"|"0"}}.
     */
    static JsonObject activityGoods(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        Target t = target(data, shop, req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject g : ShopGoodsPaths.shopGoods(data, shop)) {
            if (in(g, t)) {
                rows.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : MallData.pageOf(rows, MallData.page(req))) {
            BigDecimal base = basePrice(g);
            BigDecimal rate = MallData.discountRate(g);
            JsonObject a = new JsonObject();
            a.addProperty("price", MallData.money(base.multiply(rate)));
            a.addProperty("original_price", MallData.money(base));
            a.addProperty("discount", MallData.isDiscount(g) ? MallData.plain(rate.multiply(BigDecimal.TEN)) : "");
            a.addProperty("limit_quantity", ShopData.str(activityOf(g), "limit_quantity", "0"));
            a.addProperty("is_discount", MallData.isDiscount(g) ? "1" : "0");
            JsonObject row = new JsonObject();
            row.addProperty("goods_id", str(g, "id"));
            row.addProperty("goods_name", str(g, "name"));
            row.addProperty("cover_path", req.abs(str(g, "cover")));
            row.addProperty("price", MallData.money(base));
            row.add("activity", a);
            list.add(row);
        }
        return MallData.listOf(list);
    }

    /**
     * Params as activityGoods plus goods_name (part of the name): the shop's goods on sale that are
     * not in it yet, {goods_id, goods_name, cover_path, price, original_price ("" unless the market
     * price is higher)}.
     */
    static JsonObject canJoinGoods(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        Target t = target(data, shop, req);
        String name = req.param("goods_name", "").trim();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject g : ShopGoodsPaths.shopGoods(data, shop)) {
            if (MallData.onSale(g) && !in(g, t) && (name.isEmpty() || str(g, "name").contains(name))) {
                rows.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : MallData.pageOf(rows, MallData.page(req))) {
            BigDecimal base = basePrice(g);
            BigDecimal market = MallData.marketPrice(g);
            JsonObject row = new JsonObject();
            row.addProperty("goods_id", str(g, "id"));
            row.addProperty("goods_name", str(g, "name"));
            row.addProperty("cover_path", req.abs(str(g, "cover")));
            row.addProperty("price", MallData.money(base));
            row.addProperty("original_price", market.compareTo(base) > 0 ? MallData.money(market) : "");
            list.add(row);
        }
        return MallData.listOf(list);
    }

    private static List<JsonObject> goodsParam(ShopData data, JsonObject shop, Request req) throws ShopException {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : req.param("goods_ids", req.param("goods_id", "")).split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(ShopGoodsPaths.shopGoods(data, shop, id.trim()));
            }
        }
        if (out.isEmpty()) {
            throw new ShopException("请选择商品");
        }
        return out;
    }

    /**
     * Puts goods_ids ("a,b") in the activity. A discount also takes discount (折, above 0 and below
     * 10: "8.5" is 8.5折) and limit_quantity (per order, empty or 0: no limit); joining again changes
     * them.
     */
    static Object join(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        Target t = target(data, shop, req);
        List<JsonObject> goods = goodsParam(data, shop, req);
        BigDecimal rate = null;
        String limit = "0";
        if ("1".equals(t.type)) {
            BigDecimal d;
            try {
                d = new BigDecimal(req.param("discount", "").trim());
            } catch (NumberFormatException e) {
                throw new ShopException("请输入正确的折扣（0-10之间）");
            }
            if (d.signum() <= 0 || d.compareTo(BigDecimal.TEN) >= 0) {
                throw new ShopException("请输入正确的折扣（0-10之间）");
            }
            rate = d.divide(BigDecimal.TEN, 4, RoundingMode.HALF_UP).stripTrailingZeros();
            String l = req.param("limit_quantity", "").trim();
            if (!l.isEmpty() && !l.matches("\\d{1,6}")) {
                throw new ShopException("限购数量须为数字");
            }
            limit = l.isEmpty() ? "0" : String.valueOf(Long.parseLong(l));
        }
        for (JsonObject g : goods) {
            JsonObject a = activityOf(g);
            switch (t.type) {
                case "1":
                    a.addProperty("discount", rate.toPlainString());
                    a.addProperty("limit_quantity", limit);
                    break;
                case "2":
                    a.addProperty("full", str(t.rule, "full"));
                    a.addProperty("cut", str(t.rule, "cut"));
                    a.addProperty("full2cut_rule_id", str(t.rule, "id"));
                    break;
                case "3":
                    a.addProperty("freight_free", "1");
                    break;
                case "4":
                    a.addProperty("shop_hot", "1");
                    break;
                default:
                    JsonObject holder = t.special != null ? t.special : t.section;
                    if (!contains(holder, str(g, "id"))) {
                        JsonArray ids = MallData.arrayOf(holder.get("goods_ids"));
                        ids.add(str(g, "id"));
                        holder.add("goods_ids", ids);
                    }
                    break;
            }
        }
        req.message("1".equals(t.type) ? "折扣已设置" : "添加成功");
        return null;
    }

    /** Takes goods_id out of the activity. */
    static Object remove(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        Target t = target(data, shop, req);
        for (JsonObject g : goodsParam(data, shop, req)) {
            if (!in(g, t)) {
                throw new ShopException("该商品不在活动中");
            }
            JsonObject a = activityOf(g);
            switch (t.type) {
                case "1":
                    a.remove("discount");
                    a.remove("limit_quantity");
                    break;
                case "2":
                    a.remove("full");
                    a.remove("cut");
                    a.remove("full2cut_rule_id");
                    break;
                case "3":
                    a.remove("freight_free");
                    break;
                case "4":
                    a.remove("shop_hot");
                    break;
                default:
                    JsonObject holder = t.special != null ? t.special : t.section;
                    JsonArray ids = new JsonArray();
                    for (JsonElement e : MallData.arrayOf(holder.get("goods_ids"))) {
                        if (!str(g, "id").equals(e.getAsString())) {
                            ids.add(e.getAsString());
                        }
                    }
                    holder.add("goods_ids", ids);
                    break;
            }
        }
        req.message("移除成功");
        return null;
    }

    // ---- full-reduction rules -------------------------------------------------------------------------

    static List<JsonObject> rulesOf(ShopData data, JsonObject shop) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : MallData.objects(data.array(RULES))) {
            if (ShopAdminPaths.shopId(shop).equals(str(r, "shop_id"))) {
                out.add(r);
            }
        }
        return out;
    }

    static JsonObject rule(ShopData data, JsonObject shop, String id) throws ShopException {
        for (JsonObject r : rulesOf(data, shop)) {
            if (str(r, "id").equals(id == null ? "" : id.trim())) {
                return r;
            }
        }
        throw new ShopException("满减规则不存在");
    }

    /** The shop's rules: {id, full, cut, goods_count}. */
    static JsonObject rules(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        JsonArray list = new JsonArray();
        for (JsonObject r : rulesOf(data, shop)) {
            int n = 0;
            for (JsonObject g : ShopGoodsPaths.shopGoods(data, shop)) {
                n += inRule(g, r) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", str(r, "id"));
            row.addProperty("full", str(r, "full"));
            row.addProperty("cut", str(r, "cut"));
            row.addProperty("goods_count", String.valueOf(n));
            list.add(row);
        }
        return MallData.listOf(list);
    }

    /** Adds (no id) or changes a rule: 满 full 减 cut, 0 < cut < full; its goods follow a change. */
    static Object setRule(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        BigDecimal full = ShopAdminPaths.money(req.param("full"), "", "请输入正确的满减金额");
        BigDecimal cut = ShopAdminPaths.money(req.param("cut"), "", "请输入正确的满减金额");
        if (full.signum() <= 0 || cut.signum() <= 0) {
            throw new ShopException("请输入正确的满减金额");
        }
        if (cut.compareTo(full) >= 0) {
            throw new ShopException("减免金额须小于满足金额");
        }
        String id = req.param("id", "").trim();
        JsonObject r;
        List<JsonObject> members = new ArrayList<JsonObject>();
        if (id.isEmpty()) {
            long next = 0;
            for (JsonObject other : MallData.objects(data.array(RULES))) {
                next = Math.max(next, MallData.number(str(other, "id")));
            }
            r = new JsonObject();
            r.addProperty("id", String.valueOf(next + 1));
            r.addProperty("shop_id", ShopAdminPaths.shopId(shop));
            data.array(RULES).add(r);
            req.message("添加成功");
        } else {
            r = rule(data, shop, id);
            for (JsonObject g : ShopGoodsPaths.shopGoods(data, shop)) {
                if (inRule(g, r)) {
                    members.add(g);
                }
            }
            req.message("保存成功");
        }
        r.addProperty("full", MallData.money(full));
        r.addProperty("cut", MallData.money(cut));
        for (JsonObject g : members) {
            JsonObject a = activityOf(g);
            a.addProperty("full", str(r, "full"));
            a.addProperty("cut", str(r, "cut"));
            a.addProperty("full2cut_rule_id", str(r, "id"));
        }
        return null;
    }

    /** Deletes a rule; its goods leave the full reduction. */
    static Object delRule(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        JsonObject r = rule(data, shop, req.param("id"));
        for (JsonObject g : ShopGoodsPaths.shopGoods(data, shop)) {
            if (inRule(g, r)) {
                JsonObject a = activityOf(g);
                a.remove("full");
                a.remove("cut");
                a.remove("full2cut_rule_id");
            }
        }
        data.array(RULES).remove(r);
        req.message("删除成功");
        return null;
    }

    // ---- specials ----------------------------------------------------------------------------------

    static JsonObject special(ShopData data, JsonObject shop, String id) throws ShopException {
        JsonObject sp = data.byId(MallData.SPECIALS, id);
        if (sp == null || !MallData.mallOf(sp).equals(ShopData.str(shop, "mall_type", MallData.POINTS))) {
            throw new ShopException("专题不存在");
        }
        return sp;
    }

    /** The specials of the shop's mall: {spe_id, name, cover_path, goods_count (the shop's goods in it)}. */
    static JsonObject specials(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        JsonArray list = new JsonArray();
        for (JsonObject sp : MallData.objects(data.array(MallData.SPECIALS))) {
            if (!MallData.mallOf(sp).equals(ShopData.str(shop, "mall_type", MallData.POINTS))) {
                continue;
            }
            int n = 0;
            for (JsonObject g : ShopGoodsPaths.shopGoods(data, shop)) {
                n += contains(sp, str(g, "id")) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("spe_id", str(sp, "id"));
            row.addProperty("name", str(sp, "name"));
            row.addProperty("cover_path", req.abs(str(sp, "cover")));
            row.addProperty("goods_count", String.valueOf(n));
            list.add(row);
        }
        return MallData.listOf(list);
    }
}
