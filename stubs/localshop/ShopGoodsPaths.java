package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The merchant office's goods paths: the shop's goods categories ({@code ShopGoodsCategory/...}),
 * its homepage sections ({@code ShopHomepageSection/...}) and its goods ({@code Goods/index},
 * {@code onSale}, {@code delete}, {@code detail}, {@code update}, {@code getDesc}, {@code getAttr},
 * {@code skuList}, and {@code getSpecGoodsAttr}, a goods' spec groups). The categories are the
 * "shop_categories" and the goods the "goods" the malls
 * show ({@link MallData}), so a change here is what buyers see.
 *
 * <p>Kept on the mall's data besides its own fields: a category's {@code status} ("1" enabled,
 * "0" disabled) and {@code sort_by_shop}; a goods' {@code goods_sn}, {@code keywords},
 * {@code sort_by_shop} and {@code desc_ids} (the description pictures, from which {@code desc}
 * is made). Seed data of its own (optional):
 * <pre>
 * "shop_homepage_sections": [{"id", "shop_id", "name", "cover" (image), "sort_by_shop",
 *                             "status_by_shop": "1"|"0", "goods_ids": [...]}]
 * </pre>
 * A goods' specs come in as attr_json, {@code {"specs":[{"name","values":[..]}],
 * "skus":[{"values":[..],"price","stock"}]}} (one SKU per combination of values, a SKU's empty
 * price meaning the goods' price), and become the goods' "specs" and "skus", from which
 * Goods/getSpecGoodsAttr and Goods/getSku answer; a value keeps its id while it stays.
 * Lists are {@link MallData#PAGE_SIZE} rows a page, ordered by sort_by_shop, then id.
 */
final class ShopGoodsPaths {

    static final String SECTIONS = "shop_homepage_sections";
    private static final Pattern IMG = Pattern.compile("System/loadImg/id/(\\w+)");

    private ShopGoodsPaths() {
    }

    static void register(final ShopServer s) {
        s.api("ShopGoodsCategory/index", req -> categoryIndex(s.data(), req));
        s.api("ShopGoodsCategory/detail", req -> categoryDetail(s.data(), req));
        s.api("ShopGoodsCategory/update", req -> categoryUpdate(s.data(), req));
        s.api("ShopGoodsCategory/delete", req -> categoryDelete(s.data(), req));
        s.api("ShopGoodsCategory/forbidResume", req -> categoryForbidResume(s.data(), req));
        s.api("ShopHomepageSection/index", req -> sectionIndex(s.data(), req));
        s.api("ShopHomepageSection/detail", req -> sectionDetail(s.data(), req));
        s.api("ShopHomepageSection/update", req -> sectionUpdate(s.data(), req));
        s.api("ShopHomepageSection/delete", req -> sectionDelete(s.data(), req));
        s.api("ShopHomepageSection/forbidResume", req -> sectionForbidResume(s.data(), req));
        s.api("Goods/index", req -> goodsIndex(s.data(), req));
        s.api("Goods/onSale", req -> goodsOnSale(s.data(), req));
        s.api("Goods/delete", req -> goodsDelete(s.data(), req));
        s.api("Goods/detail", req -> goodsDetail(s.data(), req));
        s.api("Goods/update", req -> goodsUpdate(s, req));
        s.api("Goods/getDesc", req -> goodsDesc(s.data(), req));
        s.api("Goods/getAttr", req -> goodsAttr(s.data(), req));
        s.api("Goods/skuList", req -> skuList(s.data(), req));
        s.api("Goods/getSpecGoodsAttr", req -> specGoodsAttr(s.data(), req));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    static String str(JsonObject o, String k) {
        return ShopData.str(o, k, "");
    }

    private static long sortOf(JsonObject o) {
        return MallData.number(ShopData.str(o, "sort_by_shop", "0"));
    }

    /** By sort_by_shop, then id. */
    private static void sort(List<JsonObject> list) {
        Collections.sort(list, Comparator.comparingLong(ShopGoodsPaths::sortOf)
                .thenComparingLong(o -> MallData.number(str(o, "id"))));
    }

    private static long nextId(List<JsonObject> all, String field) {
        long max = 0;
        for (JsonObject o : all) {
            max = Math.max(max, MallData.number(str(o, field)));
        }
        return max + 1;
    }

    /** A sort number as typed: empty → "0"; not a whole number fails. */
    private static String sortParam(Request req) throws ShopException {
        String v = req.param("sort_by_shop", "").trim();
        if (v.isEmpty()) {
            return "0";
        }
        if (!v.matches("\\d{1,6}")) {
            throw new ShopException("排序须为数字");
        }
        return String.valueOf(Long.parseLong(v));
    }

    // ---- categories --------------------------------------------------------------------------------

    static JsonObject category(ShopData data, JsonObject shop, String id) throws ShopException {
        for (JsonObject c : MallData.shopCategories(data, ShopAdminPaths.shopId(shop))) {
            if (str(c, "id").equals(id == null ? "" : id.trim())) {
                return c;
            }
        }
        throw new ShopException("分类不存在");
    }

    /** Params shop_id, p, optional status ("1": the enabled ones): {id, name, sort_by_shop, status}. */
    static JsonObject categoryIndex(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        String status = req.param("status", "").trim();
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject c : MallData.shopCategories(data, ShopAdminPaths.shopId(shop))) {
            if (status.isEmpty() || status.equals(ShopData.str(c, "status", "1"))) {
                all.add(c);
            }
        }
        sort(all);
        JsonArray list = new JsonArray();
        for (JsonObject c : MallData.pageOf(all, MallData.page(req))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(c, "id"));
            row.addProperty("name", str(c, "name"));
            row.addProperty("sort_by_shop", String.valueOf(sortOf(c)));
            row.addProperty("status", ShopData.str(c, "status", "1"));
            list.add(row);
        }
        return MallData.listOf(list);
    }

    static JsonObject categoryDetail(ShopData data, Request req) throws ShopException {
        JsonObject c = category(data, ShopAdminPaths.requireShop(data, req), req.param("id"));
        JsonObject out = new JsonObject();
        out.addProperty("name", str(c, "name"));
        out.addProperty("sort_by_shop", String.valueOf(sortOf(c)));
        return out;
    }

    /** Adds (no id) or changes a category: name (required), sort_by_shop. */
    static Object categoryUpdate(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        String name = req.require("name", "请输入分类名称");
        String sort = sortParam(req);
        String id = req.param("id", "").trim();
        JsonObject c;
        if (id.isEmpty()) {
            for (JsonObject other : MallData.shopCategories(data, ShopAdminPaths.shopId(shop))) {
                if (name.equals(str(other, "name"))) {
                    throw new ShopException("该分类已存在");
                }
            }
            c = new JsonObject();
            c.addProperty("id", String.valueOf(nextId(MallData.objects(data.array(MallData.SHOP_CATEGORIES)), "id")));
            c.addProperty("shop_id", ShopAdminPaths.shopId(shop));
            c.addProperty("status", "1");
            data.array(MallData.SHOP_CATEGORIES).add(c);
            req.message("添加成功");
        } else {
            c = category(data, shop, id);
            req.message("修改成功");
        }
        c.addProperty("name", name);
        c.addProperty("sort_by_shop", sort);
        return null;
    }

    /** Deletes a category that no goods of the shop is in. */
    static Object categoryDelete(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        JsonObject c = category(data, shop, req.param("id"));
        for (JsonObject g : shopGoods(data, shop)) {
            if (str(c, "id").equals(str(g, "shop_cate_id"))) {
                throw new ShopException("该分类下还有商品，不能删除");
            }
        }
        data.array(MallData.SHOP_CATEGORIES).remove(c);
        req.message("删除成功");
        return null;
    }

    /** Enables (value "1") or disables ("0") a category; field must be "status". */
    static Object categoryForbidResume(ShopData data, Request req) throws ShopException {
        JsonObject c = category(data, ShopAdminPaths.requireShop(data, req), req.param("id"));
        String value = flagValue(req, "status");
        c.addProperty("status", value);
        req.message("1".equals(value) ? "已启用" : "已停用");
        return null;
    }

    private static String flagValue(Request req, String field) throws ShopException {
        if (!field.equals(req.param("field", "").trim())) {
            throw new ShopException("参数错误: field");
        }
        String value = req.param("value", "").trim();
        if (!"0".equals(value) && !"1".equals(value)) {
            throw new ShopException("参数错误: value");
        }
        return value;
    }

    // ---- homepage sections -----------------------------------------------------------------------

    static List<JsonObject> sections(ShopData data, JsonObject shop) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject sec : MallData.objects(data.array(SECTIONS))) {
            if (ShopAdminPaths.shopId(shop).equals(str(sec, "shop_id"))) {
                out.add(sec);
            }
        }
        sort(out);
        return out;
    }

    static JsonObject section(ShopData data, JsonObject shop, String id) throws ShopException {
        for (JsonObject sec : sections(data, shop)) {
            if (str(sec, "id").equals(id == null ? "" : id.trim())) {
                return sec;
            }
        }
        throw new ShopException("板块不存在");
    }

    /** {id, shop_stn_id (= id), cover, cover_path, name, sort_by_shop, status_by_shop, goods_count}. */
    static JsonObject sectionIndex(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        JsonArray list = new JsonArray();
        for (JsonObject sec : sections(data, shop)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(sec, "id"));
            row.addProperty("shop_stn_id", str(sec, "id"));
            row.addProperty("cover", MallData.imageId(str(sec, "cover")));
            row.addProperty("cover_path", req.abs(str(sec, "cover")));
            row.addProperty("name", str(sec, "name"));
            row.addProperty("sort_by_shop", String.valueOf(sortOf(sec)));
            row.addProperty("status_by_shop", ShopData.str(sec, "status_by_shop", "1"));
            row.addProperty("goods_count", String.valueOf(MallData.arrayOf(sec.get("goods_ids")).size()));
            list.add(row);
        }
        return MallData.listOf(list);
    }

    static JsonObject sectionDetail(ShopData data, Request req) throws ShopException {
        JsonObject sec = section(data, ShopAdminPaths.requireShop(data, req), req.param("id"));
        JsonObject out = new JsonObject();
        out.addProperty("cover", MallData.imageId(str(sec, "cover")));
        out.addProperty("cover_path", req.abs(str(sec, "cover")));
        out.addProperty("name", str(sec, "name"));
        out.addProperty("sort_by_shop", String.valueOf(sortOf(sec)));
        return out;
    }

    /** Adds (no id) or changes a section: cover (upload id, required), name (required), sort_by_shop. */
    static Object sectionUpdate(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        String cover = ShopAdminPaths.uploadId(data, req.param("cover"), "请添加板块图");
        String name = req.require("name", "请输入板块名称");
        String sort = sortParam(req);
        String id = req.param("id", "").trim();
        JsonObject sec;
        if (id.isEmpty()) {
            sec = new JsonObject();
            sec.addProperty("id", String.valueOf(nextId(MallData.objects(data.array(SECTIONS)), "id")));
            sec.addProperty("shop_id", ShopAdminPaths.shopId(shop));
            sec.addProperty("status_by_shop", "1");
            sec.add("goods_ids", new JsonArray());
            data.array(SECTIONS).add(sec);
            req.message("添加成功");
        } else {
            sec = section(data, shop, id);
            req.message("修改成功");
        }
        sec.addProperty("cover", ShopAdminPaths.imagePath(cover));
        sec.addProperty("name", name);
        sec.addProperty("sort_by_shop", sort);
        return null;
    }

    static Object sectionDelete(ShopData data, Request req) throws ShopException {
        JsonObject sec = section(data, ShopAdminPaths.requireShop(data, req), req.param("id"));
        data.array(SECTIONS).remove(sec);
        req.message("删除成功");
        return null;
    }

    /** Shows ("1") or hides ("0") a section; field must be "status_by_shop". */
    static Object sectionForbidResume(ShopData data, Request req) throws ShopException {
        JsonObject sec = section(data, ShopAdminPaths.requireShop(data, req), req.param("id"));
        String value = flagValue(req, "status_by_shop");
        sec.addProperty("status_by_shop", value);
        req.message("1".equals(value) ? "已启用" : "已隐藏");
        return null;
    }

    // ---- goods -----------------------------------------------------------------------------------------

    /** Every goods of the shop, on sale or not, by sort_by_shop then id. */
    static List<JsonObject> shopGoods(ShopData data, JsonObject shop) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : MallData.objects(data.array(MallData.GOODS))) {
            if (ShopAdminPaths.shopId(shop).equals(str(g, "shop_id"))) {
                out.add(g);
            }
        }
        sort(out);
        return out;
    }

    /** The shop's goods of that id; fails "商品不存在". */
    static JsonObject shopGoods(ShopData data, JsonObject shop, String id) throws ShopException {
        JsonObject g = MallData.goods(data, id);
        if (g == null || !ShopAdminPaths.shopId(shop).equals(str(g, "shop_id"))) {
            throw new ShopException("商品不存在");
        }
        return g;
    }

    private static String categoryName(ShopData data, JsonObject shop, JsonObject g) {
        for (JsonObject c : MallData.shopCategories(data, ShopAdminPaths.shopId(shop))) {
            if (str(c, "id").equals(str(g, "shop_cate_id"))) {
                return str(c, "name");
            }
        }
        return "未分类";
    }

    /**
     * Params shop_id, goods_name (part of the name), shop_goods_cate_id, is_on_sale ("1"/"0"), p:
     * {id, goods_id, goods_name, price, itg_price, stock, sort_by_shop, is_on_sale, cover, cover_path,
     * shop_goods_cate_name, is_sku, activity}.
     */
    static JsonObject goodsIndex(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        String name = req.param("goods_name", "").trim();
        String cate = req.param("shop_goods_cate_id", "").trim();
        String sale = req.param("is_on_sale", "").trim();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject g : shopGoods(data, shop)) {
            if ((name.isEmpty() || str(g, "name").contains(name)) && (cate.isEmpty() || cate.equals(str(g, "shop_cate_id")))
                    && (sale.isEmpty() || sale.equals(MallData.onSale(g) ? "1" : "0"))) {
                rows.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : MallData.pageOf(rows, MallData.page(req))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(g, "id"));
            row.addProperty("goods_id", str(g, "id"));
            row.addProperty("goods_name", str(g, "name"));
            row.addProperty("price", MallData.money(MallData.price(g, null)));
            row.addProperty("itg_price", MallData.money(MallData.itgPrice(g, null)));
            row.addProperty("stock", String.valueOf(MallData.stock(g, null)));
            row.addProperty("sort_by_shop", String.valueOf(sortOf(g)));
            row.addProperty("is_on_sale", MallData.onSale(g) ? "1" : "0");
            row.addProperty("cover", MallData.imageId(str(g, "cover")));
            row.addProperty("cover_path", req.abs(str(g, "cover")));
            row.addProperty("shop_goods_cate_name", categoryName(data, shop, g));
            row.addProperty("is_sku", MallData.hasSpecs(g) ? "1" : "0");
            row.add("activity", MallData.activity(g, null));
            list.add(row);
        }
        return MallData.listOf(list);
    }

    /** Puts on sale (value "1") or takes off ("0") the goods of id, one id or "id1,id2,...". */
    static Object goodsOnSale(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        String value = flagValue(req, "is_on_sale");
        List<JsonObject> goods = new ArrayList<JsonObject>();
        for (String id : req.param("id", "").split(",")) {
            if (!id.trim().isEmpty()) {
                goods.add(shopGoods(data, shop, id.trim()));
            }
        }
        if (goods.isEmpty()) {
            throw new ShopException("请选择商品");
        }
        for (JsonObject g : goods) {
            g.addProperty("is_on_sale", value);
        }
        req.message("1".equals(value) ? "已上架" : "已下架");
        return null;
    }

    static Object goodsDelete(ShopData data, Request req) throws ShopException {
        JsonObject g = shopGoods(data, ShopAdminPaths.requireShop(data, req), req.param("id"));
        data.array(MallData.GOODS).remove(g);
        req.message("删除成功");
        return null;
    }

    /** The description pictures' ids: desc_ids, else those the description shows. */
    static List<String> descIds(JsonObject g) {
        List<String> out = new ArrayList<String>();
        JsonElement ids = g.get("desc_ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                out.add(e.getAsString());
            }
            return out;
        }
        Matcher m = IMG.matcher(str(g, "desc"));
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    private static JsonArray pictureRows(List<String> ids, Request req) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("abs_url", req.abs(ShopAdminPaths.imagePath(id)));
            out.add(p);
        }
        return out;
    }

    /** A goods' specs and SKUs as attr_json. */
    static JsonObject attrJson(JsonObject g) {
        JsonObject root = new JsonObject();
        JsonArray specs = new JsonArray();
        for (JsonObject spec : MallData.specs(g)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(spec, "attr_name"));
            JsonArray values = new JsonArray();
            for (JsonObject v : MallData.objects(spec.get("values"))) {
                values.add(str(v, "value"));
            }
            o.add("values", values);
            specs.add(o);
        }
        JsonArray skus = new JsonArray();
        for (JsonObject sku : MallData.skus(g)) {
            JsonObject o = new JsonObject();
            JsonArray values = new JsonArray();
            for (JsonObject spec : MallData.specs(g)) {
                for (JsonObject v : MallData.objects(spec.get("values"))) {
                    for (JsonElement id : MallData.arrayOf(sku.get("attr_ids"))) {
                        if (id.getAsString().equals(str(v, "id"))) {
                            values.add(str(v, "value"));
                        }
                    }
                }
            }
            o.add("values", values);
            o.addProperty("price", !sku.has("price") ? "" : MallData.money(MallData.POINTS.equals(MallData.mallOf(g))
                    ? MallData.itgPrice(g, sku) : MallData.price(g, sku)));
            o.addProperty("stock", String.valueOf(MallData.stock(g, sku)));
            skus.add(o);
        }
        root.add("specs", specs);
        root.add("skus", skus);
        return root;
    }

    /** Everything the goods editor shows (see goods.DetailModel); params as {param_name, param_value, param_sort}. */
    static JsonObject goodsDetail(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        JsonObject g = shopGoods(data, shop, req.param("id"));
        JsonObject out = new JsonObject();
        out.addProperty("goods_name", str(g, "name"));
        out.addProperty("goods_sn", str(g, "goods_sn"));
        String cate = str(g, "cate_id");
        out.addProperty("goods_cate_id", cate);
        out.addProperty("goods_cate_name", ShopData.str(MallData.category(data, cate), "name", ""));
        out.addProperty("shop_goods_cate_id", str(g, "shop_cate_id"));
        out.addProperty("shop_goods_cate_name", str(g, "shop_cate_id").isEmpty() ? "" : categoryName(data, shop, g));
        String brand = ShopData.str(g, "brand_id", "0");
        out.addProperty("brand_id", "0".equals(brand) ? "" : brand);
        out.addProperty("brand_name", ShopData.str(MallData.brand(data, brand), "name", ""));
        BigDecimal price = MallData.POINTS.equals(MallData.mallOf(g)) ? MallData.itgPrice(g, null) : MallData.price(g, null);
        out.addProperty("price", MallData.money(price));
        out.addProperty("stock", String.valueOf(MallData.stock(g, null)));
        out.addProperty("keywords", str(g, "keywords"));
        out.addProperty("sort_by_shop", String.valueOf(sortOf(g)));
        out.addProperty("recommend_reason", str(g, "recommend_reason"));
        out.addProperty("cover", MallData.imageId(str(g, "cover")));
        out.addProperty("cover_path", req.abs(str(g, "cover")));
        out.addProperty("type_id", "");
        out.addProperty("type_name", "");
        List<String> pictures = new ArrayList<String>();
        for (JsonElement p : MallData.arrayOf(g.get("pictures"))) {
            pictures.add(MallData.imageId(p.getAsString()));
        }
        out.add("pictures_paths", pictureRows(pictures, req));
        out.add("desc_pictures", pictureRows(descIds(g), req));
        out.addProperty("attr_json", attrJson(g).toString());
        JsonArray params = new JsonArray();
        int i = 0;
        for (JsonObject p : MallData.objects(g.get("params"))) {
            JsonObject row = new JsonObject();
            row.addProperty("param_name", str(p, "name"));
            row.addProperty("param_value", str(p, "value"));
            row.addProperty("param_sort", ShopData.str(p, "sort", String.valueOf(i++)));
            params.add(row);
        }
        out.add("params", params);
        return out;
    }

    static JsonObject goodsDesc(ShopData data, Request req) throws ShopException {
        JsonObject g = shopGoods(data, ShopAdminPaths.requireShop(data, req), req.param("id"));
        return MallData.listOf(pictureRows(descIds(g), req));
    }

    /** The attributes specs can be made of, one single-entry group each (typed in, attr_input_type "1"). */
    static JsonObject goodsAttr(ShopData data, Request req) throws ShopException {
        ShopAdminPaths.requireShop(data, req);
        JsonArray list = new JsonArray();
        for (JsonObject a : MallData.objects(data.array(MallData.ATTRS))) {
            JsonObject row = new JsonObject();
            row.addProperty("attr_id", str(a, "id"));
            row.addProperty("attr_name", str(a, "name"));
            row.addProperty("attr_input_type", "1");
            row.addProperty("attr_type", "1");
            row.addProperty("attr_value", "");
            row.addProperty("attr_values", "");
            row.add("attr_values_array", new JsonArray());
            JsonArray group = new JsonArray();
            group.add(row);
            list.add(group);
        }
        return MallData.listOf(list);
    }

    /**
     * The goods' SKUs: {product_id (its value ids, "a|b"), goods_attr_ids, goods_attr_desc, price,
     * itg_price, stock, cover_path, specs: [{attr_name, attr_value}]}.
     */
    static JsonObject skuList(ShopData data, Request req) throws ShopException {
        JsonObject g = shopGoods(data, ShopAdminPaths.requireShop(data, req), req.param("id"));
        JsonArray list = new JsonArray();
        for (JsonObject sku : MallData.skus(g)) {
            String ids = MallData.skuAttrIds(g, sku);
            JsonObject row = new JsonObject();
            row.addProperty("product_id", ids);
            row.addProperty("goods_attr_ids", ids);
            row.addProperty("goods_attr_desc", MallData.specDesc(g, sku));
            row.addProperty("price", MallData.money(MallData.POINTS.equals(MallData.mallOf(g)) ? MallData.itgPrice(g, sku) : MallData.price(g, sku)));
            row.addProperty("itg_price", MallData.money(MallData.itgPrice(g, sku)));
            row.addProperty("stock", String.valueOf(MallData.stock(g, sku)));
            row.addProperty("cover_path", req.abs(ShopData.str(sku, "picture", str(g, "cover"))));
            JsonArray specs = new JsonArray();
            for (String pair : MallData.specDesc(g, sku).split(",")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    JsonObject s = new JsonObject();
                    s.addProperty("attr_name", pair.substring(0, colon));
                    s.addProperty("attr_value", pair.substring(colon + 1));
                    specs.add(s);
                }
            }
            row.add("specs", specs);
            list.add(row);
        }
        return MallData.listOf(list);
    }

    /**
     * A goods' spec groups (any goods, by {@code goods_id}): {@code {list: [{attr_id, attr_name,
     * attr_values: [{goods_attr_id, attr_value}]}]}}; a goods without specs has none.
     */
    static JsonObject specGoodsAttr(ShopData data, Request req) throws ShopException {
        JsonObject g = MallData.requireGoods(data, req.require("goods_id"));
        JsonArray list = new JsonArray();
        for (JsonObject spec : MallData.specs(g)) {
            JsonObject row = new JsonObject();
            row.addProperty("attr_id", str(spec, "attr_id"));
            row.addProperty("attr_name", str(spec, "attr_name"));
            JsonArray values = new JsonArray();
            for (JsonObject v : MallData.objects(spec.get("values"))) {
                JsonObject value = new JsonObject();
                value.addProperty("goods_attr_id", str(v, "id"));
                value.addProperty("attr_value", str(v, "value"));
                values.add(value);
            }
            row.add("attr_values", values);
            list.add(row);
        }
        return MallData.listOf(list);
    }

    // ---- saving a goods -----------------------------------------------------------------------------

    /**
     * Adds (no id) or changes a goods of the shop: goods_name, goods_sn, goods_cate_id (a platform
     * category of the shop's mall, required), shop_goods_cate_id (one of the shop's), brand_id,
     * price (required), stock (without specs), keywords, sort_by_shop, cover (upload id, required),
     * pictures (ids "a,b"; none: the cover), recommend_reason, goods_desc_ids ("a,b"), attr_json,
     * param_name_list[i], param_value_list[i], param_sort_list[i]. A new goods is on sale at once.
     */
    static Object goodsUpdate(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        String mall = ShopData.str(shop, "mall_type", MallData.POINTS);
        String id = req.param("id", "").trim();
        JsonObject g = id.isEmpty() ? null : shopGoods(data, shop, id);

        String name = req.require("goods_name", "请输入商品名称");
        String cate = req.param("goods_cate_id", "").trim();
        JsonObject category = MallData.category(data, cate);
        if (category == null || !mall.equals(MallData.mallOf(category))) {
            throw new ShopException("请选择平台分类");
        }
        String shopCate = req.param("shop_goods_cate_id", "").trim();
        if (!shopCate.isEmpty()) {
            category(data, shop, shopCate);
        }
        String brand = req.param("brand_id", "").trim();
        if (!brand.isEmpty() && MallData.brand(data, brand) == null) {
            throw new ShopException("品牌不存在");
        }
        String priceText = req.require("price", "请输入商品价格");
        BigDecimal price = ShopAdminPaths.money(priceText, "0", "请输入正确的价格");
        if (price.signum() <= 0) {
            throw new ShopException("请输入正确的价格");
        }
        String stockText = req.param("stock", "").trim();
        if (!stockText.isEmpty() && !stockText.matches("\\d{1,9}")) {
            throw new ShopException("库存须为数字");
        }
        String sort = sortParam(req);
        String cover = ShopAdminPaths.uploadId(data, req.param("cover"), "请上传商品封面");
        List<String> pictures = ids(req.param("pictures", ""));
        List<String> desc = ids(req.param("goods_desc_ids", ""));
        for (String p : pictures) {
            ShopAdminPaths.uploadId(data, p, "图片不存在");
        }
        for (String p : desc) {
            ShopAdminPaths.uploadId(data, p, "图片不存在");
        }
        JsonArray params = params(req);

        boolean created = g == null;
        if (created) {
            g = new JsonObject();
            g.addProperty("id", String.valueOf(nextId(MallData.objects(data.array(MallData.GOODS)), "id")));
            g.addProperty("mall_type", mall);
            g.addProperty("shop_id", ShopAdminPaths.shopId(shop));
            g.addProperty("sales", "0");
            g.addProperty("is_on_sale", "1");
            g.addProperty("add_time", s.now().format(ShopAdminPaths.TIME));
            g.add("activity", new JsonObject());
        }
        String money = MallData.money(price);
        g.addProperty("name", name);
        g.addProperty("goods_sn", req.param("goods_sn", "").trim());
        g.addProperty("cate_id", cate);
        g.addProperty("shop_cate_id", shopCate);
        g.addProperty("brand_id", brand.isEmpty() ? "0" : brand);
        g.addProperty("price", money);
        if (MallData.POINTS.equals(mall)) {
            g.addProperty("itg_price", money);
        }
        if (created || MallData.decimal(str(g, "market_price")).compareTo(price) < 0) {
            g.addProperty("market_price", money);
        }
        g.addProperty("stock", stockText.isEmpty() ? "0" : String.valueOf(Long.parseLong(stockText)));
        g.addProperty("keywords", req.param("keywords", "").trim());
        g.addProperty("sort_by_shop", sort);
        g.addProperty("recommend_reason", req.param("recommend_reason", "").trim());
        g.addProperty("cover", ShopAdminPaths.imagePath(cover));
        JsonArray pics = new JsonArray();
        for (String p : pictures.isEmpty() ? Collections.singletonList(cover) : pictures) {
            pics.add(ShopAdminPaths.imagePath(p));
        }
        g.add("pictures", pics);
        JsonArray descIds = new JsonArray();
        StringBuilder html = new StringBuilder("<p>").append(PagePaths.escape(name)).append("</p>");
        if (!str(g, "recommend_reason").isEmpty()) {
            html.append("<p>").append(PagePaths.escape(str(g, "recommend_reason"))).append("</p>");
        }
        for (String p : desc) {
            descIds.add(p);
            html.append("<p><img src=\"").append(ShopAdminPaths.imagePath(p)).append("\"></p>");
        }
        g.add("desc_ids", descIds);
        g.addProperty("desc", html.toString());
        g.add("params", params);
        specs(data, g, req.param("attr_json", ""), mall);
        if (created) {
            data.array(MallData.GOODS).add(g);
        }
        req.message(created ? "添加成功" : "保存成功");
        return null;
    }

    private static List<String> ids(String text) {
        Set<String> out = new LinkedHashSet<String>();
        for (String p : text.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return new ArrayList<String>(out);
    }

    /** The parameter rows sent as param_*_list[i], by their sort numbers (then as sent). */
    private static JsonArray params(Request req) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (int i = 0; req.param("param_name_list[" + i + "]") != null; i++) {
            String name = req.param("param_name_list[" + i + "]", "").trim();
            if (name.isEmpty()) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("name", name);
            p.addProperty("value", req.param("param_value_list[" + i + "]", "").trim());
            String sort = req.param("param_sort_list[" + i + "]", "").trim();
            p.addProperty("sort", sort.matches("\\d{1,6}") ? sort : String.valueOf(i));
            rows.add(p);
        }
        Collections.sort(rows, Comparator.comparingLong(p -> MallData.number(str(p, "sort"))));
        JsonArray out = new JsonArray();
        for (JsonObject p : rows) {
            out.add(p);
        }
        return out;
    }

    /** Makes the goods' specs and SKUs from attr_json (see the class comment); "" or no specs: none. */
    private static void specs(ShopData data, JsonObject g, String attrJson, String mall) throws ShopException {
        JsonObject root;
        try {
            root = attrJson.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(attrJson).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ShopException("规格数据有误");
        }
        List<JsonObject> oldSpecs = MallData.specs(g);
        long nextValue = 0;
        for (JsonObject other : MallData.objects(data.array(MallData.GOODS))) {
            for (JsonObject spec : MallData.specs(other)) {
                for (JsonObject v : MallData.objects(spec.get("values"))) {
                    nextValue = Math.max(nextValue, MallData.number(str(v, "id")));
                }
            }
        }
        JsonArray specs = new JsonArray();
        List<List<String>> valueNames = new ArrayList<List<String>>();
        List<List<String>> valueIds = new ArrayList<List<String>>();
        for (JsonObject in : MallData.objects(root.get("specs"))) {
            String name = str(in, "name").trim();
            List<String> names = new ArrayList<String>();
            for (JsonElement v : MallData.arrayOf(in.get("values"))) {
                if (!v.getAsString().trim().isEmpty() && !names.contains(v.getAsString().trim())) {
                    names.add(v.getAsString().trim());
                }
            }
            if (name.isEmpty() || names.isEmpty()) {
                continue;
            }
            JsonObject spec = new JsonObject();
            spec.addProperty("attr_id", attrId(data, name));
            spec.addProperty("attr_name", name);
            JsonArray values = new JsonArray();
            List<String> ids = new ArrayList<String>();
            for (String value : names) {
                String vid = null;
                for (JsonObject old : oldSpecs) {
                    for (JsonObject v : MallData.objects(old.get("values"))) {
                        if (name.equals(str(old, "attr_name")) && value.equals(str(v, "value"))) {
                            vid = str(v, "id");
                        }
                    }
                }
                if (vid == null) {
                    vid = String.valueOf(++nextValue);
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", vid);
                v.addProperty("value", value);
                values.add(v);
                ids.add(vid);
            }
            spec.add("values", values);
            specs.add(spec);
            valueNames.add(names);
            valueIds.add(ids);
        }
        JsonArray skus = new JsonArray();
        if (specs.size() > 0) {
            List<JsonObject> given = MallData.objects(root.get("skus"));
            int combos = 1;
            for (List<String> names : valueNames) {
                combos *= names.size();
            }
            if (given.size() != combos) {
                throw new ShopException("请点击生成货品，填写各货品的库存");
            }
            Set<String> seen = new LinkedHashSet<String>();
            for (JsonObject in : given) {
                List<String> values = new ArrayList<String>();
                for (JsonElement v : MallData.arrayOf(in.get("values"))) {
                    values.add(v.getAsString().trim());
                }
                if (values.size() != valueNames.size()) {
                    throw new ShopException("请点击生成货品，填写各货品的库存");
                }
                JsonArray attrIds = new JsonArray();
                for (int i = 0; i < values.size(); i++) {
                    int at = valueNames.get(i).indexOf(values.get(i));
                    if (at < 0) {
                        throw new ShopException("请点击生成货品，填写各货品的库存");
                    }
                    attrIds.add(valueIds.get(i).get(at));
                }
                if (!seen.add(attrIds.toString())) {
                    throw new ShopException("请点击生成货品，填写各货品的库存");
                }
                String skuPrice = str(in, "price").trim();
                String stock = str(in, "stock").trim();
                if (stock.isEmpty() || !stock.matches("\\d{1,9}")) {
                    throw new ShopException("请填写各货品的库存");
                }
                JsonObject sku = new JsonObject();
                sku.add("attr_ids", attrIds);
                if (!skuPrice.isEmpty()) {
                    // Without a price of its own, the SKU follows the goods' price.
                    BigDecimal p = ShopAdminPaths.money(skuPrice, "0", "请输入正确的货品价格");
                    sku.addProperty("price", MallData.money(p));
                    if (MallData.POINTS.equals(mall)) {
                        sku.addProperty("itg_price", MallData.money(p));
                    }
                }
                sku.addProperty("stock", String.valueOf(Long.parseLong(stock)));
                sku.addProperty("picture", str(g, "cover"));
                skus.add(sku);
            }
        }
        g.add("specs", specs);
        g.add("skus", skus);
    }

    /** The id of the attribute of that name, added to "goods_attrs" when new. */
    private static String attrId(ShopData data, String name) {
        List<JsonObject> attrs = MallData.objects(data.array(MallData.ATTRS));
        for (JsonObject a : attrs) {
            if (name.equals(str(a, "name"))) {
                return str(a, "id");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(nextId(attrs, "id")));
        a.addProperty("name", name);
        data.array(MallData.ATTRS).add(a);
        return str(a, "id");
    }
}
