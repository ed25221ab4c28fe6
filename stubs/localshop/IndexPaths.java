package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

/**
 * The shop server's {@code Index/index}: the home page of either mall (the home tab's two pages),
 * built from the mall's home settings and its live goods, shops and categories.
 *
 * <p>Seed data read besides {@link MallData}'s:
 * <pre>
 * "mall_home": {"1"|"2": {
 *     "adverts":  [{"img", "target_rule", "param"}],                 the banner
 *     "navs":     [{"icon", "name", "target_rule", "param"}],        the icon navigation
 *     "sections": [{"layout": "1"|"4"|"5", "configure": [{"img", "target_rule", "param"}]}],
 *     "special_ids": [...],                                          specials shown (cash home)
 *     "hot_categories": [{"goods_cate_id", "description"}],          points home footer
 *     "shop_ids": [...]}}                                            shops shown (points home footer)
 * </pre>
 * Target rules (baihui.md §1.1): "1" URL (stored relative, answered absolute), "2" category id,
 * "3" keywords, "4" special id, "5" brand id, "6" goods id, "7" shop id (points mall; a prompt in
 * the cash mall).
 */
final class IndexPaths {

    static final String HOME = "mall_home";
    /** Goods tiles per special, shop and hot category on the home page. */
    static final int TILES = 6;

    private IndexPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Index/index", req -> index(s.data(), req));
    }

    /**
     * Params: {@code mall_type} "1"|"2" (required), {@code m_id} (ignored: the page is the same for
     * everyone). Both malls get every member, [] where the mall has none:
     * <pre>
     * adverts:  [{abs_url, target_rule, param}]
     * navs:     [{icon_path, name, target_rule, param}]
     * sections: [{layout, configure: [{cover (image id), cover_path (URL), target_rule, param}]}]
     *           (a section with fewer tiles than its layout shows, or an unknown layout, is left out)
     * specials: [{spe_id, spe_name, cover, cover_path, goods: [goods row]}]
     * discount_goods: [goods row]                    on-sale goods of the mall on discount
     * shop_sections:  [{shop_id, shop_name, cover_path, logo_path, goods: [goods row]}]
     * hot_category:   [{goods_cate_id, name, description, goods: [goods row]}]
     * </pre>
     * Goods rows are {@link MallData#goodsRow}; only goods on sale are shown.
     */
    static JsonObject index(ShopData data, Request req) throws ShopException {
        String mall = MallData.mallType(req);
        JsonObject home = data.object(HOME);
        JsonElement p = home == null ? null : home.get(mall);
        JsonObject page = p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();

        JsonArray adverts = new JsonArray();
        for (JsonObject ad : MallData.objects(page.get("adverts"))) {
            adverts.add(MallData.target(ad, "img", "abs_url", null, req));
        }

        JsonArray navs = new JsonArray();
        for (JsonObject nav : MallData.objects(page.get("navs"))) {
            JsonObject out = MallData.target(nav, "icon", "icon_path", null, req);
            out.addProperty("name", ShopData.str(nav, "name", ""));
            navs.add(out);
        }

        JsonArray sections = new JsonArray();
        for (JsonObject sec : MallData.objects(page.get("sections"))) {
            String layout = ShopData.str(sec, "layout", "");
            List<JsonObject> tiles = MallData.objects(sec.get("configure"));
            int needed = "1".equals(layout) ? 1 : "4".equals(layout) || "5".equals(layout) ? 4 : -1;
            if (needed < 0 || tiles.size() < needed) {
                continue;
            }
            JsonArray configure = new JsonArray();
            for (JsonObject t : tiles) {
                configure.add(MallData.target(t, "img", "cover_path", "cover", req));
            }
            JsonObject out = new JsonObject();
            out.addProperty("layout", layout);
            out.add("configure", configure);
            sections.add(out);
        }

        JsonArray specials = new JsonArray();
        for (JsonElement id : MallData.arrayOf(page.get("special_ids"))) {
            JsonObject spe = data.byId(MallData.SPECIALS, id.getAsString());
            if (spe == null || !mall.equals(MallData.mallOf(spe))) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("spe_id", ShopData.str(spe, "id", ""));
            out.addProperty("spe_name", ShopData.str(spe, "name", ""));
            out.addProperty("cover", MallData.imageId(ShopData.str(spe, "cover", "")));
            out.addProperty("cover_path", req.abs(ShopData.str(spe, "cover", "")));
            out.add("goods", rows(data, MallData.onSaleGoods(data, spe.get("goods_ids")), req));
            specials.add(out);
        }

        JsonArray discount = new JsonArray();
        for (JsonObject g : MallData.goodsOfMall(data, mall)) {
            if (MallData.onSale(g) && MallData.isDiscount(g)) {
                discount.add(MallData.goodsRow(data, g, req));
            }
        }

        JsonArray shopSections = new JsonArray();
        for (JsonElement id : MallData.arrayOf(page.get("shop_ids"))) {
            JsonObject shop = data.byId(MallData.SHOPS, id.getAsString());
            if (shop == null || !mall.equals(MallData.mallOf(shop))) {
                continue;
            }
            String shopId = ShopData.str(shop, "id", "");
            JsonArray goods = new JsonArray();
            for (JsonObject g : MallData.goodsOfMall(data, mall)) {
                if (goods.size() < TILES && MallData.onSale(g) && shopId.equals(ShopData.str(g, "shop_id", ""))) {
                    goods.add(MallData.goodsRow(data, g, req));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("shop_id", shopId);
            out.addProperty("shop_name", ShopData.str(shop, "name", ""));
            out.addProperty("cover_path", req.abs(ShopData.str(shop, "cover", "")));
            out.addProperty("logo_path", req.abs(ShopData.str(shop, "logo", "")));
            out.add("goods", goods);
            shopSections.add(out);
        }

        JsonArray hot = new JsonArray();
        for (JsonObject h : MallData.objects(page.get("hot_categories"))) {
            String cateId = ShopData.str(h, "goods_cate_id", "");
            JsonObject cate = MallData.category(data, cateId);
            if (cate == null || !mall.equals(MallData.mallOf(cate))) {
                continue;
            }
            Set<String> tree = MallData.categoryTree(data, cateId);
            JsonArray goods = new JsonArray();
            for (JsonObject g : MallData.goodsOfMall(data, mall)) {
                if (goods.size() < TILES && MallData.onSale(g) && tree.contains(ShopData.str(g, "cate_id", ""))) {
                    goods.add(MallData.goodsRow(data, g, req));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("goods_cate_id", cateId);
            out.addProperty("name", ShopData.str(cate, "name", ""));
            out.addProperty("description", ShopData.str(h, "description", ""));
            out.add("goods", goods);
            hot.add(out);
        }

        JsonObject out = new JsonObject();
        out.add("adverts", adverts);
        out.add("navs", navs);
        out.add("sections", sections);
        out.add("specials", specials);
        out.add("discount_goods", discount);
        out.add("shop_sections", shopSections);
        out.add("hot_category", hot);
        return out;
    }

    private static JsonArray rows(ShopData data, List<JsonObject> goods, Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            if (out.size() < TILES) {
                out.add(MallData.goodsRow(data, g, req));
            }
        }
        return out;
    }
}
