package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The shop server's {@code Goods/...} paths for both malls: the category tree, goods lists (by
 * category, brand, shop, keywords, attribute filter, price, activity; sorted and paged), the filter
 * drawer's attributes, brands, specials, the goods detail with its SKUs and comments, discounted
 * goods and the members' collections (goods, brands, shops). The data and lookups are
 * {@link MallData}'s.
 *
 * <p>Conventions: {@code p} is a 1-based page of {@link MallData#PAGE_SIZE} rows (past the end an
 * empty list); {@code m_id} absent, "" or "0" is a guest; lists are never null; flags the app
 * compares with ints ({@code is_coll}, {@code is_discount}, ...) are ints, everything else text.
 */
final class GoodsPaths {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Comments shown on the detail page. */
    static final int DETAIL_COMMENTS = 3;
    /** Goods recommended on the detail page. */
    static final int RECOMMENDS = 6;
    /** The value every filter group starts with; choosing it means no filter on that attribute. */
    static final String ALL = "全部";

    private GoodsPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Goods/goodsCategoryList", req -> goodsCategoryList(s.data(), req));
        s.api("Goods/goodsList", req -> goodsList(s.data(), req));
        s.api("Goods/filterAttrList", req -> filterAttrList(s.data(), req));
        s.api("Goods/getBrands", req -> getBrands(s.data(), req));
        s.api("Goods/brandDetail", req -> brandDetail(s.data(), req));
        s.api("Goods/specialDetail", req -> specialDetail(s.data(), req));
        s.api("Goods/specialGoodsList", req -> specialGoodsList(s.data(), req));
        s.api("Goods/goodsDetail", req -> {
            JsonObject out = goodsDetail(s.data(), req);
            StatisticsPaths.visit(s.data(), ShopData.str(out, "goods_id", ""), s.now().toLocalDate().toString());
            return out;
        });
        s.api("Goods/getSku", req -> getSku(s.data(), req));
        s.api("Goods/doCollect", req -> doCollect(s, req));
        s.api("Goods/goodsComments", req -> goodsComments(s.data(), req));
        s.api("Goods/discountGoodsList", req -> discountGoodsList(s.data(), req));
        s.raw("Goods/sharePage/", req -> sharePage(s.data(), req));
    }

    // ---- the category tree ---------------------------------------------------------------------

    /**
     * The category tree. Params: {@code mall_type} "1"|"2", {@code goods_cate_id} (absent or "":
     * the whole tree), {@code m_id} (ignored).
     * <ul>
     * <li>no goods_cate_id: {@code {"name": "", "goods_cate_id": "", "list": [top-level node]}};
     *     mall_type is then required.</li>
     * <li>a goods_cate_id: {@code {"name": its name, "goods_cate_id": it, "list": [it and its
     *     siblings]}} (the strip on the goods-list screen, which selects the entry named
     *     {@code name}); mall_type may be absent, else must be the category's mall; an unknown id fails.</li>
     * </ul>
     * Node: {@code {goods_cate_id, name, parent_id, level, icon (URL, "" if none),
     * advert: {abs_url ("" if none), target_rule, param}, _child: [node]}} — advert and _child
     * always present, the children in seed order.
     */
    static JsonObject goodsCategoryList(ShopData data, Request req) throws ShopException {
        String mall = MallData.mallTypeOrNull(req);
        String cateId = req.param("goods_cate_id", "").trim();
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        if (cateId.isEmpty()) {
            if (mall == null) {
                throw new ShopException("缺少参数: mall_type");
            }
            for (JsonObject c : MallData.categories(data, mall, "0")) {
                list.add(node(data, c, req));
            }
            out.addProperty("name", "");
            out.addProperty("goods_cate_id", "");
        } else {
            JsonObject cate = MallData.category(data, cateId);
            if (cate == null || (mall != null && !mall.equals(MallData.mallOf(cate)))) {
                throw new ShopException("分类不存在");
            }
            for (JsonObject c : MallData.categories(data, MallData.mallOf(cate), ShopData.str(cate, "parent", "0"))) {
                list.add(node(data, c, req));
            }
            out.addProperty("name", ShopData.str(cate, "name", ""));
            out.addProperty("goods_cate_id", ShopData.str(cate, "id", ""));
        }
        out.add("list", list);
        return out;
    }

    /** A category with its subtree, as {@link #goodsCategoryList} answers it. */
    static JsonObject node(ShopData data, JsonObject c, Request req) {
        String id = ShopData.str(c, "id", "");
        JsonObject advert = new JsonObject();
        JsonObject ad = c.has("advert") && c.get("advert").isJsonObject() ? c.getAsJsonObject("advert") : null;
        if (ad != null) {
            advert = MallData.target(ad, "img", "abs_url", null, req);
        } else {
            advert.addProperty("abs_url", "");
            advert.addProperty("target_rule", "");
            advert.addProperty("param", "");
        }
        JsonArray children = new JsonArray();
        for (JsonObject child : MallData.categories(data, MallData.mallOf(c), id)) {
            children.add(node(data, child, req));
        }
        JsonObject out = new JsonObject();
        out.addProperty("goods_cate_id", id);
        out.addProperty("name", ShopData.str(c, "name", ""));
        out.addProperty("parent_id", ShopData.str(c, "parent", "0"));
        out.addProperty("level", String.valueOf(MallData.level(data, c)));
        out.addProperty("icon", req.abs(ShopData.str(c, "icon", "")));
        out.add("advert", advert);
        out.add("_child", children);
        return out;
    }

    // ---- goods lists ---------------------------------------------------------------------------

    /** One group of {@code filter_attr}: an attribute id and the value names any of which will do. */
    static final class AttrFilter {
        final String attrId;
        final Set<String> names;

        AttrFilter(String attrId, Set<String> names) {
            this.attrId = attrId;
            this.names = names;
        }
    }

    /** What a goods list is asked for; null / empty members do not filter. */
    static final class Query {
        String mall;
        Set<String> categories;
        String brandId;
        String shopId;
        String shopCateId;
        List<String> words = new ArrayList<String>();
        BigDecimal priceMin;
        BigDecimal priceMax;
        boolean discount;
        boolean full2cut;
        boolean freight2free;
        List<AttrFilter> attrs = new ArrayList<AttrFilter>();

        /** The scope params every list shares: mall_type, goods_cate_id, brand_id, shop_id, shop_goods_cate_id, keywords. */
        static Query scope(ShopData data, Request req) throws ShopException {
            Query q = new Query();
            q.mall = MallData.mallTypeOrNull(req);
            String cate = req.param("goods_cate_id", "").trim();
            if (!cate.isEmpty()) {
                q.categories = MallData.categoryTree(data, cate);
            }
            q.brandId = idParam(req, "brand_id");
            q.shopId = idParam(req, "shop_id");
            q.shopCateId = idParam(req, "shop_goods_cate_id");
            for (String w : req.param("keywords", "").trim().split("\\s+")) {
                if (!w.isEmpty()) {
                    q.words.add(w.toLowerCase(Locale.ROOT));
                }
            }
            return q;
        }

        /** The scope plus price_min/price_max, is_discount/is_full2cut/is_freight2free ("1" filters) and filter_attr. */
        static Query full(ShopData data, Request req) throws ShopException {
            Query q = scope(data, req);
            q.priceMin = bound(req, "price_min");
            q.priceMax = bound(req, "price_max");
            q.discount = "1".equals(req.param("is_discount", "").trim());
            q.full2cut = "1".equals(req.param("is_full2cut", "").trim());
            q.freight2free = "1".equals(req.param("is_freight2free", "").trim());
            q.attrs = attrFilters(req.param("filter_attr", ""));
            return q;
        }

        boolean matches(ShopData data, JsonObject g) {
            if (!MallData.onSale(g)) {
                return false;
            }
            if (mall != null && !mall.equals(MallData.mallOf(g))) {
                return false;
            }
            if (categories != null && !categories.contains(ShopData.str(g, "cate_id", ""))) {
                return false;
            }
            if (brandId != null && !brandId.equals(ShopData.str(g, "brand_id", "0"))) {
                return false;
            }
            if (shopId != null && !shopId.equals(ShopData.str(g, "shop_id", "0"))) {
                return false;
            }
            if (shopCateId != null && !shopCateId.equals(ShopData.str(g, "shop_cate_id", ""))) {
                return false;
            }
            String name = ShopData.str(g, "name", "").toLowerCase(Locale.ROOT);
            for (String w : words) {
                if (!name.contains(w)) {
                    return false;
                }
            }
            BigDecimal price = listPrice(g);
            if ((priceMin != null && price.compareTo(priceMin) < 0) || (priceMax != null && price.compareTo(priceMax) > 0)) {
                return false;
            }
            JsonObject activity = MallData.activity(g, null);
            if ((discount && activity.get("is_discount").getAsInt() != 1)
                    || (full2cut && activity.get("is_full2cut").getAsInt() != 1)
                    || (freight2free && activity.get("is_freight2free").getAsInt() != 1)) {
                return false;
            }
            return matchesAttrs(g, attrs);
        }

        List<JsonObject> run(ShopData data) {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject g : MallData.objects(data.array(MallData.GOODS))) {
                if (matches(data, g)) {
                    out.add(g);
                }
            }
            return out;
        }
    }

    /** An id param; absent, "" and "0" (none chosen) give null. */
    private static String idParam(Request req, String name) {
        String v = req.param(name, "").trim();
        return v.isEmpty() || "0".equals(v) ? null : v;
    }

    /** A price bound as typed; empty gives null, anything not a number fails. */
    private static BigDecimal bound(Request req, String name) throws ShopException {
        String v = req.param(name, "").trim();
        if (v.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw new ShopException("价格格式不正确");
        }
    }

    /**
     * The price a list row shows and is sorted and filtered by: in the points mall the points price
     * paid (discounted when on discount), in the cash mall the cash price (before discount), both
     * of the cheapest SKU.
     */
    static BigDecimal listPrice(JsonObject g) {
        return MallData.POINTS.equals(MallData.mallOf(g)) ? MallData.payItgPrice(g, null) : MallData.price(g, null);
    }

    /**
     * {@code filter_attr} as the filter drawer builds it: groups joined with '|', each
     * {@code <attr_id>-<value names joined with ','>} ("1-红,蓝|2-M"). A group with no names or with
     * "全部" among them does not filter.
     */
    static List<AttrFilter> attrFilters(String text) {
        List<AttrFilter> out = new ArrayList<AttrFilter>();
        for (String group : (text == null ? "" : text).split("\\|")) {
            int dash = group.indexOf('-');
            if (dash <= 0) {
                continue;
            }
            String attrId = group.substring(0, dash).trim();
            Set<String> names = new LinkedHashSet<String>();
            for (String n : group.substring(dash + 1).split(",")) {
                if (!n.trim().isEmpty()) {
                    names.add(n.trim());
                }
            }
            if (!attrId.isEmpty() && !names.isEmpty() && !names.contains(ALL)) {
                out.add(new AttrFilter(attrId, names));
            }
        }
        return out;
    }

    /**
     * Whether a goods can be had in the chosen values: it has every filtered attribute, and (with
     * SKUs) one SKU carries a chosen value of each of them.
     */
    static boolean matchesAttrs(JsonObject g, List<AttrFilter> attrs) {
        if (attrs.isEmpty()) {
            return true;
        }
        List<Set<String>> allowed = new ArrayList<Set<String>>();
        for (AttrFilter f : attrs) {
            Set<String> ids = new LinkedHashSet<String>();
            for (JsonObject spec : MallData.specs(g)) {
                if (f.attrId.equals(ShopData.str(spec, "attr_id", ""))) {
                    for (JsonObject v : MallData.objects(spec.get("values"))) {
                        if (f.names.contains(ShopData.str(v, "value", ""))) {
                            ids.add(ShopData.str(v, "id", ""));
                        }
                    }
                }
            }
            if (ids.isEmpty()) {
                return false;
            }
            allowed.add(ids);
        }
        List<JsonObject> skus = MallData.skus(g);
        if (skus.isEmpty()) {
            return true;
        }
        for (JsonObject sku : skus) {
            List<String> have = new ArrayList<String>();
            for (JsonElement e : MallData.arrayOf(sku.get("attr_ids"))) {
                have.add(e.getAsString());
            }
            boolean all = true;
            for (Set<String> ids : allowed) {
                boolean any = false;
                for (String id : have) {
                    any |= ids.contains(id);
                }
                all &= any;
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts goods as the list screens' tabs ask: "" (or absent) 综合 = seed order, "1" sales
     * (most first), "2" praise (best praise rate first, then most comments), "3" price low to high,
     * "4" price high to low ({@link #listPrice}); ties keep seed order. Anything else fails.
     */
    static void sort(ShopData data, List<JsonObject> goods, String sort) throws ShopException {
        Comparator<JsonObject> by;
        switch (sort == null ? "" : sort.trim()) {
            case "":
            case "0":
                return;
            case "1":
                by = Comparator.comparingLong((JsonObject g) -> MallData.number(ShopData.str(g, "sales", "0"))).reversed();
                break;
            case "2":
                by = Comparator.comparingLong((JsonObject g) -> MallData.number(MallData.praiseRate(data, ShopData.str(g, "id", ""))))
                        .thenComparingInt(g -> MallData.comments(data, ShopData.str(g, "id", "")).size()).reversed();
                break;
            case "3":
                by = Comparator.comparing(GoodsPaths::listPrice);
                break;
            case "4":
                by = Comparator.comparing(GoodsPaths::listPrice).reversed();
                break;
            default:
                throw new ShopException("排序方式无效");
        }
        Collections.sort(goods, by);
    }

    private static JsonObject page(ShopData data, List<JsonObject> goods, int p, Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject g : MallData.pageOf(goods, p)) {
            list.add(MallData.goodsRow(data, g, req));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(goods.size()));
        out.addProperty("p", String.valueOf(p));
        out.addProperty("page_size", String.valueOf(MallData.PAGE_SIZE));
        out.add("list", list);
        return out;
    }

    /**
     * The goods list of the category, brand, shop, search and brand-page screens. Params (all
     * optional; absent and "" alike): {@code mall_type}, {@code goods_cate_id} (any level: that
     * category and those below it), {@code brand_id}, {@code shop_id}, {@code shop_goods_cate_id},
     * {@code keywords} (every space-separated word in the name), {@code price_min}/{@code price_max}
     * ({@link #listPrice}), {@code is_discount}/{@code is_full2cut}/{@code is_freight2free} ("1":
     * only such goods), {@code filter_attr} ({@link #attrFilters}), {@code sort} ({@link #sort}),
     * {@code p}, {@code m_id} (ignored). Only goods on sale.
     * Answer: {@code {count, p, page_size, list: [goods row]}} ({@link MallData#goodsRow}).
     */
    static JsonObject goodsList(ShopData data, Request req) throws ShopException {
        Query q = Query.full(data, req);
        int p = MallData.page(req);
        List<JsonObject> goods = q.run(data);
        sort(data, goods, req.param("sort", ""));
        return page(data, goods, p, req);
    }

    /**
     * The filter drawer's attributes for the goods in scope ({@code goods_cate_id}, and
     * {@code mall_type}, {@code brand_id}, {@code shop_id}, {@code keywords} when sent; with none of
     * them every goods on sale): {@code {list: [{attr_id, attr_name, attr_values: [{attr_value,
     * attr_value_identify}]}]}}. Attributes in the order of "goods_attrs", only those some goods in
     * scope is specified by; values deduplicated by name in order of appearance, headed by
     * {@code {"attr_value": "全部", "attr_value_identify": ""}}; a value's identify is
     * {@code <attr_id>:<name>}.
     */
    static JsonObject filterAttrList(ShopData data, Request req) throws ShopException {
        List<JsonObject> goods = Query.scope(data, req).run(data);
        Map<String, Set<String>> values = new LinkedHashMap<String, Set<String>>();
        Map<String, String> names = new LinkedHashMap<String, String>();
        for (JsonObject a : MallData.objects(data.array(MallData.ATTRS))) {
            values.put(ShopData.str(a, "id", ""), new LinkedHashSet<String>());
            names.put(ShopData.str(a, "id", ""), ShopData.str(a, "name", ""));
        }
        for (JsonObject g : goods) {
            for (JsonObject spec : MallData.specs(g)) {
                String attrId = ShopData.str(spec, "attr_id", "");
                if (!values.containsKey(attrId)) {
                    values.put(attrId, new LinkedHashSet<String>());
                    names.put(attrId, ShopData.str(spec, "attr_name", ""));
                }
                for (JsonObject v : MallData.objects(spec.get("values"))) {
                    values.get(attrId).add(ShopData.str(v, "value", ""));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Set<String>> e : values.entrySet()) {
            if (e.getValue().isEmpty()) {
                continue;
            }
            JsonArray vals = new JsonArray();
            vals.add(attrValue(ALL, ""));
            for (String v : e.getValue()) {
                vals.add(attrValue(v, e.getKey() + ":" + v));
            }
            JsonObject row = new JsonObject();
            row.addProperty("attr_id", e.getKey());
            row.addProperty("attr_name", names.get(e.getKey()));
            row.add("attr_values", vals);
            list.add(row);
        }
        return MallData.listOf(list);
    }

    private static JsonObject attrValue(String name, String identify) {
        JsonObject v = new JsonObject();
        v.addProperty("attr_value", name);
        v.addProperty("attr_value_identify", identify);
        return v;
    }

    /**
     * Points-mall discounted goods (天天折扣). Params {@code mall_type} (absent: both malls),
     * {@code p}. Goods on sale with a discount, in seed order: {@code {count, p, page_size, list: [goods row]}}.
     */
    static JsonObject discountGoodsList(ShopData data, Request req) throws ShopException {
        String mall = MallData.mallTypeOrNull(req);
        int p = MallData.page(req);
        List<JsonObject> goods = new ArrayList<JsonObject>();
        for (JsonObject g : MallData.objects(data.array(MallData.GOODS))) {
            if (MallData.onSale(g) && MallData.isDiscount(g) && (mall == null || mall.equals(MallData.mallOf(g)))) {
                goods.add(g);
            }
        }
        return page(data, goods, p, req);
    }

    // ---- brands and specials -------------------------------------------------------------------

    /**
     * The brand picker. Params {@code type_id} (a category id, usually a top one: only brands with
     * goods on sale in it and below; absent or "": all brands), {@code mall_type} (when sent: only
     * brands with goods on sale in that mall), {@code m_id} (ignored).
     * Answer {@code {list: [brand row]}} ({@link MallData#brandRow}), in seed order.
     */
    static JsonObject getBrands(ShopData data, Request req) throws ShopException {
        String mall = MallData.mallTypeOrNull(req);
        String typeId = req.param("type_id", "").trim();
        Set<String> tree = typeId.isEmpty() ? null : MallData.categoryTree(data, typeId);
        JsonArray list = new JsonArray();
        for (JsonObject b : MallData.objects(data.array(MallData.BRANDS))) {
            String id = ShopData.str(b, "id", "");
            if (tree != null || mall != null) {
                boolean any = false;
                for (JsonObject g : MallData.brandGoods(data, id, mall)) {
                    any |= tree == null || tree.contains(ShopData.str(g, "cate_id", ""));
                }
                if (!any) {
                    continue;
                }
            }
            list.add(MallData.brandRow(data, b, req));
        }
        return MallData.listOf(list);
    }

    /**
     * A brand's page header. Params {@code brand_id} (required), {@code m_id} (optional):
     * {@link MallData#brandRow} plus {@code is_coll} (int, 1 when m_id has collected the brand) and
     * {@code mall_type} (the mall it sells in, "" if none). Unknown brand: "品牌不存在".
     */
    static JsonObject brandDetail(ShopData data, Request req) throws ShopException {
        JsonObject b = MallData.brand(data, req.require("brand_id"));
        if (b == null) {
            throw new ShopException("品牌不存在");
        }
        String id = ShopData.str(b, "id", "");
        JsonObject out = MallData.brandRow(data, b, req);
        String mall = MallData.brandMall(data, id);
        out.addProperty("mall_type", mall == null ? "" : mall);
        out.addProperty("is_coll", MallData.isColl(data, MallData.memberOrNull(data, req), MallData.COLL_BRAND, id));
        return out;
    }

    private static JsonObject special(ShopData data, Request req) throws ShopException {
        JsonObject spe = data.byId(MallData.SPECIALS, req.require("spe_id"));
        if (spe == null) {
            throw new ShopException("专题不存在");
        }
        return spe;
    }

    /**
     * A special's header. Params {@code spe_id} (required), {@code m_id} (ignored):
     * {@code {spe_id, spe_name, cover} (image id) {@code , cover_path, mall_type, goods_count}} (goods on sale).
     */
    static JsonObject specialDetail(ShopData data, Request req) throws ShopException {
        JsonObject spe = special(data, req);
        JsonObject out = new JsonObject();
        out.addProperty("spe_id", ShopData.str(spe, "id", ""));
        out.addProperty("spe_name", ShopData.str(spe, "name", ""));
        out.addProperty("cover", MallData.imageId(ShopData.str(spe, "cover", "")));
        out.addProperty("cover_path", req.abs(ShopData.str(spe, "cover", "")));
        out.addProperty("mall_type", MallData.mallOf(spe));
        out.addProperty("goods_count", String.valueOf(MallData.onSaleGoods(data, spe.get("goods_ids")).size()));
        return out;
    }

    /**
     * A special's goods. Params {@code spe_id} (required), {@code p}, {@code mall_type} and
     * {@code m_id} (ignored: the special decides its mall). Goods on sale in the special's order:
     * {@code {count, p, page_size, list: [goods row]}}.
     */
    static JsonObject specialGoodsList(ShopData data, Request req) throws ShopException {
        JsonObject spe = special(data, req);
        int p = MallData.page(req);
        return page(data, MallData.onSaleGoods(data, spe.get("goods_ids")), p, req);
    }

    // ---- goods detail and SKUs -----------------------------------------------------------------

    /** The goods named by {@code goods_id}, which must exist ("商品不存在") and be on sale ("该商品已下架"). */
    private static JsonObject saleGoods(ShopData data, Request req) throws ShopException {
        JsonObject g = MallData.requireGoods(data, req.require("goods_id"));
        if (!MallData.onSale(g)) {
            throw new ShopException("该商品已下架");
        }
        return g;
    }

    /**
     * Everything both detail screens and the add-to-cart panels read. Params {@code goods_id}
     * (required), {@code m_id} (optional: is_coll and carts). A goods off sale fails ("该商品已下架").
     * <pre>
     * goods_id, goods_name, mall_type, cover (image id), cover_path, market_price,
     * price, price_range, itg_price, itg_price_range, rbt_quota   (before discount; cheapest SKU / over SKUs)
     * stock (sum over SKUs), sales, praise_rate, recommend_reason, goods_cate_id, type_id,
     * brand_id ("0" none), brand_name ("" none), shop_id ("0" none), is_on_sale,
     * activity: {@link MallData#activity}
     * pictures: [{id, abs_url}]
     * goods_attr: [{attr_id, attr_name, attr_values: [{goods_attr_id, attr_value}]}]
     * goods_attr_ids ("101,104": the default SKU's value ids, ',' joined; "" without specs),
     * goods_attr_ids_arr (the same as a list), goods_attr_desc ("颜色:红,尺码:S")
     * comm_count, comments: [comment row] (newest {@value #DETAIL_COMMENTS})
     * recommends: [goods row]   (same category first, then same top category; at most {@value #RECOMMENDS})
     * spec_list: [{attr_name, attr_values}]   (the parameter tab, a text value each)
     * goods_desc (HTML, links absolute)
     * kefu: {qq_kefu, easemob_kefu}   qq_kefu is a list in the cash mall (the cash detail offers a
     *       choice), the first number as text in the points mall (the points detail dials one)
     * share: {share_title, share_content, share_cover, share_url}
     * shop_info: {shop_id, shop_name, cover_path, logo_path, goods_quantity, collected_times,
     *             freight_fee, freight_itg_fee}   (self-run goods: "百惠自营", free freight)
     * carts (pieces in m_id's cart of this mall, "0" for guests), is_coll (int)
     * </pre>
     */
    static JsonObject goodsDetail(ShopData data, Request req) throws ShopException {
        JsonObject g = saleGoods(data, req);
        JsonObject member = MallData.memberOrNull(data, req);
        String id = ShopData.str(g, "id", "");
        String mall = MallData.mallOf(g);
        String cate = ShopData.str(g, "cate_id", "");
        JsonObject def = MallData.defaultSku(g);

        JsonObject out = new JsonObject();
        out.addProperty("goods_id", id);
        out.addProperty("goods_name", ShopData.str(g, "name", ""));
        out.addProperty("mall_type", mall);
        out.addProperty("cover", MallData.imageId(ShopData.str(g, "cover", "")));
        out.addProperty("cover_path", req.abs(ShopData.str(g, "cover", "")));
        out.addProperty("market_price", MallData.money(MallData.marketPrice(g)));
        out.addProperty("price", MallData.money(MallData.price(g, null)));
        out.addProperty("price_range", MallData.priceRange(g));
        out.addProperty("itg_price", MallData.money(MallData.itgPrice(g, null)));
        out.addProperty("itg_price_range", MallData.itgPriceRange(g));
        out.addProperty("rbt_quota", MallData.money(MallData.rbtQuota(g, null)));
        out.addProperty("stock", String.valueOf(MallData.stock(g, null)));
        out.addProperty("sales", String.valueOf(MallData.number(ShopData.str(g, "sales", "0"))));
        out.addProperty("praise_rate", MallData.praiseRate(data, id));
        out.addProperty("recommend_reason", ShopData.str(g, "recommend_reason", ""));
        out.addProperty("goods_cate_id", cate);
        out.addProperty("type_id", MallData.topCategoryId(data, cate));
        String brandId = ShopData.str(g, "brand_id", "0");
        JsonObject brand = MallData.brand(data, brandId);
        out.addProperty("brand_id", brand == null ? "0" : brandId);
        out.addProperty("brand_name", ShopData.str(brand, "name", ""));
        out.addProperty("shop_id", ShopData.str(g, "shop_id", "0"));
        out.addProperty("is_on_sale", "1");
        out.add("activity", MallData.activity(g, null));
        out.add("pictures", MallData.pictures(g.get("pictures"), req));

        JsonArray attrs = new JsonArray();
        for (JsonObject spec : MallData.specs(g)) {
            JsonArray values = new JsonArray();
            for (JsonObject v : MallData.objects(spec.get("values"))) {
                JsonObject value = new JsonObject();
                value.addProperty("goods_attr_id", ShopData.str(v, "id", ""));
                value.addProperty("attr_value", ShopData.str(v, "value", ""));
                values.add(value);
            }
            JsonObject attr = new JsonObject();
            attr.addProperty("attr_id", ShopData.str(spec, "attr_id", ""));
            attr.addProperty("attr_name", ShopData.str(spec, "attr_name", ""));
            attr.add("attr_values", values);
            attrs.add(attr);
        }
        out.add("goods_attr", attrs);
        JsonArray defIds = new JsonArray();
        for (String v : MallData.attrIds(MallData.skuAttrIds(g, def))) {
            defIds.add(v);
        }
        out.addProperty("goods_attr_ids", MallData.skuAttrIds(g, def).replace('|', ','));
        out.add("goods_attr_ids_arr", defIds);
        out.addProperty("goods_attr_desc", MallData.specDesc(g, def));

        List<JsonObject> comments = MallData.commentsNewestFirst(data, id);
        JsonArray shown = new JsonArray();
        for (JsonObject c : comments) {
            if (shown.size() < DETAIL_COMMENTS) {
                shown.add(MallData.commentRow(data, c, req));
            }
        }
        out.addProperty("comm_count", String.valueOf(comments.size()));
        out.add("comments", shown);
        out.add("recommends", recommends(data, g, req));

        JsonArray specList = new JsonArray();
        for (JsonObject prm : MallData.objects(g.get("params"))) {
            JsonObject row = new JsonObject();
            row.addProperty("attr_name", ShopData.str(prm, "name", ""));
            row.addProperty("attr_values", ShopData.str(prm, "value", ""));
            specList.add(row);
        }
        out.add("spec_list", specList);
        out.addProperty("goods_desc", MallData.absHtml(ShopData.str(g, "desc", ""), req));

        JsonObject cs = data.object("customer_service");
        List<String> qqs = new ArrayList<String>();
        for (JsonElement e : MallData.arrayOf(cs == null ? null : cs.get("qq_kefu"))) {
            qqs.add(e.getAsString());
        }
        JsonObject kefu = new JsonObject();
        if (MallData.POINTS.equals(mall)) {
            kefu.addProperty("qq_kefu", qqs.isEmpty() ? "" : qqs.get(0));
        } else {
            JsonArray qq = new JsonArray();
            for (String s : qqs) {
                qq.add(s);
            }
            kefu.add("qq_kefu", qq);
        }
        kefu.addProperty("phone_kefu", ShopData.str(cs, "phone_kefu", ""));
        kefu.addProperty("easemob_kefu", req.abs(ShopData.str(cs, "easemob_page", "")));
        out.add("kefu", kefu);

        JsonObject share = new JsonObject();
        String reason = ShopData.str(g, "recommend_reason", "");
        share.addProperty("share_title", ShopData.str(g, "name", ""));
        share.addProperty("share_content", reason.isEmpty() ? "我在百惠商城发现了一件好物，快来看看吧" : reason);
        share.addProperty("share_cover", req.abs(ShopData.str(g, "cover", "")));
        share.addProperty("share_url", req.abs("Goods/sharePage/goods_id/" + id));
        out.add("share", share);

        out.add("shop_info", shopInfo(data, g, req));
        out.addProperty("carts", String.valueOf(member == null ? 0 : MallData.cartPieces(data, MallData.mId(member), mall)));
        out.addProperty("is_coll", MallData.isColl(data, member, MallData.COLL_GOODS, id));
        return out;
    }

    /** Goods on sale of the same mall, same category first, then the same top category; not the goods itself. */
    private static JsonArray recommends(ShopData data, JsonObject g, Request req) {
        String id = ShopData.str(g, "id", "");
        String cate = ShopData.str(g, "cate_id", "");
        Set<String> top = MallData.categoryTree(data, MallData.topCategoryId(data, cate));
        List<JsonObject> picked = new ArrayList<JsonObject>();
        for (int round = 0; round < 2; round++) {
            for (JsonObject o : MallData.goodsOfMall(data, MallData.mallOf(g))) {
                String oc = ShopData.str(o, "cate_id", "");
                boolean fits = round == 0 ? cate.equals(oc) : top.contains(oc);
                if (picked.size() < RECOMMENDS && fits && MallData.onSale(o) && !id.equals(ShopData.str(o, "id", ""))
                        && !picked.contains(o)) {
                    picked.add(o);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : picked) {
            out.add(MallData.goodsRow(data, o, req));
        }
        return out;
    }

    /** The shop block of a goods detail; goods without a shop are the mall's own ("百惠自营", free freight). */
    private static JsonObject shopInfo(ShopData data, JsonObject g, Request req) {
        JsonObject shop = MallData.shop(data, ShopData.str(g, "shop_id", "0"));
        if (shop != null) {
            JsonObject row = MallData.shopRow(data, shop, req);
            JsonObject out = new JsonObject();
            for (String k : new String[] {"shop_id", "shop_name", "cover_path", "logo_path", "goods_quantity",
                    "collected_times", "freight_fee", "freight_itg_fee", "score", "main_business"}) {
                out.add(k, row.get(k));
            }
            return out;
        }
        int own = 0;
        for (JsonObject o : MallData.goodsOfMall(data, MallData.mallOf(g))) {
            if (MallData.onSale(o) && MallData.shop(data, ShopData.str(o, "shop_id", "0")) == null) {
                own++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("shop_id", "0");
        out.addProperty("shop_name", "百惠自营");
        out.addProperty("cover_path", "");
        out.addProperty("logo_path", "");
        out.addProperty("goods_quantity", String.valueOf(own));
        out.addProperty("collected_times", "0");
        out.addProperty("freight_fee", "0.00");
        out.addProperty("freight_itg_fee", "0.00");
        out.addProperty("score", "5.0");
        out.addProperty("main_business", "");
        return out;
    }

    /**
     * The price and stock of a chosen spec. Params {@code goods_id} (required), {@code goods_attr_ids}
     * (value ids joined with '|' or ',', in any order; empty segments as the screens leave them for
     * unchosen groups are ignored), {@code m_id} (ignored).
     * <ul>
     * <li>one value of every spec group: that SKU ({@code is_sku} 1);</li>
     * <li>fewer (or a goods without specs): the goods' own price (its cheapest SKU's) and stock (the
     *     sum), no pictures ({@code is_sku} 0);</li>
     * <li>an id that is none of the goods' values, or two of one group: "规格选择有误".</li>
     * </ul>
     * Answer: {@code {goods_id, goods_attr_ids} (the chosen ids, '|' joined in spec order)
     * {@code , goods_attr_desc, is_sku, stock, price, itg_price, rbt_quota, market_price} (before
     * discount) {@code , activity: {@link MallData#activity}, pictures: [{id, abs_url}]} (the SKU's picture).
     */
    static JsonObject getSku(ShopData data, Request req) throws ShopException {
        JsonObject g = saleGoods(data, req);
        List<String> chosen = MallData.attrIds(req.param("goods_attr_ids", ""));
        List<JsonObject> specs = MallData.specs(g);
        List<String> ordered = new ArrayList<String>();
        StringBuilder desc = new StringBuilder();
        int groups = 0;
        for (JsonObject spec : specs) {
            int hits = 0;
            for (JsonObject v : MallData.objects(spec.get("values"))) {
                String vid = ShopData.str(v, "id", "");
                if (chosen.contains(vid)) {
                    hits++;
                    ordered.add(vid);
                    if (desc.length() > 0) {
                        desc.append(',');
                    }
                    desc.append(ShopData.str(spec, "attr_name", "")).append(':').append(ShopData.str(v, "value", ""));
                }
            }
            if (hits > 1) {
                throw new ShopException("规格选择有误");
            }
            groups += hits;
        }
        if (ordered.size() != new LinkedHashSet<String>(chosen).size()) {
            throw new ShopException("规格选择有误");
        }
        JsonObject sku = null;
        if (MallData.hasSpecs(g) && !specs.isEmpty() && groups == specs.size()) {
            sku = MallData.sku(g, String.join("|", ordered));
            if (sku == null) {
                throw new ShopException("该规格暂不销售");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("goods_id", ShopData.str(g, "id", ""));
        out.addProperty("goods_attr_ids", String.join("|", ordered));
        out.addProperty("goods_attr_desc", desc.toString());
        out.addProperty("is_sku", sku != null ? 1 : 0);
        out.addProperty("stock", String.valueOf(MallData.stock(g, sku)));
        out.addProperty("price", MallData.money(MallData.price(g, sku)));
        out.addProperty("itg_price", MallData.money(MallData.itgPrice(g, sku)));
        out.addProperty("rbt_quota", MallData.money(MallData.rbtQuota(g, sku)));
        out.addProperty("market_price", MallData.money(MallData.marketPrice(g)));
        out.add("activity", MallData.activity(g, sku));
        JsonArray pics = new JsonArray();
        if (sku != null && !ShopData.str(sku, "picture", "").isEmpty()) {
            pics = MallData.pictures(singleton(ShopData.str(sku, "picture", "")), req);
        }
        out.add("pictures", pics);
        return out;
    }

    private static JsonArray singleton(String s) {
        JsonArray a = new JsonArray();
        a.add(s);
        return a;
    }

    // ---- comments --------------------------------------------------------------------------------

    /**
     * All comments of a goods, newest first. Params {@code goods_id} (required), {@code is_pic}
     * ("" or absent: all, "1": only with pictures, "2": only without), {@code p}.
     * Answer {@code {count: {all, best (4-5 stars), better (3), bad (1-2), pic}} (over all the
     * goods' comments, whole numbers as text) {@code , list: [comment row]}} ({@link MallData#commentRow}).
     */
    static JsonObject goodsComments(ShopData data, Request req) throws ShopException {
        JsonObject g = MallData.requireGoods(data, req.require("goods_id"));
        String isPic = req.param("is_pic", "").trim();
        if (!isPic.isEmpty() && !"0".equals(isPic) && !"1".equals(isPic) && !"2".equals(isPic)) {
            throw new ShopException("参数错误: is_pic");
        }
        int p = MallData.page(req);
        List<JsonObject> all = MallData.commentsNewestFirst(data, ShopData.str(g, "id", ""));
        int best = 0;
        int better = 0;
        int bad = 0;
        int pic = 0;
        List<JsonObject> picked = new ArrayList<JsonObject>();
        for (JsonObject c : all) {
            long score = MallData.number(ShopData.str(c, "score", "5"));
            if (score >= 4) {
                best++;
            } else if (score == 3) {
                better++;
            } else {
                bad++;
            }
            boolean hasPic = MallData.arrayOf(c.get("pictures")).size() > 0;
            pic += hasPic ? 1 : 0;
            if (("1".equals(isPic) && hasPic) || ("2".equals(isPic) && !hasPic) || isPic.isEmpty() || "0".equals(isPic)) {
                picked.add(c);
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("all", String.valueOf(all.size()));
        count.addProperty("best", String.valueOf(best));
        count.addProperty("better", String.valueOf(better));
        count.addProperty("bad", String.valueOf(bad));
        count.addProperty("pic", String.valueOf(pic));
        JsonArray list = new JsonArray();
        for (JsonObject c : MallData.pageOf(picked, p)) {
            list.add(MallData.commentRow(data, c, req));
        }
        JsonObject out = new JsonObject();
        out.add("count", count);
        out.add("list", list);
        return out;
    }

    // ---- collections -----------------------------------------------------------------------------

    /**
     * Collects or uncollects a goods, a shop or a brand. Params {@code m_id} (a guest fails with
     * "请先登录"), one of {@code goods_id} / {@code shop_id} / {@code brand_id} (looked at in that
     * order; the target must exist), {@code is_coll}: the state before the tap, "0" → collect,
     * "1" → uncollect. Doing what is already done succeeds too. Message "收藏成功" / "已取消收藏";
     * data {@code {is_coll}} (int, the state now). A shop's collected_times follows.
     */
    static JsonObject doCollect(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject member = MallData.requireMember(data, req);
        String isColl = req.require("is_coll");
        if (!"0".equals(isColl) && !"1".equals(isColl)) {
            throw new ShopException("参数错误: is_coll");
        }
        String type;
        String id;
        if (!req.param("goods_id", "").trim().isEmpty()) {
            type = MallData.COLL_GOODS;
            id = req.param("goods_id").trim();
            MallData.requireGoods(data, id);
        } else if (!req.param("shop_id", "").trim().isEmpty()) {
            type = MallData.COLL_SHOP;
            id = req.param("shop_id").trim();
            if (MallData.shop(data, id) == null) {
                throw new ShopException("店铺不存在");
            }
        } else if (!req.param("brand_id", "").trim().isEmpty()) {
            type = MallData.COLL_BRAND;
            id = req.param("brand_id").trim();
            if (MallData.brand(data, id) == null) {
                throw new ShopException("品牌不存在");
            }
        } else {
            throw new ShopException("缺少参数: goods_id");
        }
        boolean on = "0".equals(isColl);
        MallData.setCollected(data, MallData.mId(member), type, id, on, s.now().format(TIME));
        req.message(on ? "收藏成功" : "已取消收藏");
        JsonObject out = new JsonObject();
        out.addProperty("is_coll", on ? 1 : 0);
        return out;
    }

    // ---- share page ------------------------------------------------------------------------------

    /** {@code Goods/sharePage/goods_id/N}: the page a shared goods link opens (name, price, picture, detail). */
    static Reply sharePage(ShopData data, Request req) {
        JsonObject g = MallData.goods(data, req.param("goods_id"));
        if (g == null) {
            return Reply.html(404, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>404</title></head>"
                    + "<body><p>商品不存在</p></body></html>");
        }
        String name = PagePaths.escape(ShopData.str(g, "name", ""));
        String price = MallData.POINTS.equals(MallData.mallOf(g))
                ? MallData.money(MallData.payItgPrice(g, null)) + " 积分"
                : "￥" + MallData.money(MallData.payPrice(g, null));
        return Reply.html(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + name + "</title></head>\n<body><h1>" + name + "</h1>\n<p>" + PagePaths.escape(price)
                + (MallData.onSale(g) ? "" : "（已下架）") + "</p>\n<img src=\""
                + PagePaths.escape(req.abs(ShopData.str(g, "cover", ""))) + "\" alt=\"\">\n"
                + MallData.absHtml(ShopData.str(g, "desc", ""), req) + "\n</body></html>\n");
    }
}
