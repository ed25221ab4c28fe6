package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The merchant office's shop paths: applying for a shop ({@code System/getJoinInfoCheck},
 * {@code System/getMainBusiness}, {@code Shop/joinTo}, {@code Shop/getInfo}), the shop's dashboard
 * ({@code Shop/home}), its settings ({@code Shop/getConfigInfo}, {@code Shop/setConfig}) and the
 * help documents ({@code Article/helpDocuments}). The shop itself is an entry of "shops"
 * ({@link MallData}), which the malls show; what only the office needs is kept beside it.
 *
 * <p>Seed data (all optional):
 * <pre>
 * "shop_admin": {"&lt;shop_id&gt;": {"m_id" (the owner), "contact", "contact_mobile", "province_name",
 *                "city_name", "district_name", "street_name", "address", "lbs_lng", "lbs_lat",
 *                "id_card_hold", "id_card_positive", "id_card_opposite", "license" (upload ids,
 *                "0" none), "remark" (the review note), "balance", "integral" (佣金),
 *                "freight2free_fee", "easemob_kefu", "qq_kefu"}}
 * "main_business_types": ["服饰鞋包", ...]        the 主营 choices
 * "help_documents": [{"id", "flag" ("shop"), "title", "content"}]
 * </pre>
 * The owner is also the user whose {@code shop_id} names the shop. An application is granted at
 * once (there is no review step): a member's first Shop/joinTo opens a shop in the points mall and
 * answers its id as {@code data}; later ones change it. Images are kept as the other data keeps
 * them ("System/loadImg/id/N"); the forms send and get the upload ids.
 *
 * <p>The office's other paths: {@link ShopGoodsPaths} (categories, sections, goods),
 * {@link ActivityPaths}, {@link FinancePaths}, {@link StatisticsPaths}, {@link ShopOrderPaths}.
 */
final class ShopAdminPaths {

    static final String ADMIN = "shop_admin";
    static final String TYPES = "main_business_types";
    static final String HELP = "help_documents";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final String[] CHECK_FIELDS = {"cover", "shop_name", "main_business", "contact", "contact_mobile",
        "province_name", "city_name", "district_name", "street_name", "address", "id_card_hold", "id_card_positive",
        "id_card_opposite", "license"};
    private static final String[] IMAGE_FIELDS = {"id_card_hold", "id_card_positive", "id_card_opposite", "license"};

    private ShopAdminPaths() {
    }

    static void register(final ShopServer s) {
        s.api("System/getJoinInfoCheck", req -> joinInfoCheck());
        s.api("System/getMainBusiness", req -> mainBusiness(s.data()));
        s.api("Shop/joinTo", req -> joinTo(s, req));
        s.api("Shop/getInfo", req -> getInfo(s.data(), req));
        s.api("Shop/home", req -> home(s, req));
        s.api("Shop/getConfigInfo", req -> getConfigInfo(s.data(), req));
        s.api("Shop/setConfig", req -> setConfig(s.data(), req));
        s.api("Article/helpDocuments", req -> helpDocuments(s.data(), req));
    }

    // ---- shared by the office's paths ---------------------------------------------------------

    /** The shop named by {@code shop_id}; "0"/absent fails "请先开通店铺", an unknown id "店铺不存在". */
    static JsonObject requireShop(ShopData data, Request req) throws ShopException {
        String id = req.param("shop_id", "").trim();
        if (id.isEmpty() || "0".equals(id)) {
            throw new ShopException("请先开通店铺");
        }
        JsonObject shop = MallData.shop(data, id);
        if (shop == null) {
            throw new ShopException("店铺不存在");
        }
        return shop;
    }

    static String shopId(JsonObject shop) {
        return ShopData.str(shop, "id", "");
    }

    /** The office's record of a shop, made empty when missing. */
    static JsonObject admin(ShopData data, String shopId) {
        JsonObject all = data.object(ADMIN);
        if (all == null) {
            all = new JsonObject();
            data.root().add(ADMIN, all);
        }
        JsonElement e = all.get(shopId);
        if (e == null || !e.isJsonObject()) {
            JsonObject a = new JsonObject();
            all.add(shopId, a);
            return a;
        }
        return e.getAsJsonObject();
    }

