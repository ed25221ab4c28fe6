package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The shop server's {@code Shop/...} paths: the points mall's shops (商家) — the shop search, a
 * shop's home page and its goods categories — built from "shops", "shop_categories" and the
 * shops' goods ({@link MallData}). Collecting a shop is {@code Goods/doCollect} ({@link GoodsPaths}).
 */
final class ShopPaths {

    /** Hot goods on a shop's home page, and goods per section. */
    static final int TILES = 6;

    private ShopPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Shop/shopList", req -> shopList(s.data(), req));
        s.api("Shop/homePage", req -> homePage(s.data(), req));
        s.api("Shop/shopGoodsCategoryList", req -> shopGoodsCategoryList(s.data(), req));
        s.raw("Shop/sharePage/", req -> sharePage(s.data(), req));
    }

    private static JsonObject requireShop(ShopData data, Request req) throws ShopException {
        JsonObject shop = MallData.shop(data, req.require("shop_id"));
        if (shop == null) {
            throw new ShopException("店铺不存在");
        }
        return shop;
    }

    /**
     * The shop search. Params {@code mall_type} (when sent: shops of that mall), {@code keywords}
     * (every space-separated word in the shop's name or main business; empty: all shops),
     * {@code sort} ("" default = seed order, "1" sales, "2" praise rate; most first, ties in seed
     * order; anything else fails), {@code p}.
     * Answer {@code {count, p, page_size, list: [shop row]}} ({@link MallData#shopRow}).
     */
    static JsonObject shopList(ShopData data, Request req) throws ShopException {
        String mall = MallData.mallTypeOrNull(req);
        int p = MallData.page(req);
        List<String> words = new ArrayList<String>();
        for (String w : req.param("keywords", "").trim().split("\\s+")) {
            if (!w.isEmpty()) {
                words.add(w.toLowerCase(Locale.ROOT));
            }
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject shop : MallData.objects(data.array(MallData.SHOPS))) {
            if (mall != null && !mall.equals(MallData.mallOf(shop))) {
                continue;
            }
            String text = (ShopData.str(shop, "name", "") + " " + ShopData.str(shop, "main_business", "")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                rows.add(MallData.shopRow(data, shop, req));
            }
        }
        switch (req.param("sort", "").trim()) {
            case "":
            case "0":
                break;
            case "1":
                Collections.sort(rows, Comparator.comparingLong((JsonObject r) -> MallData.number(ShopData.str(r, "sales", "0"))).reversed());
                break;
            case "2":
                Collections.sort(rows, Comparator.comparingLong((JsonObject r) -> MallData.number(ShopData.str(r, "praise_rate", "0"))).reversed());
                break;
            default:
                throw new ShopException("排序方式无效");
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : MallData.pageOf(rows, p)) {
            list.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(rows.size()));
        out.addProperty("p", String.valueOf(p));
        out.addProperty("page_size", String.valueOf(MallData.PAGE_SIZE));
        out.add("list", list);
        return out;
    }

    /**
     * A shop's home page. Params {@code shop_id} (required; unknown: "店铺不存在"), {@code m_id}
     * (optional, "" for guests).
     * <pre>
     * shop_info: shop row + is_coll (int) + share {share_title, share_content, share_cover, share_url}
     * hots:      [goods row]   the shop's hot-sale goods on sale (activity shop_hot "1"), best-selling
     *                          first, at most {@value #TILES}
     * sections:  [{shop_stn_id, name, cover, cover_path, goods: [goods row]}]
     *            the shop's shown homepage sections (ShopGoodsPaths) with goods on sale, in their
     *            order (at most {@value #TILES} goods each)
     * </pre>
     */
    static JsonObject homePage(ShopData data, Request req) throws ShopException {
        JsonObject shop = requireShop(data, req);
        String shopId = ShopData.str(shop, "id", "");
        JsonObject member = MallData.memberOrNull(data, req);

        JsonObject info = MallData.shopRow(data, shop, req);
        info.addProperty("is_coll", MallData.isColl(data, member, MallData.COLL_SHOP, shopId));
        JsonObject share = new JsonObject();
        share.addProperty("share_title", ShopData.str(shop, "name", ""));
        share.addProperty("share_content", "主营：" + ShopData.str(shop, "main_business", ""));
        share.addProperty("share_cover", req.abs(ShopData.str(shop, "logo", "")));
        share.addProperty("share_url", req.abs("Shop/sharePage/shop_id/" + shopId));
        info.add("share", share);

        List<JsonObject> goods = MallData.shopGoods(data, shopId);
        List<JsonObject> bySales = new ArrayList<JsonObject>(goods);
        Collections.sort(bySales, Comparator.comparingLong((JsonObject g) -> MallData.number(ShopData.str(g, "sales", "0"))).reversed());
        JsonArray hots = new JsonArray();
        for (JsonObject g : bySales) {
            if (hots.size() < TILES && "1".equals(ShopData.str(MallData.activityOf(g), "shop_hot", ""))) {
                hots.add(MallData.goodsRow(data, g, req));
            }
        }

        JsonArray sections = new JsonArray();
        for (JsonObject c : ShopGoodsPaths.sections(data, shop)) {
            if ("0".equals(ShopData.str(c, "status_by_shop", "1"))) {
                continue;
            }
            JsonArray rows = new JsonArray();
            for (JsonElement id : MallData.arrayOf(c.get("goods_ids"))) {
                JsonObject g = data.byId(MallData.GOODS, id.getAsString());
                if (rows.size() < TILES && goods.contains(g)) {
                    rows.add(MallData.goodsRow(data, g, req));
                }
            }
            if (rows.size() == 0) {
                continue;
            }
            JsonObject sec = new JsonObject();
            sec.addProperty("shop_stn_id", ShopData.str(c, "id", ""));
            sec.addProperty("name", ShopData.str(c, "name", ""));
            sec.addProperty("cover", MallData.imageId(ShopData.str(c, "cover", "")));
            sec.addProperty("cover_path", req.abs(ShopData.str(c, "cover", "")));
            sec.add("goods", rows);
            sections.add(sec);
        }

        JsonObject out = new JsonObject();
        out.add("shop_info", info);
        out.add("hots", hots);
        out.add("sections", sections);
        return out;
    }

    /**
     * A shop's goods categories. Params {@code shop_id} (required; unknown: "店铺不存在"):
     * {@code {list: [{shop_goods_cate_id, name, cover_path, goods_quantity}]}} of its enabled
     * categories in seed order (goods_quantity: its goods on sale).
     */
    static JsonObject shopGoodsCategoryList(ShopData data, Request req) throws ShopException {
        JsonObject shop = requireShop(data, req);
        String shopId = ShopData.str(shop, "id", "");
        List<JsonObject> goods = MallData.shopGoods(data, shopId);
        JsonArray list = new JsonArray();
        for (JsonObject c : MallData.shopCategories(data, shopId)) {
            if ("0".equals(ShopData.str(c, "status", "1"))) {
                continue;
            }
            String cateId = ShopData.str(c, "id", "");
            int n = 0;
            for (JsonObject g : goods) {
                n += cateId.equals(ShopData.str(g, "shop_cate_id", "")) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("shop_goods_cate_id", cateId);
            row.addProperty("name", ShopData.str(c, "name", ""));
            row.addProperty("cover_path", req.abs(ShopData.str(c, "cover", "")));
            row.addProperty("goods_quantity", String.valueOf(n));
            list.add(row);
        }
        return MallData.listOf(list);
    }

    /** {@code Shop/sharePage/shop_id/N}: the page a shared shop link opens (name, main business, goods). */
    static Reply sharePage(ShopData data, Request req) {
        JsonObject shop = MallData.shop(data, req.param("shop_id"));
        if (shop == null) {
            return Reply.html(404, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>404</title></head>"
                    + "<body><p>店铺不存在</p></body></html>");
        }
        String name = PagePaths.escape(ShopData.str(shop, "name", ""));
        StringBuilder items = new StringBuilder();
        for (JsonObject g : MallData.shopGoods(data, ShopData.str(shop, "id", ""))) {
            items.append("<li>").append(PagePaths.escape(ShopData.str(g, "name", ""))).append("</li>\n");
        }
        return Reply.html(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + name + "</title></head>\n<body><h1>" + name + "</h1>\n<p>主营："
                + PagePaths.escape(ShopData.str(shop, "main_business", "")) + "</p>\n<ul>\n" + items
                + "</ul></body></html>\n");
    }
}
