package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop server's {@code cart/...} paths (the cart tab, the cart badge, adding from the goods
 * screens, changing and deleting rows) and the cart lookups the order paths reuse. A cart row
 * belongs to a member and to the mall of its goods; {@link FlowPaths} takes the rows it orders.
 *
 * <p>Seed data read besides {@link MallData}'s and "users":
 * <pre>
 * "carts": [{"cart_id", "m_id", "goods_id", "goods_attr_ids": "101|104" ("" without specs),
 *            "goods_attr_desc": "颜色:红,尺码:M", "quantity", "add_time": "yyyy-MM-dd HH:mm:ss"}]
 * "cart_adverts": [{"mall_type", "img", "target_rule", "param"}]     the cart tab's top banner
 * </pre>
 * A row can be bought when its goods is on sale and, for goods with specs, its value ids still name
 * a SKU; otherwise it is answered with {@code is_on_sale} "0" and left out of totals. Prices are
 * read live from the goods (the discounted price when the goods is on discount).
 */
final class CartPaths {

    static final String CARTS = "carts";
    static final String ADVERTS = "cart_adverts";

    private CartPaths() {
    }

    static void register(final ShopServer s) {
        s.api("cart/getTopAdverts", req -> topAdverts(s.data(), req));
        s.api("cart/cartList", req -> cartList(s.data(), req));
        s.api("cart/getTotal", req -> total(s.data(), req));
        s.api("cart/getQuantityTotal", req -> quantityTotal(s.data(), req));
        s.api("cart/addToCart", req -> addToCart(s, req));
        s.api("cart/updCart", req -> updCart(s.data(), req));
        s.api("cart/delFromCart", req -> delFromCart(s.data(), req));
    }

    // ---- paths -------------------------------------------------------------------------------

    /** Params {@code mall_type} (required), {@code m_id} (ignored): {@code {"list": [{abs_url, target_rule, param}]}}. */
    static JsonObject topAdverts(ShopData data, Request req) throws ShopException {
        String mall = MallData.mallType(req);
        JsonArray list = new JsonArray();
        for (JsonObject ad : MallData.objects(data.array(ADVERTS))) {
            if (mall.equals(MallData.mallOf(ad))) {
                list.add(MallData.target(ad, "img", "abs_url", null, req));
            }
        }
        return MallData.listOf(list);
    }

    /**
     * Params {@code m_id}, {@code mall_type} (both required). The member's rows of that mall, newest
     * first. Cash mall: {@code {"list": [row]}}; points mall: {@code {"list": [{shop_id, shop_name,
     * logo_path, goods_list: [row]}]}}, shops ordered by their newest row. Row: see {@link #row}.
     */
    static JsonObject cartList(ShopData data, Request req) throws ShopException {
        JsonObject u = member(data, req);
        String mall = MallData.mallType(req);
        List<JsonObject> rows = rows(data, ShopData.str(u, "m_id", ""), mall);
        JsonArray list = new JsonArray();
        if (MallData.CASH.equals(mall)) {
            for (JsonObject r : rows) {
                list.add(row(data, r, req));
            }
            return MallData.listOf(list);
        }
        Map<String, JsonArray> byShop = new LinkedHashMap<String, JsonArray>();
        for (JsonObject r : rows) {
            String shopId = ShopData.str(goodsOf(data, r), "shop_id", "0");
            JsonArray goods = byShop.get(shopId);
            if (goods == null) {
                goods = new JsonArray();
                byShop.put(shopId, goods);
            }
            goods.add(row(data, r, req));
        }
        for (Map.Entry<String, JsonArray> e : byShop.entrySet()) {
            JsonObject shop = data.byId(MallData.SHOPS, e.getKey());
            JsonObject out = new JsonObject();
            out.addProperty("shop_id", e.getKey());
            out.addProperty("shop_name", ShopData.str(shop, "name", "自营"));
            out.addProperty("logo_path", req.abs(ShopData.str(shop, "logo", "")));
            out.add("goods_list", e.getValue());
            list.add(out);
        }
        return MallData.listOf(list);
    }

