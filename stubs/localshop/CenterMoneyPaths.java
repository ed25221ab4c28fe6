package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member's money, the {@code Center/...} paths of the balance (余额), the commission (佣金,
 * the user's "integral") and the red packets (红包, the user's "trial"): their records, the
 * withdraw accounts, withdrawing, exchanging commission into balance, and recharging through a
 * payment provider; and {@code System/actualTransfer}, the fee quote of a withdrawal or an
 * exchange. Registered by {@link CenterPaths}.
 *
 * <p>Seed data (all optional):
 * <pre>
 * "money_rules": {"withdraw_min", "withdraw_times_per_month", "withdraw_fee_rate" (0.01 = 1%),
 *                 "exchange_min", "exchange_fee_rate", "recharge_max"}
 * "money_records": [{"m_id", "kind": "balance"|"integral"|"trial", "trend_name", "symbol": "1" in | "0" out,
 *                    "amounts", "create_time"}]
 * "withdraw_accounts": [{"withdraw_account_id", "m_id", "account_type": "1" 支付宝 | "2" 微信,
 *                        "account_number", "open_name"}]
 * "withdraws": [{"withdraw_id", "m_id", "withdraw_account_id", "account_type", "account_number",
 *                "open_name", "amounts", "service_fee", "actual_amounts", "status": "1" 审核中 |
 *                "2" 已到账 | "3" 已驳回, "create_time"}]
 * </pre>
 * Every change of a member's balance, commission or red packets made here adds a money record;
 * the red packets' records also show the sign-in rewards ({@link CenterPaths}'s "sign_records").
 * Recharge orders ("recharge_orders": {@code recharge_order_id, recharge_sn, m_id, amounts,
 * status "0" unpaid | "1" paid, payment, create_time}) are paid only by the payment provider,
 * which the local shop does not have: {@code Center/appCallback} therefore answers "未支付" and
 * the balance stays as it was.
 */
final class CenterMoneyPaths {

    static final String RULES = "money_rules";
    static final String RECORDS = "money_records";
    static final String ACCOUNTS = "withdraw_accounts";
    static final String WITHDRAWS = "withdraws";
    static final String RECHARGES = "recharge_orders";

    static final String BALANCE = "balance";
    static final String INTEGRAL = "integral";
    static final String TRIAL = "trial";

