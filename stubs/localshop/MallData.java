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
 * "shop_categories": [{"id", "shop_id", "name", "cover" (the section banner on the shop's page)}]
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
 * "collections": [{"m_id", "type": "goods" | "brand" | "shop", "target_id", "add_time"}]
 *                      what each member has collected (Goods/doCollect changes it)
 * "search_keywords": [{"mall_type", "keywords"}]    the hot words of each mall's search page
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

    static JsonObject activityOf(JsonObject g) {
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

    // ---- paging -------------------------------------------------------------------------------

    /** Rows per page of every paged mall list. */
    static final int PAGE_SIZE = 10;

    /** The 1-based page {@code p} (absent, empty or below 1: page 1; not a number: fails). */
    static int page(Request req) throws ShopException {
        return Math.max(1, req.intParam("p", 1));
    }

    /** Page {@code p} (1-based) of {@link #PAGE_SIZE} rows; past the end an empty list. */
    static <T> List<T> pageOf(List<T> all, int p) {
        int from = (p - 1) * PAGE_SIZE;
        if (p < 1 || from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---- members -----------------------------------------------------------------------------

    /** The member named by {@code m_id}, or null for a guest (absent, "" or "0") and an unknown id. */
    static JsonObject memberOrNull(ShopData data, Request req) {
        String mId = req.param("m_id", "").trim();
        if (mId.isEmpty() || "0".equals(mId)) {
            return null;
        }
        for (JsonObject u : objects(data.array(PassportPaths.USERS))) {
            if (mId.equals(ShopData.str(u, "m_id", ""))) {
                return u;
            }
        }
        return null;
    }

    /** The member named by {@code m_id}; a guest (absent, "" or "0") fails with "请先登录", an unknown id with "用户不存在". */
    static JsonObject requireMember(ShopData data, Request req) throws ShopException {
        String mId = req.param("m_id", "").trim();
        if (mId.isEmpty() || "0".equals(mId)) {
            throw new ShopException("请先登录");
        }
        JsonObject u = memberOrNull(data, req);
        if (u == null) {
            throw new ShopException("用户不存在");
        }
        return u;
    }

    /** The id of a member object ("" for null). */
    static String mId(JsonObject member) {
        return ShopData.str(member, "m_id", "");
    }

    /** Pieces in a member's cart whose goods exist, of one mall (null: both); 0 for a null member. */
    static long cartPieces(ShopData data, String mId, String mall) {
        long pieces = 0;
        if (mId == null || mId.isEmpty()) {
            return 0;
        }
        for (JsonObject r : objects(data.array("carts"))) {
            JsonObject g = goods(data, ShopData.str(r, "goods_id", ""));
            if (g != null && mId.equals(ShopData.str(r, "m_id", "")) && (mall == null || mall.equals(mallOf(g)))) {
                pieces += Math.max(0, number(ShopData.str(r, "quantity", "0")));
            }
        }
        return pieces;
    }

    // ---- collections -------------------------------------------------------------------------

    static final String COLLECTIONS = "collections";
    static final String COLL_GOODS = "goods";
    static final String COLL_BRAND = "brand";
    static final String COLL_SHOP = "shop";

    /** Whether member {@code mId} has collected the goods/brand/shop {@code id} (false for a guest). */
    static boolean isCollected(ShopData data, String mId, String type, String id) {
        return collectionEntry(data, mId, type, id) != null;
    }

    /** {@link #isCollected} as the int the app's {@code is_coll} flags are read as. */
    static int isColl(ShopData data, JsonObject member, String type, String id) {
        return member != null && isCollected(data, mId(member), type, id) ? 1 : 0;
    }

    private static JsonObject collectionEntry(ShopData data, String mId, String type, String id) {
        if (mId == null || mId.isEmpty() || id == null) {
            return null;
        }
        for (JsonObject c : objects(data.array(COLLECTIONS))) {
            if (mId.equals(ShopData.str(c, "m_id", "")) && type.equals(ShopData.str(c, "type", ""))
                    && id.trim().equals(ShopData.str(c, "target_id", ""))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Collects ({@code on}) or uncollects a goods/brand/shop for a member; true when that changed
     * the data (collecting twice or uncollecting what is not collected changes nothing). A shop's
     * {@code collected_times} follows.
     */
    static boolean setCollected(ShopData data, String mId, String type, String id, boolean on, String now) {
        JsonObject entry = collectionEntry(data, mId, type, id);
        if (on == (entry != null)) {
            return false;
        }
        if (on) {
            JsonObject c = new JsonObject();
            c.addProperty("m_id", mId);
            c.addProperty("type", type);
            c.addProperty("target_id", id.trim());
            c.addProperty("add_time", now);
            data.array(COLLECTIONS).add(c);
        } else {
            data.array(COLLECTIONS).remove(entry);
        }
        if (COLL_SHOP.equals(type)) {
            JsonObject shop = data.byId(SHOPS, id);
            if (shop != null) {
                long times = number(ShopData.str(shop, "collected_times", "0")) + (on ? 1 : -1);
                shop.addProperty("collected_times", String.valueOf(Math.max(0, times)));
            }
        }
        return true;
    }

    /** The ids a member has collected of one type, newest first (by add_time, then entry order). */
    static List<String> collectedIds(ShopData data, String mId, String type) {
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject c : objects(data.array(COLLECTIONS))) {
            if (mId != null && mId.equals(ShopData.str(c, "m_id", "")) && type.equals(ShopData.str(c, "type", ""))) {
                mine.add(0, c);
            }
        }
        // Stable: equal times keep the reversed entry order (later entries first).
        Collections.sort(mine, (a, b) -> ShopData.str(b, "add_time", "").compareTo(ShopData.str(a, "add_time", "")));
        List<String> out = new ArrayList<String>();
        for (JsonObject c : mine) {
            out.add(ShopData.str(c, "target_id", ""));
        }
        return out;
    }

    // ---- brands and shops --------------------------------------------------------------------

    static JsonObject brand(ShopData data, String id) {
        return id == null ? null : data.byId(BRANDS, id.trim());
    }

    static JsonObject shop(ShopData data, String id) {
        return id == null ? null : data.byId(SHOPS, id.trim());
    }

    /** The on-sale goods of a brand, of one mall (null: both), in seed order. */
    static List<JsonObject> brandGoods(ShopData data, String brandId, String mall) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : objects(data.array(GOODS))) {
            if (onSale(g) && brandId.equals(ShopData.str(g, "brand_id", "0")) && (mall == null || mall.equals(mallOf(g)))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The mall a brand sells in: that of its first goods (on sale or not); null when it has none. */
    static String brandMall(ShopData data, String brandId) {
        for (JsonObject g : objects(data.array(GOODS))) {
            if (brandId.equals(ShopData.str(g, "brand_id", "0"))) {
                return mallOf(g);
            }
        }
        return null;
    }

    /** The on-sale goods of a shop, in seed order. */
    static List<JsonObject> shopGoods(ShopData data, String shopId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : objects(data.array(GOODS))) {
            if (onSale(g) && shopId.equals(ShopData.str(g, "shop_id", "0"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** A shop's categories, in seed order. */
    static List<JsonObject> shopCategories(ShopData data, String shopId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : objects(data.array(SHOP_CATEGORIES))) {
            if (shopId.equals(ShopData.str(c, "shop_id", ""))) {
                out.add(c);
            }
        }
        return out;
    }

    /** Total sales of some goods. */
    static long salesOf(List<JsonObject> goods) {
        long sum = 0;
        for (JsonObject g : goods) {
            sum += Math.max(0, number(ShopData.str(g, "sales", "0")));
        }
        return sum;
    }

    /** Share of the comments on some goods scored 4 or 5, a whole percentage as text ("100" without comments). */
    static String praiseRateOf(ShopData data, List<JsonObject> goods) {
        int all = 0;
        int good = 0;
        for (JsonObject g : goods) {
            for (JsonObject c : comments(data, ShopData.str(g, "id", ""))) {
                all++;
                if (number(ShopData.str(c, "score", "5")) >= 4) {
                    good++;
                }
            }
        }
        return all == 0 ? "100" : String.valueOf(Math.round(good * 100.0 / all));
    }

    /**
     * A shop as lists read it: {@code shop_id, shop_name, cover} (image id), {@code cover_path, logo,
     * logo_path, banner_path} (URLs; logo is an id), {@code main_business, score, collected_times,
     * goods_quantity} (on-sale goods), {@code sales} (their total), {@code praise_rate},
     * {@code freight_fee, freight_itg_fee}.
     */
    static JsonObject shopRow(ShopData data, JsonObject shop, Request req) {
        String id = ShopData.str(shop, "id", "");
        List<JsonObject> goods = shopGoods(data, id);
        JsonObject out = new JsonObject();
        out.addProperty("shop_id", id);
        out.addProperty("shop_name", ShopData.str(shop, "name", ""));
        out.addProperty("cover", imageId(ShopData.str(shop, "cover", "")));
        out.addProperty("cover_path", req.abs(ShopData.str(shop, "cover", "")));
        out.addProperty("logo", imageId(ShopData.str(shop, "logo", "")));
        out.addProperty("logo_path", req.abs(ShopData.str(shop, "logo", "")));
        out.addProperty("banner_path", req.abs(ShopData.str(shop, "banner", "")));
        out.addProperty("main_business", ShopData.str(shop, "main_business", ""));
        out.addProperty("score", ShopData.str(shop, "score", "5.0"));
        out.addProperty("collected_times", String.valueOf(number(ShopData.str(shop, "collected_times", "0"))));
        out.addProperty("goods_quantity", String.valueOf(goods.size()));
        out.addProperty("sales", String.valueOf(salesOf(goods)));
        out.addProperty("praise_rate", praiseRateOf(data, goods));
        out.addProperty("freight_fee", money(decimal(ShopData.str(shop, "freight_fee", "0"))));
        out.addProperty("freight_itg_fee", money(decimal(ShopData.str(shop, "freight_itg_fee", "0"))));
        return out;
    }

    /**
     * A brand as lists read it: {@code brand_id, name, logo} (image id), {@code logo_path} (URL),
     * {@code description, goods_quantity} (on-sale goods of any mall).
     */
    static JsonObject brandRow(ShopData data, JsonObject brand, Request req) {
        String id = ShopData.str(brand, "id", "");
        JsonObject out = new JsonObject();
        out.addProperty("brand_id", id);
        out.addProperty("name", ShopData.str(brand, "name", ""));
        out.addProperty("logo", imageId(ShopData.str(brand, "logo", "")));
        out.addProperty("logo_path", req.abs(ShopData.str(brand, "logo", "")));
        out.addProperty("description", ShopData.str(brand, "description", ""));
        out.addProperty("goods_quantity", String.valueOf(brandGoods(data, id, null).size()));
        return out;
    }

    // ---- comments, output --------------------------------------------------------------------

    /** A goods' comments, newest first. */
    static List<JsonObject> commentsNewestFirst(ShopData data, String goodsId) {
        List<JsonObject> all = comments(data, goodsId);
        Collections.reverse(all);
        Collections.sort(all, (a, b) -> ShopData.str(b, "create_time", "").compareTo(ShopData.str(a, "create_time", "")));
        return all;
    }

    /**
     * A comment as the screens read it: {@code comment_id, goods_id, m_id, nickname, avatar_path}
     * (the member's; "匿名用户" and "" when unknown), {@code content, level} ("1".."5", the score),
     * {@code create_time, pictures: [{id, abs_url}]}.
     */
    static JsonObject commentRow(ShopData data, JsonObject c, Request req) {
        String mId = ShopData.str(c, "m_id", "");
        JsonObject user = null;
        for (JsonObject u : objects(data.array(PassportPaths.USERS))) {
            if (mId.equals(ShopData.str(u, "m_id", ""))) {
                user = u;
            }
        }
        long score = Math.max(0, Math.min(5, number(ShopData.str(c, "score", "5"))));
        JsonObject out = new JsonObject();
        out.addProperty("comment_id", ShopData.str(c, "id", ""));
        out.addProperty("goods_id", ShopData.str(c, "goods_id", ""));
        out.addProperty("m_id", mId);
        out.addProperty("nickname", user == null ? "匿名用户" : ShopData.str(user, "nickname", ""));
        out.addProperty("avatar_path", user == null ? "" : req.abs(ShopData.str(user, "avatar", "")));
        out.addProperty("content", ShopData.str(c, "content", ""));
        out.addProperty("level", String.valueOf(score));
        out.addProperty("create_time", ShopData.str(c, "create_time", ""));
        out.add("pictures", pictures(c.get("pictures"), req));
        return out;
    }

    /** Stored images as {@code [{id (image id), abs_url}]}, blanks skipped. */
    static JsonArray pictures(JsonElement stored, Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arrayOf(stored)) {
            String img = e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
            if (!img.isEmpty()) {
                JsonObject p = new JsonObject();
                p.addProperty("id", imageId(img));
                p.addProperty("abs_url", req.abs(img));
                out.add(p);
            }
        }
        return out;
    }

    private static final Pattern RELATIVE_LINK = Pattern.compile("(src|href)=\"(?!https?:|data:|mailto:|#|//)([^\"]+)\"");

    /** HTML with the relative {@code src}/{@code href} links made absolute on the request's root. */
    static String absHtml(String html, Request req) {
        if (html == null || html.isEmpty()) {
            return "";
        }
        Matcher m = RELATIVE_LINK.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + "=\"" + req.abs(m.group(2)) + "\""));
        }
        m.appendTail(sb);
        return sb.toString();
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
