package localshop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shop server's account paths: {@code Verify/getVerify} and {@code Verify/checkVerify} (SMS
 * codes, printed to System.out instead of sent), {@code Passport/register|login|thirdLogin|findPass},
 * and {@code share/<member_sn>}, the invite page a member's share_url opens. Also the user helpers
 * that {@link CenterPaths} shares.
 *
 * <p>Seed data read (passwords are kept plainly; this is a stand-in):
 * <pre>
 * "users": [{"m_id": "1", "account": "13800000001", "password": "123456", "nickname": "小明",
 *            "avatar": "System/loadImg/id/301", "pay_pass": "" (unset), "shop_id": "0",
 *            "balance": "100.00", "integral": "50.00", "trial": "20.00", "member_sn": "M0001",
 *            "share_url": "share/M0001", "qq_openid": "" (unbound), "wx_openid": "", "inviter": "" (m_id),
 *            "sign_last": "2024-05-31", "sign_days": "5"}]
 * </pre>
 * Codes live in the data under {@code "verify_codes"}: {@code {"<account>|<scene>": {"code", "verified", "used"}}}.
 * A code checked by checkVerify stays usable until the step it guards succeeds (then it is marked
 * used); a new getVerify replaces it. Platforms: "1" QQ ({@code qq_openid}), "4" WeChat ({@code wx_openid}).
 */
final class PassportPaths {

    static final String USERS = "users";
    static final String CODES = "verify_codes";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern MEMBER_SN = Pattern.compile("[Mm]\\d+");

