package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The two malls' data and the lookups every mall path shares (home, categories, goods lists and
 * details, SKUs, carts, orders): categories, goods and their SKUs, prices and activities, brands,
 * shops, comments, and the output shapes more than one path answers (a goods row, a jump target).
 *
 * <p>Malls: {@code mall_type} "1" is the cash mall (百汇/淘惠街), "2" the points mall (积分/商家商城).
 *
 * <p>Seed data (top-level members of seed.json; ids are strings; images stored relative to the
 * root, "System/loadImg/id/N", answered absolute, or as the bare id N where the app appends it to
 * its own loadImg prefix):
 * <pre>
 * "goods_categories": [{"id", "mall_type", "parent": "0" (top) | parent id, "name",
 *                       "icon" (third level), "advert": {"img", "target_rule", "param"} (top, optional)}]
 *                      three levels per mall, seed order = display order
 * "goods_attrs": [{"id", "name"}]                     the attributes specs are made of (颜色, 尺码, ...)
 * "brands": [{"id", "name", "logo", "description"}]
 * "shops": [{"id", "mall_type", "name", "logo", "banner", "cover", "score", "main_business",
 *            "collected_times", "freight_fee", "freight_itg_fee"}]
 * "shop_categories": [{"id", "shop_id", "name"}]
 * "goods": [{"id", "mall_type", "cate_id" (third level), "brand_id" ("0" none), "shop_id" ("0" none),
 *            "shop_cate_id", "name", "cover", "pictures": [img], "price", "market_price",
 *            "rbt_quota" (cash mall: rebate quota), "itg_price" (points mall: points price; "price" is
 *            then its cash price), "sales", "is_on_sale": "1"|"0", "add_time", "recommend_reason",
 *            "stock" (goods without specs),
 *            "activity": {"discount": "0.80" (rate), "full", "cut" (full-to-cut), "freight_free": "1"},
 *            "params": [{"name", "value"}],
 *            "specs": [{"attr_id", "attr_name", "values": [{"id" (goods_attr_id), "value"}]}],
 *            "skus": [{"attr_ids": [one value id per spec group], "price", "rbt_quota" | "itg_price",
 *                      "stock", "picture"}],   one per combination of values
 *            "desc": HTML}]
 * "goods_comments": [{"id", "goods_id", "m_id", "score": "1".."5", "content", "pictures": [img], "create_time"}]
 * "specials": [{"id", "mall_type", "name", "cover", "goods_ids": [...]}]
 * </pre>
 * A goods with SKUs is priced by its SKUs: its own price, points price and rebate quota are those
 * of its cheapest SKU and its stock is the sum of theirs. The activity's discount rate applies to
 * the goods and every SKU (prices rounded to cents).
 */
final class MallData {

    static final String CASH = "1";
    static final String POINTS = "2";

    static final String CATEGORIES = "goods_categories";
    static final String ATTRS = "goods_attrs";
    static final String BRANDS = "brands";
    static final String SHOPS = "shops";
    static final String SHOP_CATEGORIES = "shop_categories";
    static final String GOODS = "goods";
    static final String COMMENTS = "goods_comments";
    static final String SPECIALS = "specials";

    private static final Pattern LOAD_IMG = Pattern.compile("System/loadImg/id/([^/?#]+)");

    private MallData() {
    }

    // ---- mall type ---------------------------------------------------------------------------

    /** The {@code mall_type} param, which must be "1" or "2". */
    static String mallType(Request req) throws ShopException {
        String m = mallTypeOrNull(req);
        if (m == null) {
            throw new ShopException("缺少参数: mall_type");
        }
        return m;
    }

    /** The {@code mall_type} param, or null when absent or empty; anything but "1"/"2" fails. */
    static String mallTypeOrNull(Request req) throws ShopException {
        String m = req.param("mall_type", "").trim();
        if (m.isEmpty()) {
            return null;
        }
        if (!CASH.equals(m) && !POINTS.equals(m)) {
            throw new ShopException("参数错误: mall_type");
        }
        return m;
    }

    static String mallOf(JsonObject o) {
        return ShopData.str(o, "mall_type", CASH);
    }

    // ---- categories --------------------------------------------------------------------------