    private static final String ALIPAY = "1";
    private static final String WECHAT = "2";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SN_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private CenterMoneyPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Center/balanceRecords", req -> records(s.data(), req, BALANCE));
        s.api("Center/integralRecords", req -> records(s.data(), req, INTEGRAL));
        s.api("Center/trialRecords", req -> trialRecords(s.data(), req));
        s.api("Center/withdrawAccounts", req -> withdrawAccounts(s.data(), req));
        s.api("Center/bindWithdrawAccount", req -> bindWithdrawAccount(s.data(), req));
        s.api("Center/delWithdrawAccount", req -> delWithdrawAccount(s.data(), req));
        s.api("Center/withdraw", req -> withdraw(s, req));
        s.api("Center/withdrawRecords", req -> withdrawRecords(s.data(), req));
        s.api("Center/toBalance", req -> toBalance(s, req));
        s.api("Center/recharge", req -> recharge(s, req));
        s.api("Center/doBRPay", req -> doBRPay(s.data(), req));
        s.api("Center/appCallback", req -> appCallback(s.data(), req));
        s.api("System/actualTransfer", req -> actualTransfer(s.data(), req));
    }

    // ---- records -------------------------------------------------------------------------------

    /**
     * The member's balance or commission records, newest first, {@link MallData#PAGE_SIZE} a page:
     * {@code trend_name, create_time, symbol} ("1" in, "0" out) and the amount both as
     * {@code amounts} and as {@code quantity}.
     */
    static JsonObject records(ShopData data, Request req, String kind) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : recordsOf(data, mId(u), kind)) {
            JsonObject row = new JsonObject();
            row.addProperty("trend_name", ShopData.str(r, "trend_name", ""));
            row.addProperty("create_time", ShopData.str(r, "create_time", ""));
            row.addProperty("symbol", "1".equals(ShopData.str(r, "symbol", "")) ? "1" : "0");
            row.addProperty("amounts", ShopData.str(r, "amounts", "0.00"));
            row.addProperty("quantity", ShopData.str(r, "amounts", "0.00"));
            rows.add(row);
        }
        return CenterPaths.pageOf(rows, req);
    }

    /**
     * The red packets' records with the sign-in rewards among them, newest first:
     * {@code trend_name, create_time, symbol_name} ("+" or "-"), {@code amounts}.
     */
    static JsonObject trialRecords(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        List<JsonObject> all = new ArrayList<JsonObject>(recordsOf(data, mId(u), TRIAL));
        for (JsonObject r : MallData.objects(data.array("sign_records"))) {
            if (mId(u).equals(ShopData.str(r, "m_id", ""))) {
                all.add(r);
            }
        }
        CenterPaths.newestFirst(all);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : all) {
            JsonObject row = new JsonObject();
            row.addProperty("trend_name", ShopData.str(r, "trend_name", ""));
            row.addProperty("create_time", ShopData.str(r, "create_time", ""));
            row.addProperty("symbol_name", "1".equals(ShopData.str(r, "symbol", "")) ? "+" : "-");
            row.addProperty("amounts", ShopData.str(r, "amounts", "0.00"));
            rows.add(row);
        }
        return CenterPaths.pageOf(rows, req);
    }

    /** A member's records of one kind, newest first (by time, later entries first on a tie). */
    static List<JsonObject> recordsOf(ShopData data, String mId, String kind) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : MallData.objects(data.array(RECORDS))) {
            if (mId.equals(ShopData.str(r, "m_id", "")) && kind.equals(ShopData.str(r, "kind", ""))) {
                out.add(r);
            }
        }
        return CenterPaths.newestFirst(out);
    }

    /**
     * Changes a member's balance, commission or red packets by {@code delta} and keeps the record
     * (in when positive, out when negative). The other paths that move a member's money can call
     * it too.
     */
    static void move(ShopServer s, JsonObject u, String kind, BigDecimal delta, String trendName) {
        move(s.data(), u, kind, delta, trendName, s.now().format(TIME));
    }

    /** {@link #move} at the time {@code when} ("yyyy-MM-dd HH:mm:ss"). */
    static void move(ShopData data, JsonObject u, String kind, BigDecimal delta, String trendName, String when) {
        u.addProperty(kind, MallData.money(MallData.decimal(ShopData.str(u, kind, "0")).add(delta)));
        JsonObject r = new JsonObject();
        r.addProperty("m_id", mId(u));
        r.addProperty("kind", kind);
        r.addProperty("trend_name", trendName);
        r.addProperty("symbol", delta.signum() >= 0 ? "1" : "0");
        r.addProperty("amounts", MallData.money(delta.abs()));
        r.addProperty("create_time", when);
        data.array(RECORDS).add(r);
    }

    // ---- withdraw accounts --------------------------------------------------------------------

    /**
     * The member's withdraw accounts, of the kind {@code account_type} when given ("1" 支付宝,
     * "2" 微信), in the order they were bound: {@code withdraw_account_id, account_type,
     * account_number, open_name}.
     */
    static JsonObject withdrawAccounts(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String type = req.param("account_type", "").trim();
        JsonArray list = new JsonArray();
        for (JsonObject a : accountsOf(data, mId(u))) {
            if (type.isEmpty() || type.equals(ShopData.str(a, "account_type", ""))) {
                JsonObject row = new JsonObject();
                for (String k : new String[] {"withdraw_account_id", "account_type", "account_number", "open_name"}) {
                    row.addProperty(k, ShopData.str(a, k, ""));
                }
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** Binds an account: {@code account_type} "1"|"2", {@code account_number}, {@code open_name}. */
    static Object bindWithdrawAccount(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String type = req.param("account_type", "").trim();
        if (!ALIPAY.equals(type) && !WECHAT.equals(type)) {
            throw new ShopException("参数错误: account_type");
        }
        String number = req.param("account_number", "").trim();
        String name = req.param("open_name", "").trim();
        if (number.isEmpty()) {
            throw new ShopException("请输入" + typeName(type) + "账号");
        }
        if (name.isEmpty()) {
            throw new ShopException("请输入真实姓名");
        }
        for (JsonObject a : accountsOf(data, mId(u))) {
            if (type.equals(ShopData.str(a, "account_type", "")) && number.equals(ShopData.str(a, "account_number", ""))) {
                throw new ShopException("该账号已绑定");
            }
        }
        long max = 0;
        for (JsonObject a : MallData.objects(data.array(ACCOUNTS))) {
            max = Math.max(max, MallData.number(ShopData.str(a, "withdraw_account_id", "0")));
        }
        JsonObject a = new JsonObject();
        a.addProperty("withdraw_account_id", String.valueOf(max + 1));
        a.addProperty("m_id", mId(u));
        a.addProperty("account_type", type);
        a.addProperty("account_number", number);
        a.addProperty("open_name", name);
        data.array(ACCOUNTS).add(a);
        req.message("绑定成功");
        return null;
    }

    static Object delWithdrawAccount(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        data.array(ACCOUNTS).remove(account(data, u, req.param("withdraw_account_id", "")));
        req.message("删除成功");
        return null;
    }

    // ---- withdrawing ----------------------------------------------------------------------------

    /**
     * Asks to withdraw {@code amounts} of the balance to the member's account
     * {@code withdraw_account_id}: at least the rule's minimum, at most the balance, and no more
     * often a month than the rule allows. The amount leaves the balance at once; the record waits
     * for the platform (审核中).
     */
    static Object withdraw(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject u = PassportPaths.user(data, req);
        String accountId = req.require("withdraw_account_id", "请选择提现账号");
        JsonObject a = account(data, u, accountId);
        BigDecimal amount = amount(req.param("amounts", ""), "请输入正确的提现金额");
        BigDecimal min = rule(data, "withdraw_min", "0");
        if (amount.compareTo(min) < 0) {
            throw new ShopException("单笔提现不低于" + plain(min) + "元");
        }
        if (amount.compareTo(MallData.decimal(ShopData.str(u, BALANCE, "0"))) > 0) {
            throw new ShopException("余额不足");
        }
        long perMonth = MallData.number(ShopData.str(data.object(RULES), "withdraw_times_per_month", "0"));
        String month = s.now().format(DateTimeFormatter.ofPattern("yyyy-MM", Locale.ROOT));
        int thisMonth = 0;
        for (JsonObject w : withdrawsOf(data, mId(u))) {
            if (ShopData.str(w, "create_time", "").startsWith(month) && !"3".equals(ShopData.str(w, "status", ""))) {
                thisMonth++;
            }
        }
        if (perMonth > 0 && thisMonth >= perMonth) {
            throw new ShopException("本月提现次数已用完");
        }
        BigDecimal fee = fee(amount, rule(data, "withdraw_fee_rate", "0"));
        long max = 0;
        for (JsonObject w : MallData.objects(data.array(WITHDRAWS))) {
            max = Math.max(max, MallData.number(ShopData.str(w, "withdraw_id", "0")));
        }
        JsonObject w = new JsonObject();
        w.addProperty("withdraw_id", String.valueOf(max + 1));
        w.addProperty("m_id", mId(u));
        for (String k : new String[] {"withdraw_account_id", "account_type", "account_number", "open_name"}) {
            w.addProperty(k, ShopData.str(a, k, ""));
        }
        w.addProperty("amounts", MallData.money(amount));
        w.addProperty("service_fee", MallData.money(fee));
        w.addProperty("actual_amounts", MallData.money(amount.subtract(fee)));
        w.addProperty("status", "1");
        w.addProperty("create_time", s.now().format(TIME));
        data.array(WITHDRAWS).add(w);
        move(s, u, BALANCE, amount.negate(), "提现");
        req.message("提现申请已提交");
        return null;
    }

    /**
     * The member's withdrawals, newest first, a page at a time: {@code amounts, service_fee,
     * actual_amounts, account_type, account_number, status_name, create_time}.
     */
    static JsonObject withdrawRecords(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject w : withdrawsOf(data, mId(u))) {
            JsonObject row = new JsonObject();
            for (String k : new String[] {"amounts", "service_fee", "actual_amounts", "account_type", "account_number", "create_time"}) {
                row.addProperty(k, ShopData.str(w, k, ""));
            }
            String status = ShopData.str(w, "status", "1");
            row.addProperty("status_name", "2".equals(status) ? "已到账" : "3".equals(status) ? "已驳回" : "审核中");
            rows.add(row);
        }
        return CenterPaths.pageOf(rows, req);
    }

    // ---- exchanging -----------------------------------------------------------------------------

    /**
     * Exchanges {@code quantity} of the member's commission into balance: at least the rule's
     * minimum and at most the commission held; the balance gets the quantity less the exchange fee.
     */
    static Object toBalance(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject u = PassportPaths.user(data, req);
        BigDecimal quantity = amount(req.param("quantity", ""), "请输入正确的兑换佣金");
        BigDecimal min = rule(data, "exchange_min", "0");
        if (quantity.compareTo(min) < 0) {
            throw new ShopException("每次兑换不少于" + plain(min) + "佣金");
        }
        if (quantity.compareTo(MallData.decimal(ShopData.str(u, INTEGRAL, "0"))) > 0) {
            throw new ShopException("佣金不足");
        }
        BigDecimal fee = fee(quantity, rule(data, "exchange_fee_rate", "0"));
        move(s, u, INTEGRAL, quantity.negate(), "兑换余额");
        move(s, u, BALANCE, quantity.subtract(fee), "佣金兑换");
        req.message("兑换成功");
        return null;
    }

    /**
     * The fee quote: {@code type} "1" a withdrawal, "2" an exchange; {@code amounts} as typed
     * (empty or not a number counts as 0). Answers {@code actual_amounts} (what arrives) and
     * {@code service_fee}.
     */
    static JsonObject actualTransfer(ShopData data, Request req) throws ShopException {
        String type = req.param("type", "").trim();
        BigDecimal rate;
        if ("1".equals(type)) {
            rate = rule(data, "withdraw_fee_rate", "0");
        } else if ("2".equals(type)) {
            rate = rule(data, "exchange_fee_rate", "0");
        } else {
            throw new ShopException("参数错误: type");
        }
        BigDecimal amount = MallData.decimal(req.param("amounts", ""));
        if (amount.signum() < 0) {
            amount = BigDecimal.ZERO;
        }
        BigDecimal fee = fee(amount, rate);
        JsonObject out = new JsonObject();
        out.addProperty("actual_amounts", MallData.money(amount.subtract(fee)));
        out.addProperty("service_fee", MallData.money(fee));
        return out;
    }

    // ---- recharging ---------------------------------------------------------------------------

    /** Creates an unpaid recharge order of {@code amounts}: {@code {recharge_order_id, amounts}}. */
    static JsonObject recharge(ShopServer s, Request req) throws ShopException {
        ShopData data = s.data();
        JsonObject u = PassportPaths.user(data, req);
        BigDecimal amount = amount(req.param("amounts", ""), "请输入正确的充值金额");
        BigDecimal max = rule(data, "recharge_max", "0");
        if (max.signum() > 0 && amount.compareTo(max) > 0) {
            throw new ShopException("单笔充值不超过" + plain(max) + "元");
        }
        long next = 0;
        for (JsonObject o : MallData.objects(data.array(RECHARGES))) {
            next = Math.max(next, MallData.number(ShopData.str(o, "recharge_order_id", "0")));
        }
        String id = String.valueOf(next + 1);
        JsonObject o = new JsonObject();
        o.addProperty("recharge_order_id", id);
        o.addProperty("recharge_sn", "R" + s.now().format(SN_TIME) + String.format(Locale.ROOT, "%04d", (next + 1) % 10000));
        o.addProperty("m_id", mId(u));
        o.addProperty("amounts", MallData.money(amount));
        o.addProperty("status", "0");
        o.addProperty("payment", "");
        o.addProperty("create_time", s.now().format(TIME));
        data.array(RECHARGES).add(o);
        JsonObject out = new JsonObject();
        out.addProperty("recharge_order_id", id);
        out.addProperty("amounts", MallData.money(amount));
        return out;
    }

    /**
     * Starts paying a recharge order through Alipay ({@code payment} "1") or WeChat ("2"): the pay
     * request {@code {payment, order_sn, amount, ali_request | wx_request}} that the payment
     * client would be handed.
     */
    static JsonObject doBRPay(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        JsonObject o = rechargeOrder(data, u, req);
        if ("1".equals(ShopData.str(o, "status", ""))) {
            throw new ShopException("该订单已支付");
        }
        String payment = req.param("payment", "").trim();
        if (!ALIPAY.equals(payment) && !WECHAT.equals(payment)) {
            throw new ShopException("请选择支付方式");
        }
        o.addProperty("payment", payment);
        String sn = ShopData.str(o, "recharge_sn", "");
        String amount = ShopData.str(o, "amounts", "0.00");
        JsonObject out = new JsonObject();
        out.addProperty("payment", payment);
        out.addProperty("order_sn", sn);
        out.addProperty("amount", amount);
        if (ALIPAY.equals(payment)) {
            out.addProperty("ali_request", "method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + sn
                    + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"余额充值\"}&notify_url="
                    + req.abs("Center/appCallback"));
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "localshop");
            wx.addProperty("partnerid", "localshop");
            wx.addProperty("prepayid", "wx" + sn);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Integer.toHexString(sn.hashCode()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString((sn + amount).hashCode()).toUpperCase(Locale.ROOT));
            out.add("wx_request", wx);
        }
        return out;
    }

    /** Asked when the payment client comes back: a paid order answers "充值成功", an unpaid one fails "未支付". */
    static Object appCallback(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        JsonObject o = rechargeOrder(data, u, req);
        if (!"1".equals(ShopData.str(o, "status", ""))) {
            throw new ShopException("未支付");
        }
        req.message("充值成功");
        return null;
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static String mId(JsonObject u) {
        return ShopData.str(u, "m_id", "");
    }

    private static List<JsonObject> accountsOf(ShopData data, String mId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : MallData.objects(data.array(ACCOUNTS))) {
            if (mId.equals(ShopData.str(a, "m_id", ""))) {
                out.add(a);
            }
        }
        return out;
    }

    private static JsonObject account(ShopData data, JsonObject u, String id) throws ShopException {
        for (JsonObject a : accountsOf(data, mId(u))) {
            if (id.trim().equals(ShopData.str(a, "withdraw_account_id", ""))) {
                return a;
            }
        }
        throw new ShopException("提现账号不存在");
    }

    private static List<JsonObject> withdrawsOf(ShopData data, String mId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject w : MallData.objects(data.array(WITHDRAWS))) {
            if (mId.equals(ShopData.str(w, "m_id", ""))) {
                out.add(w);
            }
        }
        return CenterPaths.newestFirst(out);
    }

    private static JsonObject rechargeOrder(ShopData data, JsonObject u, Request req) throws ShopException {
        String id = req.param("recharge_order_id", "").trim();
        for (JsonObject o : MallData.objects(data.array(RECHARGES))) {
            if (id.equals(ShopData.str(o, "recharge_order_id", "")) && mId(u).equals(ShopData.str(o, "m_id", ""))) {
                return o;
            }
        }
        throw new ShopException("充值订单不存在");
    }

    /** A positive amount of money with at most two decimals, else the failure {@code message}. */
    private static BigDecimal amount(String text, String message) throws ShopException {
        BigDecimal v;
        try {
            v = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new ShopException(message);
        }
        if (v.signum() <= 0 || v.stripTrailingZeros().scale() > 2) {
            throw new ShopException(message);
        }
        return v;
    }

    private static BigDecimal rule(ShopData data, String name, String def) {
        return MallData.decimal(ShopData.str(data.object(RULES), name, def));
    }

    private static BigDecimal fee(BigDecimal amount, BigDecimal rate) {
        return amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    private static String typeName(String type) {
        return ALIPAY.equals(type) ? "支付宝" : "微信";
    }
}