    private PassportPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Verify/getVerify", req -> getVerify(s.data(), req));
        s.api("Verify/checkVerify", req -> checkVerify(s.data(), req));
        s.api("Passport/register", req -> register(s.data(), req));
        s.api("Passport/login", req -> login(s.data(), req));
        s.api("Passport/thirdLogin", req -> thirdLogin(s.data(), req));
        s.api("Passport/findPass", req -> findPass(s.data(), req));
        s.raw("share/", req -> sharePage(s.data(), req));
    }

    // ---- paths -------------------------------------------------------------------------------

    /** Makes a 6-digit code for (account, unique_code) after checking the account suits the scene. */
    static Object getVerify(ShopData data, Request req) throws ShopException {
        String account = phone(req.param("account", ""));
        String scene = req.param("unique_code", "").trim();
        boolean registered = byAccount(data, account) != null;
        switch (scene) {
            case "register":
            case "shop_register":
                if (registered) {
                    throw new ShopException("该手机号已注册");
                }
                break;
            case "retrieve":
            case "modify_account":
            case "pay_pass":
                if (!registered) {
                    throw new ShopException("该手机号未注册");
                }
                break;
            default:
                throw new ShopException("验证类型无效");
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("verified", false);
        entry.addProperty("used", false);
        codes(data).add(account + "|" + scene, entry);
        System.out.println("localshop: verify code for " + account + " (" + scene + "): " + code);
        req.message("验证码已发送");
        return null;
    }

    /** Marks the code verified when it matches; it stays valid for the next step. */
    static Object checkVerify(ShopData data, Request req) throws ShopException {
        JsonObject entry = liveCode(data, req.param("account", ""), req.param("unique_code", ""));
        String verify = req.param("verify", "").trim();
        if (entry == null || verify.isEmpty() || !verify.equals(ShopData.str(entry, "code", ""))) {
            throw new ShopException("验证码错误");
        }
        entry.addProperty("verified", true);
        req.message("验证成功");
        return null;
    }

    /** Creates a user (after a verified "register" code), optionally invited and bound to an openid. */
    static JsonObject register(ShopData data, Request req) throws ShopException {
        String account = req.param("account", "").trim();
        requireVerified(data, account, "register", "请先验证手机号");
        String password = newPassword(req.param("password"), req.param("re_password"));
        if (byAccount(data, account) != null) {
            throw new ShopException("该手机号已注册");
        }
        String inviter = "";
        String code = req.param("code", "").trim();
        if (!code.isEmpty()) {
            JsonObject by = inviter(data, code);
            if (by == null) {
                throw new ShopException("邀请码无效");
            }
            inviter = ShopData.str(by, "m_id", "");
        }
        String openid = req.param("openid", "").trim();
        String openidField = null;
        if (!openid.isEmpty()) {
            openidField = openidField(req.param("platform", ""));
            if (byOpenid(data, openidField, openid) != null) {
                throw new ShopException("该账号已绑定其他用户");
            }
        }

        long max = 0;
        for (JsonElement e : data.array(USERS)) {
            max = Math.max(max, number(ShopData.str(e.getAsJsonObject(), "m_id", "0")));
        }
        String mId = String.valueOf(max + 1);
        String sn = "M" + String.format(Locale.ROOT, "%04d", max + 1);
        JsonObject u = new JsonObject();
        u.addProperty("m_id", mId);
        u.addProperty("account", account);
        u.addProperty("password", password);
        u.addProperty("nickname", "用户" + account.substring(account.length() - 4));
        u.addProperty("avatar", "");
        u.addProperty("pay_pass", "");
        u.addProperty("shop_id", "0");
        u.addProperty("balance", "0.00");
        u.addProperty("integral", "0.00");
        u.addProperty("trial", "0.00");
        u.addProperty("member_sn", sn);
        u.addProperty("share_url", "share/" + sn);
        u.addProperty("qq_openid", "");
        u.addProperty("wx_openid", "");
        if (openidField != null) {
            u.addProperty(openidField, openid);
        }
        u.addProperty("inviter", inviter);
        u.addProperty("sign_last", "");
        u.addProperty("sign_days", "0");
        data.array(USERS).add(u);
        consume(data, account, "register");
        req.message("注册成功");
        return userShape(u, req);
    }

    static JsonObject login(ShopData data, Request req) throws ShopException {
        String account = req.param("account", "").trim();
        String password = req.param("password", "");
        if (account.isEmpty()) {
            throw new ShopException("请输入手机号");
        }
        if (password.isEmpty()) {
            throw new ShopException("请输入密码");
        }
        JsonObject u = byAccount(data, account);
        if (u == null) {
            throw new ShopException("账号不存在");
        }
        if (!password.equals(ShopData.str(u, "password", ""))) {
            throw new ShopException("密码错误");
        }
        req.message("登录成功");
        return userShape(u, req);
    }

    /** The user bound to the openid; when none, success with {@code {"m_id":"", "openid"}}. */
    static JsonObject thirdLogin(ShopData data, Request req) throws ShopException {
        String openid = req.require("openid");
        JsonObject u = byOpenid(data, openidField(req.param("platform", "")), openid);
        if (u == null) {
            JsonObject out = new JsonObject();
            out.addProperty("m_id", "");
            out.addProperty("openid", openid);
            req.message("未绑定账号");
            return out;
        }
        req.message("登录成功");
        return userShape(u, req);
    }

    /** Sets a new password after a verified "retrieve" code. */
    static Object findPass(ShopData data, Request req) throws ShopException {
        String account = req.param("account", "").trim();
        JsonObject u = byAccount(data, account);
        if (u == null) {
            throw new ShopException("该手机号未注册");
        }
        requireVerified(data, account, "retrieve", "请先验证手机号");
        u.addProperty("password", newPassword(req.param("password"), req.param("re_password")));
        consume(data, account, "retrieve");
        req.message("密码已重置");
        return null;
    }

    /** {@code share/<member_sn>}: a tiny page showing the invite code. */
    static Reply sharePage(ShopData data, Request req) {
        String sn = req.rest().trim();
        JsonObject u = null;
        for (JsonElement e : data.array(USERS)) {
            if (sn.equalsIgnoreCase(ShopData.str(e.getAsJsonObject(), "member_sn", ""))) {
                u = e.getAsJsonObject();
            }
        }
        if (u == null) {
            return Reply.html(404, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>404</title></head>"
                    + "<body><p>邀请码无效</p></body></html>");
        }
        String code = PagePaths.escape(ShopData.str(u, "member_sn", ""));
        return Reply.html(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>邀请注册</title></head>\n<body><h1>" + PagePaths.escape(ShopData.str(u, "nickname", ""))
                + " 邀请您加入百惠商城</h1>\n<p>注册时填写邀请码：" + code + "</p></body></html>\n");
    }

    // ---- helpers shared with CenterPaths -------------------------------------------------------

    /** The user named by the {@code m_id} param; fails when missing or unknown. */
    static JsonObject user(ShopData data, Request req) throws ShopException {
        String mId = req.require("m_id");
        for (JsonElement e : data.array(USERS)) {
            if (mId.equals(ShopData.str(e.getAsJsonObject(), "m_id", ""))) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopException("用户不存在");
    }

    static JsonObject byAccount(ShopData data, String account) {
        for (JsonElement e : data.array(USERS)) {
            if (account.trim().equals(ShopData.str(e.getAsJsonObject(), "account", ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byOpenid(ShopData data, String field, String openid) {
        for (JsonElement e : data.array(USERS)) {
            if (!openid.isEmpty() && openid.equals(ShopData.str(e.getAsJsonObject(), field, ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user member for a platform code: "1" QQ, "4" WeChat. */
    static String openidField(String platform) throws ShopException {
        switch (platform == null ? "" : platform.trim()) {
            case "1":
                return "qq_openid";
            case "4":
                return "wx_openid";
            default:
                throw new ShopException("登录平台无效");
        }
    }

    /** What login and register answer: {@code {m_id, account, shop_id, nickname, avatar_path}}. */
    static JsonObject userShape(JsonObject u, Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("m_id", ShopData.str(u, "m_id", ""));
        out.addProperty("account", ShopData.str(u, "account", ""));
        out.addProperty("shop_id", ShopData.str(u, "shop_id", "0"));
        out.addProperty("nickname", ShopData.str(u, "nickname", ""));
        out.addProperty("avatar_path", req.abs(ShopData.str(u, "avatar", "")));
        return out;
    }

    /** An 11-digit phone number, else the app's own message. */
    static String phone(String s) throws ShopException {
        String t = s == null ? "" : s.trim();
        if (!t.matches("\\d{11}")) {
            throw new ShopException("请输入11位正确手机号");
        }
        return t;
    }

    /** Checks a new password and its repeat; returns it. */
    static String newPassword(String password, String repeat) throws ShopException {
        if (password == null || password.isEmpty()) {
            throw new ShopException("请输入密码");
        }
        if (password.length() < 6) {
            throw new ShopException("密码不能少于6位");
        }
        if (!password.equals(repeat)) {
            throw new ShopException("两次密码不一致");
        }
        return password;
    }

    /** The last code made for (account, scene), used or not, or null. */
    static String lastCode(ShopData data, String account, String scene) {
        JsonObject entry = codeEntry(data, account, scene);
        return entry == null ? null : ShopData.str(entry, "code", null);
    }

    /** The code entry for (account, scene) unless it is missing or already used. */
    static JsonObject liveCode(ShopData data, String account, String scene) {
        JsonObject entry = codeEntry(data, account, scene);
        return entry == null || isTrue(entry, "used") ? null : entry;
    }

    /** Fails with {@code message} unless the code for (account, scene) passed checkVerify. */
    static void requireVerified(ShopData data, String account, String scene, String message) throws ShopException {
        JsonObject entry = liveCode(data, account, scene);
        if (entry == null || !isTrue(entry, "verified")) {
            throw new ShopException(message);
        }
    }

    /** Marks the code for (account, scene) used once the step it guarded is done. */
    static void consume(ShopData data, String account, String scene) {
        JsonObject entry = codeEntry(data, account, scene);
        if (entry != null) {
            entry.addProperty("used", true);
        }
    }

    private static boolean isTrue(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v != null && v.isJsonPrimitive() && v.getAsBoolean();
    }

    private static JsonObject codeEntry(ShopData data, String account, String scene) {
        if (account == null || scene == null) {
            return null;
        }
        JsonElement e = codes(data).get(account.trim() + "|" + scene.trim());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonObject codes(ShopData data) {
        JsonObject c = data.object(CODES);
        if (c == null) {
            c = new JsonObject();
            data.root().add(CODES, c);
        }
        return c;
    }

    /** The user whose member_sn is the invite code or appears in it (a scanned share URL). */
    private static JsonObject inviter(ShopData data, String code) {
        Matcher m = MEMBER_SN.matcher(code);
        while (m.find()) {
            String sn = m.group().toUpperCase(Locale.ROOT);
            for (JsonElement e : data.array(USERS)) {
                if (sn.equals(ShopData.str(e.getAsJsonObject(), "member_sn", ""))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
