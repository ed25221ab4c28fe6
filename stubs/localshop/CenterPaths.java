package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The shop server's {@code Center/...} paths (the member centre): profile, feedback, sign-in,
 * QQ/WeChat binding, password, phone number and pay password changes, delivery addresses, the
 * member's collections (read from {@link MallData}'s "collections", which Goods/doCollect keeps)
 * and the member's goods comments ("goods_comments"). The money paths are
 * {@link CenterMoneyPaths}'s. Users and codes are {@link PassportPaths}'s; dates come from
 * {@link ShopServer#now()}.
 *
 * <p>Seed data read besides "users":
 * <pre>
 * "sign_config": ["1", ..., "7"]       red packet (trial) amount of streak day 1..7
 * "sign_records": [{"m_id", "trend_name", "create_time": "yyyy-MM-dd HH:mm:ss", "symbol": "1", "amounts"}]
 * "addresses": [{"adr_id", "m_id", "contacts", "mobile", "province_id", "province_name", "city_id",
 *                "city_name", "district_id", "district_name", "address", "is_default": "1"|"0"}]
 * </pre>
 * A user's sign state is kept on the user: {@code sign_last} (yyyy-MM-dd) and {@code sign_days}
 * (the streak, 1..7, which goes on only when signing on consecutive days and wraps after 7).
 * Changes to a user's addresses keep one default while any address is left. Feedback is added
 * to {@code "feedback"}.
 */
final class CenterPaths {

    static final int PAGE_SIZE = 10;

    private static final String SIGN_CONFIG = "sign_config";
    private static final String SIGN_RECORDS = "sign_records";
    private static final String ADDRESSES = "addresses";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] ADDRESS_FIELDS = {"contacts", "mobile", "province_id", "province_name",
        "city_id", "city_name", "district_id", "district_name", "address"};

    private CenterPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Center/getInfo", req -> getInfo(s.data(), req));
        s.api("Center/modifyInfo", req -> modifyInfo(s.data(), req));
        s.api("Center/feedback", req -> feedback(s, req));
        s.api("Center/getSignData", req -> getSignData(s, req));
        s.api("Center/sign", req -> sign(s, req));
        s.api("Center/signRecords", req -> signRecords(s.data(), req));
        s.api("Center/interconnect", req -> interconnect(s.data(), req));
        s.api("Center/modifyPassword", req -> modifyPassword(s.data(), req));
        s.api("Center/modifyAccount", req -> modifyAccount(s.data(), req));
        s.api("Center/modifyPayPass", req -> modifyPayPass(s.data(), req));
        s.api("Center/addresses", req -> addresses(s.data(), req));
        s.api("Center/setDefault", req -> setDefault(s.data(), req));
        s.api("Center/delAddress", req -> delAddress(s.data(), req));
        s.api("Center/updAddress", req -> updAddress(s.data(), req));
        s.api("Center/myCollGoods", req -> myCollGoods(s.data(), req));
        s.api("Center/myCollBrands", req -> myCollBrands(s.data(), req));
        s.api("Center/myCollShops", req -> myCollShops(s.data(), req));
        s.api("Center/myComments", req -> myComments(s.data(), req));
        s.api("Center/delComment", req -> delComment(s.data(), req));
        CenterMoneyPaths.register(s);
    }

    // ---- profile -----------------------------------------------------------------------------

    /** Every profile field (fields_identify is ignored); URLs absolute, flags "1"/"0". */
    static JsonObject getInfo(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        JsonObject out = new JsonObject();
        out.addProperty("avatar_path", req.abs(ShopData.str(u, "avatar", "")));
        out.addProperty("nickname", ShopData.str(u, "nickname", ""));
        out.addProperty("account", ShopData.str(u, "account", ""));
        out.addProperty("is_pay_pass", flag(u, "pay_pass"));
        out.addProperty("qq", flag(u, "qq_openid"));
        out.addProperty("wx", flag(u, "wx_openid"));
        out.addProperty("balance", ShopData.str(u, "balance", "0.00"));
        out.addProperty("integral", ShopData.str(u, "integral", "0.00"));
        out.addProperty("trial", ShopData.str(u, "trial", "0.00"));
        out.addProperty("member_sn", ShopData.str(u, "member_sn", ""));
        out.addProperty("share_url", req.abs(ShopData.str(u, "share_url", "")));
        return out;
    }

    /** Changes the nickname and/or the avatar (an id System/upload gave); absent fields stay. */
    static Object modifyInfo(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String nickname = req.param("nickname");
        String avatar = req.param("avatar");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new ShopException("请输入昵称");
        }
        if (avatar != null && !avatar.trim().isEmpty() && !SystemPaths.isUpload(data, avatar.trim())) {
            throw new ShopException("头像图片不存在");
        }
        if (nickname != null) {
            u.addProperty("nickname", nickname.trim());
        }
        if (avatar != null && !avatar.trim().isEmpty()) {
            u.addProperty("avatar", "System/loadImg/id/" + avatar.trim());
        }
        req.message("修改成功");
        return null;
    }

    static Object feedback(ShopServer s, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(s.data(), req);
        String content = req.require("content", "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("m_id", ShopData.str(u, "m_id", ""));
        f.addProperty("content", content);
        f.addProperty("create_time", s.now().format(TIME));
        s.data().array("feedback").add(f);
        req.message("提交成功");
        return null;
    }

    // ---- sign-in -----------------------------------------------------------------------------

    /** {@code {is_sign_today, sign_continue_day ("0" once the streak is broken), sign_config:[{integral}]}}. */
    static JsonObject getSignData(ShopServer s, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(s.data(), req);
        LocalDate today = s.now().toLocalDate();
        String last = ShopData.str(u, "sign_last", "");
        boolean signedToday = last.equals(today.toString());
        boolean running = signedToday || last.equals(today.minusDays(1).toString());
        JsonArray config = new JsonArray();
        for (JsonElement e : s.data().array(SIGN_CONFIG)) {
            JsonObject day = new JsonObject();
            day.addProperty("integral", e.getAsString());
            config.add(day);
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_sign_today", signedToday ? "1" : "0");
        out.addProperty("sign_continue_day", running ? ShopData.str(u, "sign_days", "0") : "0");
        out.add("sign_config", config);
        return out;
    }

    /** Signs today: the streak day's amount goes to the user's trial (red packet) balance. */
    static Object sign(ShopServer s, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(s.data(), req);
        LocalDateTime now = s.now();
        LocalDate today = now.toLocalDate();
        String last = ShopData.str(u, "sign_last", "");
        if (last.equals(today.toString())) {
            throw new ShopException("今天已签到");
        }
        long days = last.equals(today.minusDays(1).toString())
                ? PassportPaths.number(ShopData.str(u, "sign_days", "0")) % 7 + 1 : 1;
        JsonArray config = s.data().array(SIGN_CONFIG);
        BigDecimal amount = days <= config.size() ? MallData.decimal(config.get((int) days - 1).getAsString()) : BigDecimal.ZERO;
        u.addProperty("trial", MallData.money(MallData.decimal(ShopData.str(u, "trial", "0")).add(amount)));
        u.addProperty("sign_last", today.toString());
        u.addProperty("sign_days", String.valueOf(days));
        JsonObject r = new JsonObject();
        r.addProperty("m_id", ShopData.str(u, "m_id", ""));
        r.addProperty("trend_name", "签到赠红包");
        r.addProperty("create_time", now.format(TIME));
        r.addProperty("symbol", "1");
        r.addProperty("amounts", MallData.money(amount));
        s.data().array(SIGN_RECORDS).add(r);
        req.message("签到成功");
        return null;
    }

    /** The user's sign records, newest first, {@value #PAGE_SIZE} a page. */
    static JsonObject signRecords(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String mId = ShopData.str(u, "m_id", "");
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonElement e : data.array(SIGN_RECORDS)) {
            if (mId.equals(ShopData.str(e.getAsJsonObject(), "m_id", ""))) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        Collections.sort(mine, Comparator.comparing((JsonObject r) -> ShopData.str(r, "create_time", "")).reversed());
        int p = Math.max(1, req.intParam("p", 1));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < mine.size() && i < p * PAGE_SIZE; i++) {
            JsonObject r = mine.get(i);
            JsonObject out = new JsonObject();
            for (String k : new String[] {"trend_name", "create_time", "symbol", "amounts"}) {
                out.addProperty(k, ShopData.str(r, k, ""));
            }
            list.add(out);
        }
        return MallData.listOf(list);
    }

    // ---- binding and security -------------------------------------------------------------------

    /** Binds a QQ ("1") or WeChat ("4") openid to the user. */
    static Object interconnect(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String openid = req.require("openid");
        String field = PassportPaths.openidField(req.param("platform", ""));
        JsonObject other = PassportPaths.byOpenid(data, field, openid);
        if (other != null && other != u) {
            throw new ShopException("该账号已绑定其他用户");
        }
        u.addProperty(field, openid);
        req.message("绑定成功");
        return null;
    }

    static Object modifyPassword(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        if (!req.param("password", "").equals(ShopData.str(u, "password", ""))) {
            throw new ShopException("原密码错误");
        }
        u.addProperty("password", PassportPaths.newPassword(req.param("new_password"), req.param("re_new_password")));
        req.message("修改成功");
        return null;
    }

    /**
     * Moves the user to a new phone number: the old one must have passed checkVerify under
     * "modify_account", and {@code verify} must be the code last sent to the new one under "register".
     */
    static Object modifyAccount(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String old = ShopData.str(u, "account", "");
        PassportPaths.requireVerified(data, old, "modify_account", "请先验证原手机号");
        String fresh = PassportPaths.phone(req.param("new_account", ""));
        if (PassportPaths.byAccount(data, fresh) != null) {
            throw new ShopException("该手机号已注册");
        }
        JsonObject code = PassportPaths.liveCode(data, fresh, "register");
        if (code == null || !ShopData.str(code, "code", "").equals(req.param("verify", "").trim())) {
            throw new ShopException("验证码错误");
        }
        u.addProperty("account", fresh);
        PassportPaths.consume(data, old, "modify_account");
        PassportPaths.consume(data, fresh, "register");
        req.message("修改成功");
        return null;
    }

    /** Sets the 6-digit pay password after a verified "pay_pass" code for the user's phone. */
    static Object modifyPayPass(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String account = ShopData.str(u, "account", "");
        PassportPaths.requireVerified(data, account, "pay_pass", "请先验证手机号");
        String pass = req.param("pay_pass", "");
        if (!pass.matches("\\d{6}")) {
            throw new ShopException("支付密码为6位数字");
        }
        if (!pass.equals(req.param("re_pay_pass"))) {
            throw new ShopException("两次密码不一致");
        }
        u.addProperty("pay_pass", pass);
        PassportPaths.consume(data, account, "pay_pass");
        req.message("设置成功");
        return null;
    }

    // ---- addresses ---------------------------------------------------------------------------

    /** The user's addresses, the default first, then in the order they were added. */
    static JsonObject addresses(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        JsonArray list = new JsonArray();
        for (boolean defaults : new boolean[] {true, false}) {
            for (JsonObject a : addressesOf(data, u)) {
                if ("1".equals(ShopData.str(a, "is_default", "0")) == defaults) {
                    JsonObject out = new JsonObject();
                    out.addProperty("adr_id", ShopData.str(a, "adr_id", ""));
                    for (String k : ADDRESS_FIELDS) {
                        out.addProperty(k, ShopData.str(a, k, ""));
                    }
                    out.addProperty("is_default", defaults ? "1" : "0");
                    list.add(out);
                }
            }
        }
        return MallData.listOf(list);
    }

    static Object setDefault(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        JsonObject a = address(data, u, req.param("adr_id", ""));
        for (JsonObject other : addressesOf(data, u)) {
            other.addProperty("is_default", other == a ? "1" : "0");
        }
        req.message("设置成功");
        return null;
    }

    static Object delAddress(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        JsonObject a = address(data, u, req.param("adr_id", ""));
        data.array(ADDRESSES).remove(a);
        keepDefault(data, u);
        req.message("删除成功");
        return null;
    }

    /** Creates (no adr_id) or updates an address after checking the fields; region names come from the region table. */
    static Object updAddress(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String adrId = req.param("adr_id", "").trim();
        JsonObject a = adrId.isEmpty() ? null : address(data, u, adrId);
        if (req.param("contacts", "").trim().isEmpty()) {
            throw new ShopException("请输入收货人");
        }
        if (!req.param("mobile", "").trim().matches("\\d{11}")) {
            throw new ShopException("请输入正确的手机号");
        }
        String province = req.param("province_id", "").trim();
        String city = req.param("city_id", "").trim();
        String district = req.param("district_id", "").trim();
        if (province.isEmpty() || city.isEmpty() || district.isEmpty()) {
            throw new ShopException("请选择所在地区");
        }
        JsonObject p = SystemPaths.region(data, province);
        JsonObject c = SystemPaths.region(data, city);
        JsonObject d = SystemPaths.region(data, district);
        if (p == null || c == null || d == null || !"1".equals(ShopData.str(p, "parent", ""))
                || !province.equals(ShopData.str(c, "parent", "")) || !city.equals(ShopData.str(d, "parent", ""))) {
            throw new ShopException("所选地区无效");
        }
        if (req.param("address", "").trim().isEmpty()) {
            throw new ShopException("请输入详细地址");
        }
        if (a == null) {
            long max = 0;
            for (JsonElement e : data.array(ADDRESSES)) {
                max = Math.max(max, PassportPaths.number(ShopData.str(e.getAsJsonObject(), "adr_id", "0")));
            }
            a = new JsonObject();
            a.addProperty("adr_id", String.valueOf(max + 1));
            a.addProperty("m_id", ShopData.str(u, "m_id", ""));
            a.addProperty("is_default", "0");
            data.array(ADDRESSES).add(a);
        }
        for (String k : ADDRESS_FIELDS) {
            a.addProperty(k, req.param(k, "").trim());
        }
        a.addProperty("province_name", ShopData.str(p, "region_name", ""));
        a.addProperty("city_name", ShopData.str(c, "region_name", ""));
        a.addProperty("district_name", ShopData.str(d, "region_name", ""));
        boolean makeDefault = "1".equals(req.param("is_default", "").trim());
        for (JsonObject other : addressesOf(data, u)) {
            if (other == a) {
                other.addProperty("is_default", makeDefault ? "1" : "0");
            } else if (makeDefault) {
                other.addProperty("is_default", "0");
            }
        }
        keepDefault(data, u);
        req.message("保存成功");
        return null;
    }

    // ---- collections -------------------------------------------------------------------------

    /**
     * The goods the member collected in one mall ({@code mall_type} "1"|"2"), newest first,
     * {@link MallData#PAGE_SIZE} a page: {@link MallData#goodsRow} rows, {@code rbt_quota} as a
     * whole number (the app reads it as an int). Goods the shop has removed are left out.
     */
    static JsonObject myCollGoods(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String mall = MallData.mallType(req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (String id : MallData.collectedIds(data, ShopData.str(u, "m_id", ""), MallData.COLL_GOODS)) {
            JsonObject g = MallData.goods(data, id);
            if (g != null && mall.equals(MallData.mallOf(g))) {
                JsonObject row = MallData.goodsRow(data, g, req);
                row.addProperty("rbt_quota", MallData.rbtQuota(g, null).setScale(0, RoundingMode.DOWN).intValue());
                rows.add(row);
            }
        }
        return pageOf(rows, req);
    }

    /**
     * The brands the member collected that have goods in the mall asked for, newest first:
     * {@code brand_id, name, logo_path} (URL), {@code description, goods_quantity} (goods on sale
     * in that mall).
     */
    static JsonObject myCollBrands(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String mall = MallData.mallType(req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (String id : MallData.collectedIds(data, ShopData.str(u, "m_id", ""), MallData.COLL_BRAND)) {
            JsonObject b = MallData.brand(data, id);
            if (b == null) {
                continue;
            }
            int inMall = 0;
            int onSale = 0;
            for (JsonObject g : MallData.goodsOfMall(data, mall)) {
                if (id.equals(ShopData.str(g, "brand_id", "0"))) {
                    inMall++;
                    onSale += MallData.onSale(g) ? 1 : 0;
                }
            }
            if (inMall == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("brand_id", id);
            row.addProperty("name", ShopData.str(b, "name", ""));
            row.addProperty("logo_path", req.abs(ShopData.str(b, "logo", "")));
            row.addProperty("description", ShopData.str(b, "description", ""));
            row.addProperty("goods_quantity", String.valueOf(onSale));
            rows.add(row);
        }
        return pageOf(rows, req);
    }

    /**
     * The shops of the mall asked for that the member collected, newest first: {@code shop_id,
     * shop_name, main_business, cover} (image id), {@code goods_quantity} (goods on sale),
     * {@code sales} (of all its goods) and {@code praise_rate} (share of its goods' comments
     * scored 4 or 5, a whole percentage; "100" without comments).
     */
    static JsonObject myCollShops(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String mall = MallData.mallType(req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (String id : MallData.collectedIds(data, ShopData.str(u, "m_id", ""), MallData.COLL_SHOP)) {
            JsonObject shop = MallData.shop(data, id);
            if (shop == null || !mall.equals(MallData.mallOf(shop))) {
                continue;
            }
            long onSale = 0;
            long sales = 0;
            int comments = 0;
            int good = 0;
            for (JsonObject g : MallData.goodsOfMall(data, mall)) {
                if (id.equals(ShopData.str(g, "shop_id", "0"))) {
                    onSale += MallData.onSale(g) ? 1 : 0;
                    sales += MallData.number(ShopData.str(g, "sales", "0"));
                    for (JsonObject c : MallData.comments(data, ShopData.str(g, "id", ""))) {
                        comments++;
                        good += MallData.number(ShopData.str(c, "score", "5")) >= 4 ? 1 : 0;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("shop_id", id);
            row.addProperty("shop_name", ShopData.str(shop, "name", ""));
            row.addProperty("main_business", ShopData.str(shop, "main_business", ""));
            row.addProperty("cover", MallData.imageId(ShopData.str(shop, "cover", "")));
            row.addProperty("goods_quantity", String.valueOf(onSale));
            row.addProperty("sales", String.valueOf(sales));
            row.addProperty("praise_rate", comments == 0 ? "100" : String.valueOf(Math.round(good * 100.0 / comments)));
            rows.add(row);
        }
        return pageOf(rows, req);
    }

    // ---- my comments -------------------------------------------------------------------------

    /**
     * The member's goods comments, newest first, {@value #PAGE_SIZE} a page: {@code goods_comm_id,
     * goods_id, goods_name, cover_path} (URL), {@code mall_type, content, level} (the score 1..5),
     * {@code pictures} (URLs), {@code create_time}.
     */
    static JsonObject myComments(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject c : MallData.objects(data.array(MallData.COMMENTS))) {
            if (ShopData.str(u, "m_id", "").equals(ShopData.str(c, "m_id", ""))) {
                mine.add(c);
            }
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : newestFirst(mine)) {
            JsonObject g = MallData.goods(data, ShopData.str(c, "goods_id", ""));
            JsonObject row = new JsonObject();
            row.addProperty("goods_comm_id", ShopData.str(c, "id", ""));
            row.addProperty("goods_id", ShopData.str(c, "goods_id", ""));
            row.addProperty("goods_name", g == null ? "商品已下架" : ShopData.str(g, "name", ""));
            row.addProperty("cover_path", g == null ? "" : req.abs(ShopData.str(g, "cover", "")));
            row.addProperty("mall_type", g == null ? MallData.CASH : MallData.mallOf(g));
            row.addProperty("content", ShopData.str(c, "content", ""));
            row.addProperty("level", ShopData.str(c, "score", "5"));
            JsonArray pictures = new JsonArray();
            for (JsonElement pic : MallData.arrayOf(c.get("pictures"))) {
                pictures.add(req.abs(pic.getAsString()));
            }
            row.add("pictures", pictures);
            row.addProperty("create_time", ShopData.str(c, "create_time", ""));
            rows.add(row);
        }
        return pageOf(rows, req);
    }

    /** Deletes one of the member's comments ({@code goods_comm_id}); answers no data. */
    static Object delComment(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String id = req.param("goods_comm_id", "").trim();
        for (JsonElement e : data.array(MallData.COMMENTS)) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(ShopData.str(c, "id", "")) && ShopData.str(u, "m_id", "").equals(ShopData.str(c, "m_id", ""))) {
                data.array(MallData.COMMENTS).remove(c);
                req.message("删除成功");
                return null;
            }
        }
        throw new ShopException("评价不存在");
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Sorts by create_time, newest first, later entries first on a tie; answers the list. */
    static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.reverse(list);
        Collections.sort(list, Comparator.comparing((JsonObject r) -> ShopData.str(r, "create_time", "")).reversed());
        return list;
    }

    /** Page {@code p} of the rows as {@code {"list": [...]}}. */
    static JsonObject pageOf(List<JsonObject> rows, Request req) throws ShopException {
        JsonArray list = new JsonArray();
        for (JsonObject row : MallData.pageOf(rows, MallData.page(req))) {
            list.add(row);
        }
        return MallData.listOf(list);
    }

    private static List<JsonObject> addressesOf(ShopData data, JsonObject u) {
        String mId = ShopData.str(u, "m_id", "");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : data.array(ADDRESSES)) {
            if (mId.equals(ShopData.str(e.getAsJsonObject(), "m_id", ""))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject address(ShopData data, JsonObject u, String adrId) throws ShopException {
        for (JsonObject a : addressesOf(data, u)) {
            if (adrId.trim().equals(ShopData.str(a, "adr_id", ""))) {
                return a;
            }
        }
        throw new ShopException("地址不存在");
    }

    /** When the user has addresses but none is the default, the first one becomes it. */
    private static void keepDefault(ShopData data, JsonObject u) {
        List<JsonObject> list = addressesOf(data, u);
        for (JsonObject a : list) {
            if ("1".equals(ShopData.str(a, "is_default", "0"))) {
                return;
            }
        }
        if (!list.isEmpty()) {
            list.get(0).addProperty("is_default", "1");
        }
    }

    private static String flag(JsonObject u, String field) {
        return ShopData.str(u, field, "").isEmpty() ? "0" : "1";
    }
}
