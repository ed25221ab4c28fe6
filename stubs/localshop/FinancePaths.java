package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The merchant office's {@code Finance/...} paths: the shop's balance (余额) and commission (佣金,
 * "integral"), their records, moving them to the owner's member account, exchanging commission
 * into balance, the shop's withdraw accounts and withdrawals. The rules (minimums, fee rates,
 * withdrawals a month) are the members' "money_rules" ({@link CenterMoneyPaths}).
 *
 * <p>A shop earns from its orders: when an order of the shop is done (已完成), what the buyer paid
 * for it becomes the shop's commission (a record "订单收入"); while orders are paid but not yet done
 * their amounts are its {@code no_confirm_integral} (待确认佣金). The money is kept on the shop's
 * office record ({@link ShopAdminPaths}: "balance", "integral"). Seed data (all optional):
 * <pre>
 * "shop_money_records": [{"shop_id", "kind": "balance"|"integral", "trend_name", "symbol": "1" in | "0" out,
 *                         "amounts", "create_time"}]
 * "shop_withdraw_accounts": [{"withdraw_account_id", "shop_id", "account_type": "1" 支付宝 | "2" 微信,
 *                             "account_number", "open_name"}]
 * "shop_withdraws": [{"withdraw_id", "shop_id", "withdraw_account_id", "account_type", "account_number",
 *                     "amounts", "service_fee", "actual_amounts", "status": "1" 审核中 | "2" 已到账 | "3" 已驳回,
 *                     "create_time"}]
 * "shop_settled_orders": ["order_id", ...]       orders whose income the shop has had
 * </pre>
 */
final class FinancePaths {

    static final String RECORDS = "shop_money_records";
    static final String ACCOUNTS = "shop_withdraw_accounts";
    static final String WITHDRAWS = "shop_withdraws";
    static final String SETTLED = "shop_settled_orders";
    static final String BALANCE = "balance";
    static final String INTEGRAL = "integral";

    private FinancePaths() {
    }

    static void register(final ShopServer s) {
        s.api("Finance/getFinanceInfo", req -> info(s, req));
        s.api("Finance/balanceRecords", req -> records(s, req, BALANCE));
        s.api("Finance/integralRecords", req -> records(s, req, INTEGRAL));
        s.api("Finance/toMember", req -> toMember(s, req));
        s.api("Finance/toBalance", req -> toBalance(s, req));
        s.api("Finance/withdrawAccounts", req -> accounts(s.data(), req));
        s.api("Finance/bindWithdrawAccount", req -> bind(s.data(), req));
        s.api("Finance/delWithdrawAccount", req -> unbind(s.data(), req));
        s.api("Finance/withdraw", req -> withdraw(s, req));
        s.api("Finance/withdrawRecords", req -> withdrawRecords(s.data(), req));
    }

    private static String str(JsonObject o, String k) {
        return ShopData.str(o, k, "");
    }

    private static String now(ShopServer s) {
        return s.now().format(ShopAdminPaths.TIME);
    }

    // ---- the shop's money --------------------------------------------------------------------------

    /** Gives the shop the income of its done orders it has not had yet. */
    static void settle(ShopServer s, JsonObject shop) {
        OrderPaths.settle(s);
        ShopData data = s.data();
        JsonArray settled = data.array(SETTLED);
        List<String> done = new ArrayList<String>();
        for (JsonElement e : settled) {
            done.add(e.getAsString());
        }
        for (JsonObject o : OrderPaths.all(data)) {
            if (ShopAdminPaths.shopId(shop).equals(str(o, "shop_id")) && OrderPaths.DONE.equals(str(o, "status"))
                    && !done.contains(str(o, "order_id"))) {
                settled.add(str(o, "order_id"));
                String when = str(o, "finish_time").isEmpty() ? now(s) : str(o, "finish_time");
                move(s, shop, INTEGRAL, MallData.decimal(str(o, "pay_amounts")), "订单收入 " + str(o, "order_sn"), when);
            }
        }
    }