    /** "System/loadImg/id/N" of an upload id; "" for none ("", "0"). */
    static String imagePath(String id) {
        return id == null || id.trim().isEmpty() || "0".equals(id.trim()) ? "" : "System/loadImg/id/" + id.trim();
    }

    /** An upload id the form sent; fails with {@code missing} when empty and "图片不存在" when unknown. */
    static String uploadId(ShopData data, String id, String missing) throws ShopException {
        String v = id == null ? "" : id.trim();
        if (v.isEmpty() || "0".equals(v)) {
            throw new ShopException(missing);
        }
        if (!SystemPaths.isUpload(data, v) && !v.matches("\\d+")) {
            throw new ShopException("图片不存在");
        }
        return v;
    }

    /** A money amount the form sent: empty → {@code def}; not a number or below 0 fails {@code message}. */
    static BigDecimal money(String v, String def, String message) throws ShopException {
        String t = v == null ? "" : v.trim();
        if (t.isEmpty()) {
            t = def;
        }
        try {
            BigDecimal d = new BigDecimal(t);
            if (d.signum() < 0) {
                throw new ShopException(message);
            }
            return d;
        } catch (NumberFormatException e) {
            throw new ShopException(message);
        }
    }

    // ---- applying -------------------------------------------------------------------------------

    /** Every field of the form is asked for (1). */
    static JsonObject joinInfoCheck() {
        JsonObject out = new JsonObject();
        for (String f : CHECK_FIELDS) {
            out.addProperty(f, 1);
        }
        return out;
    }