    static JsonObject category(ShopData data, String id) {
        return data.byId(CATEGORIES, id);
    }

    /** The categories of a mall under {@code parent} ("0": the top level), in seed order. */
    static List<JsonObject> categories(ShopData data, String mall, String parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : objects(data.array(CATEGORIES))) {
            if (mall.equals(mallOf(c)) && parent.equals(ShopData.str(c, "parent", "0"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** The category and every category below it (ids); empty when the id is unknown. */
    static Set<String> categoryTree(ShopData data, String id) {
        Set<String> out = new LinkedHashSet<String>();
        JsonObject c = category(data, id);
        if (c != null) {
            collect(data, c, out);
        }
        return out;
    }

    private static void collect(ShopData data, JsonObject c, Set<String> out) {
        String id = ShopData.str(c, "id", "");
        if (!out.add(id)) {
            return;
        }
        for (JsonObject child : categories(data, mallOf(c), id)) {
            collect(data, child, out);
        }
    }

    /** Depth of a category: 1 for the top level. */
    static int level(ShopData data, JsonObject c) {
        int level = 1;
        JsonObject p = category(data, ShopData.str(c, "parent", "0"));
        while (p != null && level < 10) {
            level++;
            p = category(data, ShopData.str(p, "parent", "0"));
        }
        return level;
    }

    /** The top-level category above (or equal to) a category, as an id; "0" when unknown. */
    static String topCategoryId(ShopData data, String id) {
        JsonObject c = category(data, id);
        for (int guard = 0; c != null && guard < 10; guard++) {
            JsonObject p = category(data, ShopData.str(c, "parent", "0"));
            if (p == null) {
                return ShopData.str(c, "id", "0");
            }
            c = p;
        }
        return "0";
    }

    // ---- goods -------------------------------------------------------------------------------

    static JsonObject goods(ShopData data, String id) {
        return id == null ? null : data.byId(GOODS, id.trim());
    }

    static JsonObject requireGoods(ShopData data, String id) throws ShopException {
        JsonObject g = goods(data, id);
        if (g == null) {
            throw new ShopException("商品不存在");
        }
        return g;
    }

    static boolean onSale(JsonObject g) {
        return "1".equals(ShopData.str(g, "is_on_sale", "1"));
    }

    /** All goods of a mall (on sale or not), in seed order. */
    static List<JsonObject> goodsOfMall(ShopData data, String mall) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : objects(data.array(GOODS))) {
            if (mall.equals(mallOf(g))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The on-sale goods among the given ids, in the given order (unknown ids skipped). */
    static List<JsonObject> onSaleGoods(ShopData data, JsonElement ids) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement id : arrayOf(ids)) {
            JsonObject g = id != null && id.isJsonPrimitive() ? goods(data, id.getAsString()) : null;
            if (g != null && onSale(g)) {
                out.add(g);
            }
        }
        return out;
    }

    static List<JsonObject> specs(JsonObject g) {
        return objects(g.get("specs"));
    }

    static List<JsonObject> skus(JsonObject g) {
        return objects(g.get("skus"));
    }

    static boolean hasSpecs(JsonObject g) {
        return !skus(g).isEmpty();
    }

    /** The value ids in a {@code goods_attr_ids} text ("12|15", "12,15", "12|"): trimmed, blanks dropped. */
    static List<String> attrIds(String text) {
        List<String> out = new ArrayList<String>();
        if (text != null) {
            for (String s : text.split("[|,]")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static List<String> skuIds(JsonObject sku) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : arrayOf(sku.get("attr_ids"))) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** The SKU whose value ids are exactly {@code goods_attr_ids} (any order, any separator), or null. */
    static JsonObject sku(JsonObject g, String goodsAttrIds) {
        List<String> want = attrIds(goodsAttrIds);
        Collections.sort(want);
        for (JsonObject s : skus(g)) {
            List<String> have = skuIds(s);
            Collections.sort(have);
            if (have.equals(want)) {
                return s;
            }
        }
        return null;
    }

    /** The SKUs that contain every given value id (a partial choice such as "12|"); all when none given. */
    static List<JsonObject> matchingSkus(JsonObject g, String goodsAttrIds) {
        List<String> want = attrIds(goodsAttrIds);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject s : skus(g)) {
            if (skuIds(s).containsAll(want)) {
                out.add(s);
            }
        }
        return out;
    }

    /** The SKU a goods is shown with before a choice: the first one in stock, else the first; null without specs. */
    static JsonObject defaultSku(JsonObject g) {
        List<JsonObject> all = skus(g);
        for (JsonObject s : all) {
            if (number(ShopData.str(s, "stock", "0")) > 0) {
                return s;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /** The cheapest SKU (by points price in the points mall, by price in the cash mall); null without specs. */
    static JsonObject cheapestSku(JsonObject g) {
        JsonObject best = null;
        for (JsonObject s : skus(g)) {
            if (best == null || basePrice(g, s, POINTS.equals(mallOf(g))).compareTo(basePrice(g, best, POINTS.equals(mallOf(g)))) < 0) {
                best = s;
            }
        }
        return best;
    }

    /** "颜色:红,尺码:M" for a SKU (the app's goods_attr_desc form); "" without one. */
    static String specDesc(JsonObject g, JsonObject sku) {
        if (sku == null) {
            return "";
        }
        List<String> ids = skuIds(sku);
        StringBuilder sb = new StringBuilder();
        for (JsonObject spec : specs(g)) {
            for (JsonObject v : objects(spec.get("values"))) {
                if (ids.contains(ShopData.str(v, "id", ""))) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(ShopData.str(spec, "attr_name", "")).append(':').append(ShopData.str(v, "value", ""));
                }
            }
        }
        return sb.toString();
    }

    /** The value ids of a SKU joined with '|' in spec order ("101|104"); "" without one. */
    static String skuAttrIds(JsonObject g, JsonObject sku) {
        if (sku == null) {
            return "";
        }
        List<String> ids = skuIds(sku);
        StringBuilder sb = new StringBuilder();
        for (JsonObject spec : specs(g)) {
            for (JsonObject v : objects(spec.get("values"))) {
                String id = ShopData.str(v, "id", "");
                if (ids.contains(id)) {
                    if (sb.length() > 0) {
                        sb.append('|');
                    }
                    sb.append(id);
                }
            }
        }
        return sb.toString();
    }

    // ---- prices and stock ----------------------------------------------------------------------

    /** The SKU to price a goods by: the given one, else its cheapest SKU (null without specs). */
    private static JsonObject priced(JsonObject g, JsonObject sku) {
        return sku != null ? sku : cheapestSku(g);
    }

    private static BigDecimal basePrice(JsonObject g, JsonObject sku, boolean points) {
        String field = points ? "itg_price" : "price";
        String v = sku != null ? ShopData.str(sku, field, null) : null;
        return decimal(v != null ? v : ShopData.str(g, field, "0"));
    }

    /** Cash price before any discount (SKU's, else the goods'). */
    static BigDecimal price(JsonObject g, JsonObject sku) {
        return basePrice(g, priced(g, sku), false);
    }

    /** Points price before any discount; 0 for cash-mall goods. */
    static BigDecimal itgPrice(JsonObject g, JsonObject sku) {
        return basePrice(g, priced(g, sku), true);
    }

    /** Rebate quota per piece (cash mall); 0 when none is set. */
    static BigDecimal rbtQuota(JsonObject g, JsonObject sku) {
        JsonObject s = priced(g, sku);
        String v = s != null ? ShopData.str(s, "rbt_quota", null) : null;
        return decimal(v != null ? v : ShopData.str(g, "rbt_quota", "0"));
    }

    static BigDecimal marketPrice(JsonObject g) {
        return decimal(ShopData.str(g, "market_price", "0"));
    }

    /** The activity's discount rate, 1 when the goods has none. */
    static BigDecimal discountRate(JsonObject g) {
        JsonObject a = activityOf(g);
        BigDecimal r = decimal(ShopData.str(a, "discount", "1"));
        return r.signum() > 0 && r.compareTo(BigDecimal.ONE) < 0 ? r : BigDecimal.ONE;
    }

    static boolean isDiscount(JsonObject g) {
        return discountRate(g).compareTo(BigDecimal.ONE) < 0;
    }

    /** Cash price paid per piece: the discounted price when the goods is on discount. */
    static BigDecimal payPrice(JsonObject g, JsonObject sku) {
        return cents(price(g, sku).multiply(discountRate(g)));
    }

    /** Points price paid per piece: discounted like {@link #payPrice}. */
    static BigDecimal payItgPrice(JsonObject g, JsonObject sku) {
        return cents(itgPrice(g, sku).multiply(discountRate(g)));
    }

    /** Stock of a SKU; without a SKU the goods' stock (the sum of its SKUs' for goods with specs). */
    static long stock(JsonObject g, JsonObject sku) {
        if (sku != null) {
            return Math.max(0, number(ShopData.str(sku, "stock", "0")));
        }
        List<JsonObject> all = skus(g);
        if (all.isEmpty()) {
            return Math.max(0, number(ShopData.str(g, "stock", "0")));
        }
        long sum = 0;
        for (JsonObject s : all) {
            sum += Math.max(0, number(ShopData.str(s, "stock", "0")));
        }
        return sum;
    }

    /** "min" or "min-max" over the goods' SKUs of a per-SKU amount. */
    private interface Amount {
        BigDecimal of(JsonObject sku);
    }

    private static String range(JsonObject g, Amount amount) {
        List<JsonObject> all = skus(g);
        if (all.isEmpty()) {
            return money(amount.of(null));
        }
        BigDecimal min = null;
        BigDecimal max = null;
        for (JsonObject s : all) {
            BigDecimal v = amount.of(s);
            min = min == null || v.compareTo(min) < 0 ? v : min;
            max = max == null || v.compareTo(max) > 0 ? v : max;
        }
        return min.compareTo(max) == 0 ? money(min) : money(min) + "-" + money(max);
    }

    static String priceRange(final JsonObject g) {
        return range(g, s -> price(g, s));
    }

    static String payPriceRange(final JsonObject g) {
        return range(g, s -> payPrice(g, s));
    }

    static String itgPriceRange(final JsonObject g) {
        return range(g, s -> itgPrice(g, s));
    }

    static String payItgPriceRange(final JsonObject g) {
        return range(g, s -> payItgPrice(g, s));
    }

    private static JsonObject activityOf(JsonObject g) {
        JsonElement a = g.get("activity");
        return a != null && a.isJsonObject() ? a.getAsJsonObject() : new JsonObject();
    }

    /**
     * The activity as the app reads it, for a SKU (or the goods when null): flags as ints
     * ({@code is_discount}, {@code is_full2cut}, {@code is_freight2free}), the discounted
     * {@code price}/{@code itg_price} beside the {@code original_*} ones, the ranges over all SKUs,
     * and {@code full}/{@code cut}. Always an object, flags 0 when the goods has no activity.
     */
    static JsonObject activity(JsonObject g, JsonObject sku) {
        JsonObject a = activityOf(g);
        BigDecimal full = decimal(ShopData.str(a, "full", "0"));
        BigDecimal cut = decimal(ShopData.str(a, "cut", "0"));
        JsonObject out = new JsonObject();
        out.addProperty("is_discount", isDiscount(g) ? 1 : 0);
        out.addProperty("is_full2cut", full.signum() > 0 && cut.signum() > 0 ? 1 : 0);
        out.addProperty("is_freight2free", "1".equals(ShopData.str(a, "freight_free", "0")) ? 1 : 0);
        out.addProperty("discount", plain(discountRate(g)));
        out.addProperty("price", money(payPrice(g, sku)));
        out.addProperty("original_price", money(price(g, sku)));
        out.addProperty("itg_price", money(payItgPrice(g, sku)));
        out.addProperty("original_itg_price", money(itgPrice(g, sku)));
        out.addProperty("price_range", payPriceRange(g));
        out.addProperty("original_price_range", priceRange(g));
        out.addProperty("itg_price_range", payItgPriceRange(g));
        out.addProperty("original_itg_price_range", itgPriceRange(g));
        out.addProperty("full", money(full));
        out.addProperty("cut", money(cut));
        return out;
    }

    // ---- comments ------------------------------------------------------------------------------

    static List<JsonObject> comments(ShopData data, String goodsId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : objects(data.array(COMMENTS))) {
            if (goodsId.equals(ShopData.str(c, "goods_id", ""))) {
                out.add(c);
            }
        }
        return out;
    }

    /** Share of comments scored 4 or 5, a whole percentage as text ("100" without comments). */
    static String praiseRate(ShopData data, String goodsId) {
        List<JsonObject> all = comments(data, goodsId);
        if (all.isEmpty()) {
            return "100";
        }
        int good = 0;
        for (JsonObject c : all) {
            if (number(ShopData.str(c, "score", "5")) >= 4) {
                good++;
            }
        }
        return String.valueOf(Math.round(good * 100.0 / all.size()));
    }

    // ---- output shapes ---------------------------------------------------------------------------

    /**
     * A goods as list rows and tiles read it: {@code goods_id, goods_name, cover} (image id),
     * {@code cover_path} (URL), {@code price, market_price, itg_price, rbt_quota} (before discount),
     * {@code price_range, itg_price_range, sales, stock, praise_rate, goods_cate_id, type_id}
     * (top category), {@code brand_id, shop_id, is_on_sale, activity}.
     */
    static JsonObject goodsRow(ShopData data, JsonObject g, Request req) {
        String id = ShopData.str(g, "id", "");
        String cate = ShopData.str(g, "cate_id", "");
        JsonObject out = new JsonObject();
        out.addProperty("goods_id", id);
        out.addProperty("goods_name", ShopData.str(g, "name", ""));
        out.addProperty("cover", imageId(ShopData.str(g, "cover", "")));
        out.addProperty("cover_path", req.abs(ShopData.str(g, "cover", "")));
        out.addProperty("price", money(price(g, null)));
        out.addProperty("market_price", money(marketPrice(g)));
        out.addProperty("itg_price", money(itgPrice(g, null)));
        out.addProperty("rbt_quota", money(rbtQuota(g, null)));
        out.addProperty("price_range", priceRange(g));
        out.addProperty("itg_price_range", itgPriceRange(g));
        out.addProperty("sales", String.valueOf(number(ShopData.str(g, "sales", "0"))));
        out.addProperty("stock", String.valueOf(stock(g, null)));
        out.addProperty("praise_rate", praiseRate(data, id));
        out.addProperty("goods_cate_id", cate);
        out.addProperty("type_id", topCategoryId(data, cate));
        out.addProperty("brand_id", ShopData.str(g, "brand_id", "0"));
        out.addProperty("shop_id", ShopData.str(g, "shop_id", "0"));
        out.addProperty("is_on_sale", onSale(g) ? "1" : "0");
        out.add("activity", activity(g, null));
        return out;
    }

    /**
     * A jump entry (advert, navigation icon, section tile): the stored image {@code imgField} answered
     * as {@code urlField} (absolute URL) and, when {@code idField} is not null, as a bare image id too;
     * {@code target_rule} and {@code param} as text, the param of rule "1" (a URL) made absolute.
     */
    static JsonObject target(JsonObject in, String imgField, String urlField, String idField, Request req) {
        String rule = ShopData.str(in, "target_rule", "");
        String param = ShopData.str(in, "param", "");
        String img = ShopData.str(in, imgField, "");
        JsonObject out = new JsonObject();
        out.addProperty(urlField, req.abs(img));
        if (idField != null) {
            out.addProperty(idField, imageId(img));
        }
        out.addProperty("target_rule", rule);
        out.addProperty("param", "1".equals(rule) ? req.abs(param) : param);
        return out;
    }

    /** The id N of a stored "System/loadImg/id/N" image (what the app appends to its loadImg prefix); else the value. */
    static String imageId(String stored) {
        if (stored == null) {
            return "";
        }
        Matcher m = LOAD_IMG.matcher(stored);
        return m.find() ? m.group(1) : stored;
    }

    // ---- small helpers ---------------------------------------------------------------------------

    static BigDecimal decimal(String s) {
        try {
            return s == null ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal cents(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Two decimals: "89.00". */
    static String money(BigDecimal v) {
        return cents(v).toPlainString();
    }

    /** Without trailing zeros: "0.8", "1". */
    static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static long number(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arrayOf(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement x : arrayOf(e)) {
            if (x != null && x.isJsonObject()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }
}
