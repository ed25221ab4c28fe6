package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The shop server's {@code TbkCoupon/...} paths: the Taobao-coupon tab (coupon home, categories,
 * coupon lists with filters, sorting and paging, hot keywords, specials) and {@code TbkCoupon/go/id/N},
 * the small page a coupon's {@code coupon_click_url} opens.
 *
 * <p>Seed data read (top-level members of seed.json; URLs relative to the server root):
 * <pre>
 * "tbk_coupon_categories": [{"id": 1, "name": "女装"}]
 * "tbk_coupons": [{"id": 1, "cate_id": 1, "title": "...", "shop_title": "...", "zk_final_price": "89.00",
 *                  "coupon_cut": "20", "volume": "5455", "created": "2024-05-03 08:00:00",
 *                  "pict_url": "System/loadImg/id/101"}]          (array order = default order)
 * "tbk_coupon_specials": [{"id": 1, "name": "...", "coupon_ids": [1, 21, ...]}]
 * "tbk_coupon_keywords": ["连衣裙", ...]
 * "tbk_coupon_home": {"adverts":  [{"abs_url": img, "target_rule": "8"|"9"|"1", "param": ...}],
 *                     "sections": [{"layout": "3"|"1", "configure": [{"cover_path": img, "target_rule", "param"}]}]}
 * </pre>
 * Target rule "8" takes a special id, "9" a category id, "1" a URL (stored relative, answered absolute).
 *
 * <p>Coupon lists: page size {@value #PAGE_SIZE}, {@code p} 1-based (missing = 1), a page past the
 * end is an empty list. Sort codes: "" default (seed order), "1" sales (volume, high first),
 * "2" new (created, newest first), "3"/"4" price (zk_final_price) up/down, "5"/"6" coupon amount
 * (coupon_cut) up/down; an unknown code keeps the default order. Ties keep seed order.
 */
final class TbkCouponPaths {

    static final int PAGE_SIZE = 10;

    private static final String CATEGORIES = "tbk_coupon_categories";
    private static final String COUPONS = "tbk_coupons";
    private static final String SPECIALS = "tbk_coupon_specials";
    private static final String KEYWORDS = "tbk_coupon_keywords";
    private static final String HOME = "tbk_coupon_home";

    private TbkCouponPaths() {
    }

    static void register(final ShopServer s) {
        s.api("TbkCoupon/index", req -> index(s.data(), req));
        s.api("TbkCoupon/getCouponCategory", req -> categories(s.data()));
        s.api("TbkCoupon/couponList", req -> couponList(s.data(), req));
        s.api("TbkCoupon/getKeywords", req -> keywords(s.data()));
        s.api("TbkCoupon/allCouponList", req -> allCouponList(s.data(), req));
        s.api("TbkCoupon/specialDetail", req -> specialDetail(s.data(), req));
        s.api("TbkCoupon/specialCouponList", req -> specialCouponList(s.data(), req));
        s.raw("TbkCoupon/go/", req -> go(s.data(), req));
    }

    // ---- paths -------------------------------------------------------------------------------

    /** The coupon home: banner adverts and promotion sections, image URLs and rule-"1" URLs made absolute. */
    static JsonObject index(ShopData data, Request req) {
        JsonObject home = data.object(HOME);
        JsonArray adverts = new JsonArray();
        JsonArray sections = new JsonArray();
        if (home != null) {
            for (JsonObject ad : MallData.objects(home.get("adverts"))) {
                adverts.add(target(ad, "abs_url", req));
            }
            for (JsonObject sec : MallData.objects(home.get("sections"))) {
                JsonArray configure = new JsonArray();
                for (JsonObject c : MallData.objects(sec.get("configure"))) {
                    configure.add(target(c, "cover_path", req));
                }
                JsonObject out = new JsonObject();
                out.addProperty("layout", ShopData.str(sec, "layout", "1"));
                out.add("configure", configure);
                sections.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.add("adverts", adverts);
        out.add("sections", sections);
        return out;
    }

    /** {@code {"list":[{"tbk_cpn_cate_id","name"}]}} in seed order. */
    static JsonObject categories(ShopData data) {
        JsonArray list = new JsonArray();
        for (JsonObject c : MallData.objects(data.array(CATEGORIES))) {
            JsonObject out = new JsonObject();
            out.addProperty("tbk_cpn_cate_id", ShopData.str(c, "id", ""));
            out.addProperty("name", ShopData.str(c, "name", ""));
            list.add(out);
        }
        return MallData.listOf(list);
    }

    /** Coupons filtered by category and keywords (either may be absent), sorted, one page. */
    static JsonObject couponList(ShopData data, Request req) throws ShopException {
        String cate = req.param("tbk_cpn_cate_id", "").trim();
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject c : matching(data, req.param("keywords", ""))) {
            if (cate.isEmpty() || cate.equals(ShopData.str(c, "cate_id", ""))) {
                found.add(c);
            }
        }
        return page(sorted(found, req.param("sort", "")), req);
    }

    /** The hot search keywords: {@code {"list":[{"keywords":...}]}}. */
    static JsonObject keywords(ShopData data) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.array(KEYWORDS)) {
            if (e != null && e.isJsonPrimitive()) {
                JsonObject out = new JsonObject();
                out.addProperty("keywords", e.getAsString());
                list.add(out);
            }
        }
        return MallData.listOf(list);
    }

    /** The "all Taobao" search: every coupon matching the keywords, seed order, one page. */
    static JsonObject allCouponList(ShopData data, Request req) throws ShopException {
        return page(matching(data, req.param("keywords", "")), req);
    }

    /** {@code {"name": special's name}}; an unknown special fails. */
    static JsonObject specialDetail(ShopData data, Request req) throws ShopException {
        JsonObject spe = special(data, req);
        JsonObject out = new JsonObject();
        out.addProperty("name", ShopData.str(spe, "name", ""));
        return out;
    }

    /** The special's coupons (in the special's order by default), sorted, one page. */
    static JsonObject specialCouponList(ShopData data, Request req) throws ShopException {
        JsonObject spe = special(data, req);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement id : MallData.arrayOf(spe.get("coupon_ids"))) {
            JsonObject c = id != null && id.isJsonPrimitive() ? data.byId(COUPONS, id.getAsString()) : null;
            if (c != null) {
                found.add(c);
            }
        }
        return page(sorted(found, req.param("sort", "")), req);
    }

    /** {@code TbkCoupon/go/id/N}: what a coupon link opens, a tiny page naming the coupon. */
    static Reply go(ShopData data, Request req) {
        JsonObject c = data.byId(COUPONS, req.param("id"));
        if (c == null) {
            return Reply.html(404, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>404</title></head>"
                    + "<body><p>优惠券不存在</p></body></html>");
        }
        String title = PagePaths.escape(ShopData.str(c, "title", ""));
        return Reply.html(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head>\n<body><h1>" + title + "</h1>\n"
                + "<p>店铺：" + PagePaths.escape(ShopData.str(c, "shop_title", "")) + "</p>\n"
                + "<p>原价：￥" + MallData.money(price(c)) + "</p>\n"
                + "<p>优惠券：减" + plain(cut(c)) + "元</p>\n"
                + "<p>券后价：￥" + MallData.money(finalPrice(c)) + "</p>\n"
                + "<p>销量：" + PagePaths.escape(ShopData.str(c, "volume", "0")) + "</p></body></html>\n");
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static JsonObject special(ShopData data, Request req) throws ShopException {
        JsonObject spe = data.byId(SPECIALS, req.require("tbk_cpn_spe_id"));
        if (spe == null) {
            throw new ShopException("专题不存在");
        }
        return spe;
    }

    /** All coupons in seed order whose title or shop title contains the keywords (ignoring case); blank = all. */
    private static List<JsonObject> matching(ShopData data, String keywords) {
        String k = keywords.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : MallData.objects(data.array(COUPONS))) {
            if (k.isEmpty()
                    || ShopData.str(c, "title", "").toLowerCase(Locale.ROOT).contains(k)
                    || ShopData.str(c, "shop_title", "").toLowerCase(Locale.ROOT).contains(k)) {
                out.add(c);
            }
        }
        return out;
    }

    /** A stable sort by the app's sort code; unknown or empty keeps the given order. */
    private static List<JsonObject> sorted(List<JsonObject> coupons, String sort) {
        Comparator<JsonObject> by;
        switch (sort.trim()) {
            case "1":
                by = Comparator.comparingLong(TbkCouponPaths::volume).reversed();
                break;
            case "2":
                by = Comparator.comparing((JsonObject c) -> ShopData.str(c, "created", "")).reversed();
                break;
            case "3":
                by = Comparator.comparing(TbkCouponPaths::price);
                break;
            case "4":
                by = Comparator.comparing(TbkCouponPaths::price).reversed();
                break;
            case "5":
                by = Comparator.comparing(TbkCouponPaths::cut);
                break;
            case "6":
                by = Comparator.comparing(TbkCouponPaths::cut).reversed();
                break;
            default:
                return coupons;
        }
        List<JsonObject> out = new ArrayList<JsonObject>(coupons);
        Collections.sort(out, by);
        return out;
    }

    /** Page {@code p} (1-based, missing = 1) of {@value #PAGE_SIZE} as {@code {"list":[coupon...]}}. */
    private static JsonObject page(List<JsonObject> coupons, Request req) throws ShopException {
        int p = Math.max(1, req.intParam("p", 1));
        JsonArray list = new JsonArray();
        long from = (long) (p - 1) * PAGE_SIZE;
        for (long i = from; i < coupons.size() && i < from + PAGE_SIZE; i++) {
            list.add(coupon(coupons.get((int) i), req));
        }
        return MallData.listOf(list);
    }

    /** A coupon as the app reads it; every value a string. */
    private static JsonObject coupon(JsonObject c, Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("title", ShopData.str(c, "title", ""));
        out.addProperty("zk_final_price", MallData.money(price(c)));
        out.addProperty("final_price", MallData.money(finalPrice(c)));
        out.addProperty("coupon_cut", plain(cut(c)));
        out.addProperty("pict_url", req.abs(ShopData.str(c, "pict_url", "")));
        out.addProperty("coupon_click_url", req.abs("TbkCoupon/go/id/" + ShopData.str(c, "id", "")));
        out.addProperty("shop_title", ShopData.str(c, "shop_title", ""));
        out.addProperty("volume", String.valueOf(volume(c)));
        return out;
    }

    /** An advert or section entry with its image made absolute, and its param too for rule "1". */
    private static JsonObject target(JsonObject in, String imgField, Request req) {
        String rule = ShopData.str(in, "target_rule", "");
        String param = ShopData.str(in, "param", "");
        JsonObject out = new JsonObject();
        out.addProperty(imgField, req.abs(ShopData.str(in, imgField, "")));
        out.addProperty("target_rule", rule);
        out.addProperty("param", "1".equals(rule) ? req.abs(param) : param);
        return out;
    }

    private static BigDecimal price(JsonObject c) {
        return MallData.decimal(ShopData.str(c, "zk_final_price", "0"));
    }

    private static BigDecimal cut(JsonObject c) {
        return MallData.decimal(ShopData.str(c, "coupon_cut", "0"));
    }

    private static BigDecimal finalPrice(JsonObject c) {
        return price(c).subtract(cut(c)).max(BigDecimal.ZERO);
    }

    private static long volume(JsonObject c) {
        try {
            return Long.parseLong(ShopData.str(c, "volume", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Without trailing zeros: "20", "7.5". */
    private static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