    static JsonObject mainBusiness(ShopData data) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.array(TYPES)) {
            JsonObject row = new JsonObject();
            row.addProperty("type_name", e.getAsString());
            list.add(row);
        }
        return MallData.listOf(list);
    }

    /**
     * The application: m_id, shop_name, cover, main_business, contact, contact_mobile (verified by
     * SMS with "shop_register" unless it is the number already on file), province_name, city_name,
     * district_name, street_name, address, lbs_lng, lbs_lat, id_card_hold, id_card_positive,
     * id_card_opposite, license, and shop_id to change a shop (else the member's shop, or a new one).
     */
    static Object joinTo(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject u = PassportPaths.user(data, req);
        String mId = ShopData.str(u, "m_id", "");
        String given = req.param("shop_id", "").trim();
        String own = ShopData.str(u, "shop_id", "0");
        JsonObject shop = null;
        if (!given.isEmpty() && !"0".equals(given)) {
            shop = MallData.shop(data, given);
            if (shop == null || !given.equals(own)) {
                throw new ShopException("无权修改该店铺");
            }
        } else if (!own.isEmpty() && !"0".equals(own)) {
            shop = MallData.shop(data, own);
        }
        JsonObject before = shop == null ? new JsonObject() : admin(data, shopId(shop));

        String name = req.require("shop_name", "请输入店铺名称");
        String cover = uploadId(data, req.param("cover"), "请上传店铺封面");
        String business = req.require("main_business", "请选择主营类目");
        String contact = req.require("contact", "请输入联系人");
        String mobile = req.require("contact_mobile", "请验证联系电话");
        if (!mobile.equals(ShopData.str(before, "contact_mobile", ""))) {
            PassportPaths.requireVerified(data, mobile, "shop_register", "请先验证联系电话");
        }
        String province = req.param("province_name", "").trim();
        String city = req.param("city_name", "").trim();
        String district = req.param("district_name", "").trim();
        if (province.isEmpty() || city.isEmpty() || district.isEmpty()) {
            throw new ShopException("请选择店铺地址");
        }
        String address = req.require("address", "请输入详细地址");
        String license = uploadId(data, req.param("license"), "请上传营业执照");
        String hold = uploadId(data, req.param("id_card_hold"), "请上传身份证照片");
        String positive = uploadId(data, req.param("id_card_positive"), "请上传身份证照片");
        String opposite = uploadId(data, req.param("id_card_opposite"), "请上传身份证照片");

        boolean created = shop == null;
        if (created) {
            long next = 0;
            for (JsonObject sh : MallData.objects(data.array(MallData.SHOPS))) {
                next = Math.max(next, MallData.number(shopId(sh)));
            }
            shop = new JsonObject();
            shop.addProperty("id", String.valueOf(next + 1));
            shop.addProperty("mall_type", MallData.POINTS);
            shop.addProperty("banner", "");
            shop.addProperty("score", "5.0");
            shop.addProperty("collected_times", "0");
            shop.addProperty("freight_fee", "0.00");
            shop.addProperty("freight_itg_fee", "0.00");
            data.array(MallData.SHOPS).add(shop);
            u.addProperty("shop_id", shopId(shop));
        }
        shop.addProperty("name", name);
        shop.addProperty("cover", imagePath(cover));
        shop.addProperty("logo", imagePath(cover));
        shop.addProperty("main_business", business);
        JsonObject a = admin(data, shopId(shop));
        a.addProperty("m_id", mId);
        a.addProperty("contact", contact);
        a.addProperty("contact_mobile", mobile);
        a.addProperty("province_name", province);
        a.addProperty("city_name", city);
        a.addProperty("district_name", district);
        a.addProperty("street_name", req.param("street_name", "").trim());
        a.addProperty("address", address);
        a.addProperty("lbs_lng", req.param("lbs_lng", "").trim());
        a.addProperty("lbs_lat", req.param("lbs_lat", "").trim());
        a.addProperty("id_card_hold", hold);
        a.addProperty("id_card_positive", positive);
        a.addProperty("id_card_opposite", opposite);
        a.addProperty("license", license);
        a.addProperty("remark", "");
        if (!a.has("balance")) {
            a.addProperty("balance", "0.00");
            a.addProperty("integral", "0.00");
        }
        PassportPaths.consume(data, mobile, "shop_register");
        req.message(created ? "入驻成功，店铺已开通" : "修改成功");
        return shopId(shop);
    }

    /** The application of {@code shop_id} as the form shows it (upload ids with their URLs; "0" none). */
    static JsonObject getInfo(ShopData data, Request req) throws ShopException {
        JsonObject shop = requireShop(data, req);
        JsonObject a = admin(data, shopId(shop));
        JsonObject out = new JsonObject();
        out.addProperty("shop_id", shopId(shop));
        out.addProperty("remark", ShopData.str(a, "remark", ""));
        out.addProperty("cover", MallData.imageId(ShopData.str(shop, "cover", "")));
        out.addProperty("cover_path", req.abs(ShopData.str(shop, "cover", "")));
        out.addProperty("shop_name", ShopData.str(shop, "name", ""));
        out.addProperty("main_business", ShopData.str(shop, "main_business", ""));
        for (String k : new String[] {"contact", "contact_mobile", "province_name", "city_name", "district_name",
            "street_name", "address", "lbs_lng", "lbs_lat"}) {
            out.addProperty(k, ShopData.str(a, k, ""));
        }
        for (String k : IMAGE_FIELDS) {
            String id = ShopData.str(a, k, "0");
            out.addProperty(k, id.isEmpty() ? "0" : id);
            out.addProperty(k + "_path", req.abs(imagePath(id)));
        }
        return out;
    }

    // ---- dashboard ------------------------------------------------------------------------------

    /** Header and order counts: {@code order.status_1..4} and {@code status_7} (refunds in progress). */
    static JsonObject home(ShopServer s, Request req) throws ShopException {
        OrderPaths.settle(s);
        ShopData data = s.data();
        JsonObject shop = requireShop(data, req);
        int[] counts = new int[12];
        for (JsonObject o : OrderPaths.all(data)) {
            if (!shopId(shop).equals(ShopData.str(o, "shop_id", ""))) {
                continue;
            }
            String st = ShopData.str(o, "status", "");
            if (OrderPaths.REFUND.equals(st)) {
                JsonObject r = OrderPaths.refundOf(o);
                if (r != null && OrderPaths.REFUNDING.equals(ShopData.str(r, "refund_status", ""))) {
                    counts[7]++;
                }
            } else {
                int k = (int) MallData.number(st);
                if (k >= 1 && k <= 4) {
                    counts[k]++;
                }
            }
        }
        JsonObject order = new JsonObject();
        for (int k : new int[] {1, 2, 3, 4, 7}) {
            order.addProperty("status_" + k, String.valueOf(counts[k]));
        }
        JsonObject out = new JsonObject();
        out.addProperty("shop_name", ShopData.str(shop, "name", ""));
        out.addProperty("banner_path", req.abs(ShopData.str(shop, "banner", "")));
        out.addProperty("cover_path", req.abs(ShopData.str(shop, "cover", "")));
        out.addProperty("collected_times", String.valueOf(MallData.number(ShopData.str(shop, "collected_times", "0"))));
        out.add("order", order);
        return out;
    }

    // ---- settings -----------------------------------------------------------------------------------

    static JsonObject getConfigInfo(ShopData data, Request req) throws ShopException {
        JsonObject shop = requireShop(data, req);
        JsonObject a = admin(data, shopId(shop));
        JsonObject out = new JsonObject();
        out.addProperty("freight_fee", MallData.money(MallData.decimal(ShopData.str(shop, "freight_fee", "0"))));
        out.addProperty("freight2free_fee", ShopData.str(a, "freight2free_fee", ""));
        String banner = ShopData.str(shop, "banner", "");
        out.addProperty("banner", MallData.imageId(banner));
        out.addProperty("banner_path", req.abs(banner));
        out.addProperty("easemob_kefu", ShopData.str(a, "easemob_kefu", ""));
        out.addProperty("qq_kefu", ShopData.str(a, "qq_kefu", ""));
        return out;
    }

    /**
     * Saves freight_fee (the freight of an order, in cash and in points), freight2free_fee (the
     * amount from which an order ships free; empty: never), banner (an upload id; empty: none),
     * easemob_kefu and qq_kefu.
     */
    static Object setConfig(ShopData data, Request req) throws ShopException {
        JsonObject shop = requireShop(data, req);
        BigDecimal freight = money(req.param("freight_fee"), "0", "请输入正确的运费");
        String free = req.param("freight2free_fee", "").trim();
        if (!free.isEmpty()) {
            free = MallData.money(money(free, "0", "请输入正确的包邮金额"));
        }
        String banner = req.param("banner", "").trim();
        if (!banner.isEmpty() && !banner.equals(MallData.imageId(ShopData.str(shop, "banner", "")))) {
            banner = uploadId(data, banner, "请上传店铺横幅");
        }
        JsonObject a = admin(data, shopId(shop));
        shop.addProperty("freight_fee", MallData.money(freight));
        shop.addProperty("freight_itg_fee", MallData.money(freight));
        shop.addProperty("banner", banner.isEmpty() ? "" : imagePath(banner));
        a.addProperty("freight2free_fee", free);
        a.addProperty("easemob_kefu", req.param("easemob_kefu", "").trim());
        a.addProperty("qq_kefu", req.param("qq_kefu", "").trim());
        req.message("保存成功");
        return null;
    }

    // ---- help --------------------------------------------------------------------------------------

    /** The help documents of {@code flag}: {@code {list: [{id, title, content}]}} in seed order. */
    static JsonObject helpDocuments(ShopData data, Request req) {
        String flag = req.param("flag", "").trim();
        JsonArray list = new JsonArray();
        List<JsonObject> all = MallData.objects(data.array(HELP));
        for (JsonObject d : all) {
            if (flag.equals(ShopData.str(d, "flag", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", ShopData.str(d, "id", ""));
                row.addProperty("title", ShopData.str(d, "title", ""));
                row.addProperty("content", ShopData.str(d, "content", ""));
                list.add(row);
            }
        }
        return MallData.listOf(list);
    }
}
