package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The shop server's {@code Goods/...} paths for both malls. So far the category tree
 * ({@code Goods/goodsCategoryList}, for the category tab, the category picker and the goods-list
 * screens); the data and lookups are {@link MallData}'s.
 */
final class GoodsPaths {

    private GoodsPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Goods/goodsCategoryList", req -> goodsCategoryList(s.data(), req));
    }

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
}