    /**
     * Params {@code m_id}, {@code mall_type} (required), {@code cart_ids} (comma list, may be "").
     * Totals over the member's rows of that mall among the ids that can be bought (others, and
     * unknown ids, are left out): {@code price_total} (cash mall: cash; points mall: points),
     * {@code itg_price_total} (points), {@code rbt_quota_total} (rebate quota), {@code quantity_total}
     * (pieces), {@code count} (rows); all "0.00"/"0" for no rows.
     */
    static JsonObject total(ShopData data, Request req) throws ShopException {
        JsonObject u = member(data, req);
        String mall = MallData.mallType(req);
        List<JsonObject> rows = byIds(data, ShopData.str(u, "m_id", ""), mall, req.param("cart_ids", ""));
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal itg = BigDecimal.ZERO;
        BigDecimal rbt = BigDecimal.ZERO;
        long pieces = 0;
        int count = 0;
        for (JsonObject r : rows) {
            if (!buyable(data, r)) {
                continue;
            }
            JsonObject g = goodsOf(data, r);
            JsonObject sku = skuOf(g, r);
            BigDecimal q = BigDecimal.valueOf(quantity(r));
            price = price.add(MallData.payPrice(g, sku).multiply(q));
            itg = itg.add(MallData.payItgPrice(g, sku).multiply(q));
            rbt = rbt.add(MallData.rbtQuota(g, sku).multiply(q));
            pieces += quantity(r);
            count++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("price_total", MallData.money(MallData.CASH.equals(mall) ? price : itg));
        out.addProperty("itg_price_total", MallData.money(itg));
        out.addProperty("rbt_quota_total", MallData.money(rbt));
        out.addProperty("quantity_total", String.valueOf(pieces));
        out.addProperty("count", String.valueOf(count));
        return out;
    }

    /**
     * Params {@code m_id}, {@code mall_type} (optional): {@code {"quantity_total"}}, the pieces in
     * the member's cart of that mall, of both malls when mall_type is absent. A guest (m_id absent,
     * "" or "0") has "0"; an unknown member fails.
     */
    static JsonObject quantityTotal(ShopData data, Request req) throws ShopException {
        String mall = MallData.mallTypeOrNull(req);
        String mId = req.param("m_id", "").trim();
        long pieces = 0;
        if (!mId.isEmpty() && !"0".equals(mId)) {
            JsonObject u = PassportPaths.user(data, req);
            for (JsonObject r : rows(data, ShopData.str(u, "m_id", ""), mall)) {
                pieces += quantity(r);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("quantity_total", String.valueOf(pieces));
        return out;
    }

    /**
     * Params {@code m_id} (a guest fails "请先登录"), {@code goods_id}, {@code quantity},
     * {@code goods_attr_ids} (the chosen value ids, '|' or ',' separated; absent for goods without
     * specs), {@code goods_attr_desc} (ignored: the spec text is made from the ids),
     * {@code mall_type} (optional; must be the goods' mall). Adds to the member's row of the same
     * goods and SKU, else makes a new row (newest first in the lists); the row's pieces may not
     * pass the stock. Answers no data (the screens read the message only).
     */
    static Object addToCart(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject u = member(data, req);
        JsonObject g = MallData.requireGoods(data, req.require("goods_id"));
        String mall = MallData.mallTypeOrNull(req);
        if (mall != null && !mall.equals(MallData.mallOf(g))) {
            throw new ShopException("商品不存在");
        }
        if (!MallData.onSale(g)) {
            throw new ShopException("商品已下架");
        }
        JsonObject sku = null;
        if (MallData.hasSpecs(g)) {
            sku = MallData.sku(g, req.param("goods_attr_ids", ""));
            if (sku == null) {
                throw new ShopException("请选择商品规格");
            }
        }
        long q = pieces(req.param("quantity", ""));
        String mId = ShopData.str(u, "m_id", "");
        JsonObject row = sameRow(data, mId, g, sku);
        long stock = MallData.stock(g, sku);
        long had = row == null ? 0 : quantity(row);
        if (had + q > stock) {
            throw new ShopException(stock == 0 ? "库存不足"
                    : had > 0 ? "库存不足，购物车中已有" + had + "件" : "库存不足，最多可购买" + stock + "件");
        }
        String now = s.now().format(OrderPaths.TIME);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cart_id", nextCartId(data));
            row.addProperty("m_id", mId);
            row.addProperty("goods_id", ShopData.str(g, "id", ""));
            row.addProperty("goods_attr_ids", MallData.skuAttrIds(g, sku));
            row.addProperty("goods_attr_desc", MallData.specDesc(g, sku));
            data.array(CARTS).add(row);
        }
        row.addProperty("quantity", String.valueOf(had + q));
        row.addProperty("add_time", now);
        req.message("加入购物车成功");
        return null;
    }

    /** The {@code data} param as a JSON array; missing fails as required, anything else "参数错误: data". */
    static JsonArray dataArray(Request req) throws ShopException {
        String data = req.require("data");
        try {
            JsonElement e = JsonParser.parseString(data);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException e) {
            // not JSON: refused below
        }
        throw new ShopException("参数错误: data");
    }

    /**
     * Params {@code m_id}, {@code data}: the JSON array of cart rows the cart screen sends (whole
     * beans; {@code cart_id} and {@code quantity} are read, the rest ignored; rows that are not the
     * member's are skipped). Every quantity must be at least 1 and, for rows that can be bought,
     * at most the stock; otherwise nothing changes. Answers no data.
     */
    static Object updCart(ShopData data, Request req) throws ShopException {
        JsonObject u = member(data, req);
        JsonArray rows = dataArray(req);
        List<JsonObject> mine = rows(data, ShopData.str(u, "m_id", ""), null);
        Map<JsonObject, Long> changes = new LinkedHashMap<JsonObject, Long>();
        for (JsonObject in : MallData.objects(rows)) {
            String id = ShopData.str(in, "cart_id", "");
            JsonObject row = null;
            for (JsonObject r : mine) {
                if (id.equals(ShopData.str(r, "cart_id", ""))) {
                    row = r;
                }
            }
            if (row == null) {
                continue;
            }
            long q = pieces(ShopData.str(in, "quantity", ""));
            long stock = stock(data, row);
            if (buyable(data, row) && q > stock) {
                throw new ShopException("商品【" + ShopData.str(goodsOf(data, row), "name", "") + "】库存不足，最多可购买"
                        + stock + "件");
            }
            changes.put(row, q);
        }
        for (Map.Entry<JsonObject, Long> e : changes.entrySet()) {
            e.getKey().addProperty("quantity", String.valueOf(e.getValue()));
        }
        req.message("修改成功");
        return null;
    }

    /** Params {@code m_id}, {@code cart_ids} (one id or a comma list): removes those of the member's rows. Answers no data. */
    static Object delFromCart(ShopData data, Request req) throws ShopException {
        JsonObject u = member(data, req);
        String ids = req.require("cart_ids", "请选择要删除的商品");
        for (JsonObject r : byIds(data, ShopData.str(u, "m_id", ""), null, ids)) {
            data.array(CARTS).remove(r);
        }
        req.message("删除成功");
        return null;
    }

    /** A piece count of at least 1; fails "请选择购买数量". */
    private static long pieces(String text) throws ShopException {
        long q;
        try {
            q = Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new ShopException("请选择购买数量");
        }
        if (q < 1) {
            throw new ShopException("请选择购买数量");
        }
        return q;
    }

    // ---- shared lookups ------------------------------------------------------------------------

    /** The member {@code m_id} names; absent, "" or "0" (a guest) fails with "请先登录". */
    static JsonObject member(ShopData data, Request req) throws ShopException {
        String mId = req.param("m_id", "").trim();
        if (mId.isEmpty() || "0".equals(mId)) {
            throw new ShopException("请先登录");
        }
        return PassportPaths.user(data, req);
    }

    /** A member's cart rows whose goods still exist, of one mall (null: both), newest first. */
    static List<JsonObject> rows(ShopData data, String mId, String mall) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : MallData.objects(data.array(CARTS))) {
            JsonObject g = goodsOf(data, r);
            if (g != null && mId.equals(ShopData.str(r, "m_id", ""))
                    && (mall == null || mall.equals(MallData.mallOf(g)))) {
                out.add(r);
            }
        }
        Collections.sort(out, Comparator.comparing((JsonObject r) -> ShopData.str(r, "add_time", ""))
                .thenComparingLong(r -> MallData.number(ShopData.str(r, "cart_id", "0"))).reversed());
        return out;
    }