    /** Changes the shop's balance or commission by delta and keeps the record. */
    static void move(ShopServer s, JsonObject shop, String kind, BigDecimal delta, String trendName) {
        move(s, shop, kind, delta, trendName, now(s));
    }

    private static void move(ShopServer s, JsonObject shop, String kind, BigDecimal delta, String trendName, String when) {
        JsonObject a = ShopAdminPaths.admin(s.data(), ShopAdminPaths.shopId(shop));
        a.addProperty(kind, MallData.money(MallData.decimal(ShopData.str(a, kind, "0")).add(delta)));
        JsonObject r = new JsonObject();
        r.addProperty("shop_id", ShopAdminPaths.shopId(shop));
        r.addProperty("kind", kind);
        r.addProperty("trend_name", trendName);
        r.addProperty("symbol", delta.signum() >= 0 ? "1" : "0");
        r.addProperty("amounts", MallData.money(delta.abs()));
        r.addProperty("create_time", when);
        s.data().array(RECORDS).add(r);
    }

    static BigDecimal held(ShopData data, JsonObject shop, String kind) {
        return MallData.decimal(ShopData.str(ShopAdminPaths.admin(data, ShopAdminPaths.shopId(shop)), kind, "0"));
    }

    /** {balance, integral, no_confirm_integral}. */
    static JsonObject info(ShopServer s, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(s.data(), req);
        settle(s, shop);
        BigDecimal waiting = BigDecimal.ZERO;
        for (JsonObject o : OrderPaths.all(s.data())) {
            String st = str(o, "status");
            if (ShopAdminPaths.shopId(shop).equals(str(o, "shop_id")) && (OrderPaths.PAID.equals(st) || OrderPaths.SHIPPED.equals(st))) {
                waiting = waiting.add(MallData.decimal(str(o, "pay_amounts")));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("balance", MallData.money(held(s.data(), shop, BALANCE)));
        out.addProperty("integral", MallData.money(held(s.data(), shop, INTEGRAL)));
        out.addProperty("no_confirm_integral", MallData.money(waiting));
        return out;
    }

    /** The shop's balance or commission records, newest first, a page at a time. */
    static JsonObject records(ShopServer s, Request req, String kind) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(s.data(), req);
        settle(s, shop);
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject r : MallData.objects(s.data().array(RECORDS))) {
            if (ShopAdminPaths.shopId(shop).equals(str(r, "shop_id")) && kind.equals(str(r, "kind"))) {
                all.add(0, r);
            }
        }
        Collections.sort(all, (a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
        JsonArray list = new JsonArray();
        for (JsonObject r : MallData.pageOf(all, MallData.page(req))) {
            JsonObject row = new JsonObject();
            row.addProperty("trend_name", str(r, "trend_name"));
            row.addProperty("create_time", str(r, "create_time"));
            row.addProperty("symbol", "1".equals(str(r, "symbol")) ? "1" : "0");
            row.addProperty("amounts", str(r, "amounts"));
            row.addProperty("quantity", str(r, "amounts"));
            list.add(row);
        }
        return MallData.listOf(list);
    }

    private static BigDecimal amount(String v, String message) throws ShopException {
        try {
            BigDecimal d = new BigDecimal(v == null ? "" : v.trim());
            if (d.signum() <= 0 || d.scale() > 2) {
                throw new ShopException(message);
            }
            return d;
        } catch (NumberFormatException e) {
            throw new ShopException(message);
        }
    }

    private static BigDecimal rule(ShopData data, String key) {
        return MallData.decimal(ShopData.str(data.object(CenterMoneyPaths.RULES), key, "0"));
    }

    private static BigDecimal fee(BigDecimal amount, BigDecimal rate) {
        return amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Moves {@code quota} of the shop's balance (type "1") or commission ("2") to the owner's member
     * account (balance or commission).
     */
    static Object toMember(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        settle(s, shop);
        String type = req.param("type", "").trim();
        String kind = "1".equals(type) ? BALANCE : "2".equals(type) ? INTEGRAL : null;
        if (kind == null) {
            throw new ShopException("参数错误: type");
        }
        BigDecimal quota = amount(req.param("quota"), "请输入正确的金额");
        if (quota.compareTo(held(data, shop, kind)) > 0) {
            throw new ShopException(BALANCE.equals(kind) ? "店铺余额不足" : "店铺佣金不足");
        }
        JsonObject owner = OrderPaths.user(data, ShopData.str(ShopAdminPaths.admin(data, ShopAdminPaths.shopId(shop)), "m_id", ""));
        if (owner == null) {
            throw new ShopException("店铺没有绑定会员");
        }
        move(s, shop, kind, quota.negate(), "转入普通账户");
        CenterMoneyPaths.move(s, owner, kind, quota, "店铺转入");
        req.message("转入成功");
        return null;
    }

    /** Exchanges {@code quantity} of the shop's commission into its balance, less the exchange fee. */
    static Object toBalance(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        settle(s, shop);
        BigDecimal quantity = amount(req.param("quantity"), "请输入正确的兑换佣金");
        BigDecimal min = rule(data, "exchange_min");
        if (quantity.compareTo(min) < 0) {
            throw new ShopException("每次兑换不少于" + MallData.plain(min) + "佣金");
        }
        if (quantity.compareTo(held(data, shop, INTEGRAL)) > 0) {
            throw new ShopException("店铺佣金不足");
        }
        BigDecimal fee = fee(quantity, rule(data, "exchange_fee_rate"));
        move(s, shop, INTEGRAL, quantity.negate(), "兑换余额");
        move(s, shop, BALANCE, quantity.subtract(fee), "佣金兑换");
        req.message("兑换成功");
        return null;
    }

    // ---- withdraw accounts ----------------------------------------------------------------------------

    private static List<JsonObject> accountsOf(ShopData data, JsonObject shop) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : MallData.objects(data.array(ACCOUNTS))) {
            if (ShopAdminPaths.shopId(shop).equals(str(a, "shop_id"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static JsonObject account(ShopData data, JsonObject shop, String id) throws ShopException {
        for (JsonObject a : accountsOf(data, shop)) {
            if (str(a, "withdraw_account_id").equals(id == null ? "" : id.trim())) {
                return a;
            }
        }
        throw new ShopException("提现账号不存在");
    }

    /** The shop's accounts, of {@code account_type} when given: {withdraw_account_id, account_type, account_number, open_name}. */
    static JsonObject accounts(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        String type = req.param("account_type", "").trim();
        JsonArray list = new JsonArray();
        for (JsonObject a : accountsOf(data, shop)) {
            if (type.isEmpty() || type.equals(str(a, "account_type"))) {
                JsonObject row = new JsonObject();
                for (String k : new String[] {"withdraw_account_id", "account_type", "account_number", "open_name"}) {
                    row.addProperty(k, str(a, k));
                }
                list.add(row);
            }
        }
        return MallData.listOf(list);
    }

    /** Binds an account: account_type "1"|"2", account_number, open_name (absent: the shop's contact). */
    static Object bind(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        String type = req.param("account_type", "").trim();
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new ShopException("参数错误: account_type");
        }
        String number = req.require("account_number", "请输入" + ("1".equals(type) ? "支付宝" : "微信") + "账号");
        for (JsonObject a : accountsOf(data, shop)) {
            if (type.equals(str(a, "account_type")) && number.equals(str(a, "account_number"))) {
                throw new ShopException("该账号已绑定");
            }
        }
        String name = req.param("open_name", "").trim();
        if (name.isEmpty()) {
            name = ShopData.str(ShopAdminPaths.admin(data, ShopAdminPaths.shopId(shop)), "contact", "");
        }
        long max = 0;
        for (JsonObject a : MallData.objects(data.array(ACCOUNTS))) {
            max = Math.max(max, MallData.number(str(a, "withdraw_account_id")));
        }
        JsonObject a = new JsonObject();
        a.addProperty("withdraw_account_id", String.valueOf(max + 1));
        a.addProperty("shop_id", ShopAdminPaths.shopId(shop));
        a.addProperty("account_type", type);
        a.addProperty("account_number", number);
        a.addProperty("open_name", name);
        data.array(ACCOUNTS).add(a);
        req.message("绑定成功");
        return null;
    }

    static Object unbind(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        data.array(ACCOUNTS).remove(account(data, shop, req.param("withdraw_account_id")));
        req.message("删除成功");
        return null;
    }

    // ---- withdrawing ------------------------------------------------------------------------------------

    /**
     * Withdraws {@code amounts} of the shop's balance to its account {@code withdraw_account_id}: at
     * least the minimum, at most the balance, within the withdrawals a month; it leaves the balance at
     * once and waits for the platform (审核中).
     */
    static Object withdraw(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        settle(s, shop);
        String accountId = req.require("withdraw_account_id", "请选择提现账号");
        JsonObject a = account(data, shop, accountId);
        BigDecimal amount = amount(req.param("amounts"), "请输入正确的提现金额");
        BigDecimal min = rule(data, "withdraw_min");
        if (amount.compareTo(min) < 0) {
            throw new ShopException("单笔提现不低于" + MallData.plain(min) + "元");
        }
        if (amount.compareTo(held(data, shop, BALANCE)) > 0) {
            throw new ShopException("店铺余额不足");
        }
        long perMonth = MallData.number(ShopData.str(data.object(CenterMoneyPaths.RULES), "withdraw_times_per_month", "0"));
        String month = s.now().format(DateTimeFormatter.ofPattern("yyyy-MM", Locale.ROOT));
        int thisMonth = 0;
        long max = 0;
        for (JsonObject w : MallData.objects(data.array(WITHDRAWS))) {
            max = Math.max(max, MallData.number(str(w, "withdraw_id")));
            if (ShopAdminPaths.shopId(shop).equals(str(w, "shop_id")) && str(w, "create_time").startsWith(month)
                    && !"3".equals(str(w, "status"))) {
                thisMonth++;
            }
        }
        if (perMonth > 0 && thisMonth >= perMonth) {
            throw new ShopException("本月提现次数已用完");
        }
        BigDecimal fee = fee(amount, rule(data, "withdraw_fee_rate"));
        JsonObject w = new JsonObject();
        w.addProperty("withdraw_id", String.valueOf(max + 1));
        w.addProperty("shop_id", ShopAdminPaths.shopId(shop));
        for (String k : new String[] {"withdraw_account_id", "account_type", "account_number"}) {
            w.addProperty(k, str(a, k));
        }
        w.addProperty("amounts", MallData.money(amount));
        w.addProperty("service_fee", MallData.money(fee));
        w.addProperty("actual_amounts", MallData.money(amount.subtract(fee)));
        w.addProperty("status", "1");
        w.addProperty("create_time", now(s));
        data.array(WITHDRAWS).add(w);
        move(s, shop, BALANCE, amount.negate(), "提现");
        req.message("提现申请已提交");
        return null;
    }

    /** The shop's withdrawals, newest first: {amounts, service_fee, actual_amounts, account_type, account_number, status_name, create_time}. */
    static JsonObject withdrawRecords(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject w : MallData.objects(data.array(WITHDRAWS))) {
            if (ShopAdminPaths.shopId(shop).equals(str(w, "shop_id"))) {
                all.add(0, w);
            }
        }
        Collections.sort(all, Comparator.comparing((JsonObject w) -> str(w, "create_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject w : MallData.pageOf(all, MallData.page(req))) {
            JsonObject row = new JsonObject();
            for (String k : new String[] {"amounts", "service_fee", "actual_amounts", "account_type", "account_number", "create_time"}) {
                row.addProperty(k, str(w, k));
            }
            String st = ShopData.str(w, "status", "1");
            row.addProperty("status_name", "2".equals(st) ? "已到账" : "3".equals(st) ? "已驳回" : "审核中");
            list.add(row);
        }
        return MallData.listOf(list);
    }
}