    /** The member's rows of a mall whose ids are in a comma list, in the list's order (unknown ids skipped). */
    static List<JsonObject> byIds(ShopData data, String mId, String mall, String cartIds) {
        Set<String> ids = new LinkedHashSet<String>();
        for (String s : (cartIds == null ? "" : cartIds).split(",")) {
            if (!s.trim().isEmpty()) {
                ids.add(s.trim());
            }
        }
        List<JsonObject> mine = rows(data, mId, mall);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : ids) {
            for (JsonObject r : mine) {
                if (id.equals(ShopData.str(r, "cart_id", ""))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** The member's row with the same goods and SKU (the row an add-to-cart adds to), or null. */
    static JsonObject sameRow(ShopData data, String mId, JsonObject g, JsonObject sku) {
        String goodsId = ShopData.str(g, "id", "");
        for (JsonObject r : rows(data, mId, null)) {
            if (goodsId.equals(ShopData.str(r, "goods_id", "")) && skuOf(g, r) == sku) {
                return r;
            }
        }
        return null;
    }

    /** The next free cart_id. */
    static String nextCartId(ShopData data) {
        long max = 0;
        for (JsonObject r : MallData.objects(data.array(CARTS))) {
            max = Math.max(max, MallData.number(ShopData.str(r, "cart_id", "0")));
        }
        return String.valueOf(max + 1);
    }

    static JsonObject goodsOf(ShopData data, JsonObject row) {
        return MallData.goods(data, ShopData.str(row, "goods_id", ""));
    }

    /** The row's SKU; null for goods without specs, and when its value ids no longer name a SKU. */
    static JsonObject skuOf(JsonObject g, JsonObject row) {
        return g == null || !MallData.hasSpecs(g) ? null : MallData.sku(g, ShopData.str(row, "goods_attr_ids", ""));
    }

    /** The goods exists and is on sale, and (with specs) the row names one of its SKUs. */
    static boolean buyable(ShopData data, JsonObject row) {
        JsonObject g = goodsOf(data, row);
        return g != null && MallData.onSale(g) && (!MallData.hasSpecs(g) || skuOf(g, row) != null);
    }

    static long quantity(JsonObject row) {
        return Math.max(0, MallData.number(ShopData.str(row, "quantity", "0")));
    }

    /** Stock left for the row's goods and SKU (0 when the SKU is gone). */
    static long stock(ShopData data, JsonObject row) {
        JsonObject g = goodsOf(data, row);
        if (g == null) {
            return 0;
        }
        JsonObject sku = skuOf(g, row);
        return MallData.hasSpecs(g) && sku == null ? 0 : MallData.stock(g, sku);
    }

    /**
     * A cart row as both cart lists answer it: {@code cart_id, goods_id, goods_name, cover_path,
     * cover} (image id), {@code cart_price} and {@code price} (cash price paid per piece),
     * {@code market_price}, {@code rbt_quota} (per piece), {@code itg_price} (points per piece before
     * discount; the activity holds the discounted one), {@code quantity, stock, goods_attr_ids,
     * goods_attr_desc, is_on_sale} ("0" when it cannot be bought), {@code shop_id}, {@code activity}.
     */
    static JsonObject row(ShopData data, JsonObject r, Request req) {
        JsonObject g = goodsOf(data, r);
        JsonObject sku = skuOf(g, r);
        String desc = ShopData.str(r, "goods_attr_desc", "");
        if (desc.isEmpty()) {
            desc = MallData.specDesc(g, sku);
        }
        JsonObject out = new JsonObject();
        out.addProperty("cart_id", ShopData.str(r, "cart_id", ""));
        out.addProperty("goods_id", ShopData.str(g, "id", ""));
        out.addProperty("goods_name", ShopData.str(g, "name", ""));
        out.addProperty("cover_path", req.abs(ShopData.str(g, "cover", "")));
        out.addProperty("cover", MallData.imageId(ShopData.str(g, "cover", "")));
        out.addProperty("cart_price", MallData.money(MallData.payPrice(g, sku)));
        out.addProperty("price", MallData.money(MallData.payPrice(g, sku)));
        out.addProperty("market_price", MallData.money(MallData.marketPrice(g)));
        out.addProperty("rbt_quota", MallData.money(MallData.rbtQuota(g, sku)));
        out.addProperty("itg_price", MallData.money(MallData.itgPrice(g, sku)));
        out.addProperty("quantity", String.valueOf(quantity(r)));
        out.addProperty("stock", String.valueOf(stock(data, r)));
        out.addProperty("goods_attr_ids", ShopData.str(r, "goods_attr_ids", ""));
        out.addProperty("goods_attr_desc", desc);
        out.addProperty("is_on_sale", buyable(data, r) ? "1" : "0");
        out.addProperty("shop_id", ShopData.str(g, "shop_id", "0"));
        out.add("activity", MallData.activity(g, sku));
        return out;
    }
}
