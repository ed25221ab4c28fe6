package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop server's {@code OrderInfo/...} paths (the buyer's order lists, detail, after-sales,
 * comments and logistics, and the few seller moves on an order), and the order data every order
 * path shares: orders are created by {@link FlowPaths} and moved through their states here.
 *
 * <p>Seed data ("orders" is also where new orders go):
 * <pre>
 * "orders_seed_time": "yyyy-MM-dd HH:mm:ss"   the moment the seeded order times are written for;
 *                      on the first order call every seeded time is moved by (now - this), so the
 *                      seeded orders keep their age (a shipped order stays days from auto-receipt),
 *                      and their order_sn is made again from the moved create_time
 * "orders": [{"order_id", "order_master_id" (one checkout; the points mall splits it by shop),
 *             "order_sn", "mall_type", "m_id", "shop_id" ("0": the cash mall's own goods),
 *             "status": "1" 待付款 | "2" 待发货 | "3" 待收货 | "4" 已完成 | "7" 退款 | "11" 已取消,
 *             "create_time", "pay_time", "delivery_time", "finish_time", "cancel_time",
 *             "payment": "" unpaid | "0" paid by the deduction alone | "1" Alipay | "2" WeChat |
 *                        "3" balance | "4" points (佣金),
 *             "adr_id", "contacts", "mobile", "province_name", "city_name", "district_name", "address",
 *             "remark", "goods": [{"goods_id", "goods_attr_ids", "goods_attr_desc", "goods_name",
 *             "cover", "price" (paid per piece: cash in mall 1, points in mall 2), "original_price",
 *             "rbt_quota" (per piece), "quantity"}],
 *             "goods_amounts", "freight_amounts", "full2cut_amounts", "plat_discount_amounts",
 *             "trial_amounts" (红包 used, mall 1), "itgded_amounts" (佣金 deducted, mall 2),
 *             "rbt_quota_total", "pay_amounts" (what is left to pay),
 *             "is_comm", "is_complain", "complain_reason", "logistics_number", "express_name",
 *             "deleted": "1" when the buyer deleted it,
 *             "refund": {"status_before", "refund_status": "7" in progress | "8" refunded,
 *                        "shop_attitude": "0" none yet | "1" undecided | "2" refused,
 *                        "reason", "apply_time", "refund_amounts", "service_fee", "refuse_reason",
 *                        "finish_time"}}]
 * </pre>
 * Money is kept as "12.50" text; the member's "balance", "integral" (佣金, also the points the
 * points mall is paid with) and "trial" (红包) are on the user. Rules: an unpaid order reserved its
 * stock and deduction, given back when it is cancelled (an unpaid checkout is cancelled as a
 * whole); a shipped order is received by itself {@value #AUTO_RECEIVE_DAYS} days after shipping; a
 * refund the shop has not answered is granted {@value #AUTO_REFUND_DAYS} days after it was asked
 * for. A refund gives back the paid money the way it was paid, the 红包/佣金 deduction, and the
 * stock when the order had not shipped.
 */
final class OrderPaths {

    static final String ORDERS = "orders";
    static final String SEED_TIME = "orders_seed_time";
    static final int PAGE_SIZE = 10;
    static final int AUTO_RECEIVE_DAYS = 10;
    static final int AUTO_REFUND_DAYS = 7;

    static final String UNPAID = "1";
    static final String PAID = "2";
    static final String SHIPPED = "3";
    static final String DONE = "4";
    static final String REFUND = "7";
    static final String CANCELLED = "11";

    static final String REFUNDING = "7";
    static final String REFUNDED = "8";

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SN_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String[] TIME_FIELDS = {"create_time", "pay_time", "delivery_time", "finish_time",
        "cancel_time"};
    private static final String[] REFUND_TIME_FIELDS = {"apply_time", "finish_time"};
    private static final String NO_COMMENT_TEXT = "此用户没有填写评价。";

    private OrderPaths() {
    }

    static void register(final ShopServer s) {
        s.api("OrderInfo/orderList", req -> orderList(s, req));
        s.api("OrderInfo/orderDetail", req -> orderDetail(s, req));
        s.api("OrderInfo/csDetail", req -> orderDetail(s, req));
        s.api("OrderInfo/csList", req -> csList(s, req));
        s.api("OrderInfo/cancelOrder", req -> cancelOrder(s, req));
        s.api("OrderInfo/orderDel", req -> orderDel(s, req));
        s.api("OrderInfo/signFor", req -> signFor(s, req));
        s.api("OrderInfo/applyRefund", req -> applyRefund(s, req));
        s.api("OrderInfo/cancelRefund", req -> cancelRefund(s, req));
        s.api("OrderInfo/complain", req -> complain(s, req));
        s.api("OrderInfo/comment", req -> comment(s, req));
        s.api("OrderInfo/getLogistics", req -> logistics(s, req));
        // The seller's moves on an order (the merchant screens post them to http://shop.example/...).
        s.api("OrderInfo/deliver", req -> deliver(s, req));
        s.api("OrderInfo/agreeRefund", req -> agreeRefund(s, req));
        s.api("OrderInfo/refuseRefund", req -> refuseRefund(s, req));
    }

    // ---- lists ---------------------------------------------------------------------------------

    /**
     * Buyer: params {@code m_id}, {@code mall_type}, {@code status} ("-1"/absent all, else one
     * status), {@code p} (page from 1, {@value #PAGE_SIZE} rows). Newest first. Cash mall rows:
     * see {@link #row1}. Points mall: an unpaid checkout is one row with its shop orders nested
     * ({@code order_master_id} set, {@code order_list}); every other order is a row of its own
     * ({@code order_master_id} "", {@code goods_list}).
     * <p>Seller: params {@code shop_id} (instead of m_id), {@code status}, optional filters
     * {@code order_sn}, {@code contacts}, {@code mobile} (parts of), {@code p}: the shop's orders as
     * {@link #row1} rows.
     */
    static JsonObject orderList(ShopServer s, Request req) throws ShopException {
        settle(s);
        ShopData data = s.data();
        String status = req.param("status", "-1").trim();
        int p = Math.max(1, req.intParam("p", 1));
        JsonArray list = new JsonArray();
        String shopId = req.param("shop_id", "").trim();
        if (req.param("m_id", "").trim().isEmpty() && !shopId.isEmpty()) {
            List<JsonObject> orders = new ArrayList<JsonObject>();
            for (JsonObject o : all(data)) {
                if (shopId.equals(str(o, "shop_id")) && !"0".equals(shopId) && statusMatches(o, status)
                        && contains(o, "order_sn", req.param("order_sn")) && contains(o, "contacts", req.param("contacts"))
                        && contains(o, "mobile", req.param("mobile"))) {
                    orders.add(o);
                }
            }
            for (JsonObject o : page(newestFirst(orders), p)) {
                list.add(row1(s, o, req));
            }
            return MallData.listOf(list);
        }
        JsonObject u = CartPaths.member(data, req);
        String mall = MallData.mallType(req);
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject o : memberOrders(data, u)) {
            if (mall.equals(str(o, "mall_type")) && statusMatches(o, status)) {
                mine.add(o);
            }
        }
        mine = newestFirst(mine);
        if (MallData.CASH.equals(mall)) {
            for (JsonObject o : page(mine, p)) {
                list.add(row1(s, o, req));
            }
            return MallData.listOf(list);
        }
        // Points mall: unpaid orders of one checkout make one row.
        List<List<JsonObject>> rows = new ArrayList<List<JsonObject>>();
        Map<String, List<JsonObject>> masters = new LinkedHashMap<String, List<JsonObject>>();
        for (JsonObject o : mine) {
            if (UNPAID.equals(str(o, "status"))) {
                String master = str(o, "order_master_id");
                List<JsonObject> group = masters.get(master);
                if (group == null) {
                    group = new ArrayList<JsonObject>();
                    masters.put(master, group);
                    rows.add(group);
                }
                group.add(o);
            } else {
                rows.add(Collections.singletonList(o));
            }
        }
        for (List<JsonObject> row : page(rows, p)) {
            list.add(UNPAID.equals(str(row.get(0), "status")) ? masterRow(s, row, req) : singleRow(s, row.get(0), req));
        }
        return MallData.listOf(list);
    }

    /**
     * Params {@code m_id}, {@code mall_type} (required), {@code p}: the member's orders of that mall
     * with a refund (asked for, refused or done), latest refund first. Row: {@code order_id,
     * order_sn, status, shop_name, pay_amounts, is_complain, count_down_7} (seconds to the
     * automatic refund, "0" when none runs), {@code refund_info, goods_list} (with {@code itg_price}).
     */
    static JsonObject csList(ShopServer s, Request req) throws ShopException {
        settle(s);
        ShopData data = s.data();
        JsonObject u = CartPaths.member(data, req);
        String mall = MallData.mallType(req);
        int p = Math.max(1, req.intParam("p", 1));
        List<JsonObject> orders = new ArrayList<JsonObject>();
        for (JsonObject o : memberOrders(data, u)) {
            if (mall.equals(str(o, "mall_type")) && refundOf(o) != null) {
                orders.add(o);
            }
        }
        Collections.sort(orders, Comparator.comparing((JsonObject o) -> ShopData.str(refundOf(o), "apply_time", ""))
                .thenComparingLong(o -> MallData.number(str(o, "order_id"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject o : page(orders, p)) {
            JsonObject out = new JsonObject();
            out.addProperty("order_id", str(o, "order_id"));
            out.addProperty("order_sn", str(o, "order_sn"));
            out.addProperty("status", str(o, "status"));
            out.addProperty("status_name", statusName(o));
            out.addProperty("shop_id", str(o, "shop_id"));
            out.addProperty("shop_name", shopName(data, o));
            out.addProperty("pay_amounts", money(o, "pay_amounts"));
            out.addProperty("is_complain", flag(o, "is_complain"));
            out.addProperty("count_down_7", String.valueOf(refundCountDown(s, o)));
            out.add("refund_info", refundInfo(o));
            out.add("goods_list", goodsRows(o, req, false));
            list.add(out);
        }
        return MallData.listOf(list);
    }

    // ---- detail --------------------------------------------------------------------------------

    /**
     * {@code OrderInfo/orderDetail} and {@code csDetail}: params {@code order_id} and {@code m_id}
     * (the member's order) or {@code shop_id} (the shop's order). Every field of both detail models
     * (buyer's and seller's); refund_info is always an object ({@code refund_status} "0" without a
     * refund); goods rows carry {@code content} "" and {@code level} "5" for the comment screen.
     */
    static JsonObject orderDetail(ShopServer s, Request req) throws ShopException {
        settle(s);
        ShopData data = s.data();
        JsonObject o = ownOrder(data, req);
        JsonObject out = new JsonObject();
        for (String k : new String[] {"order_id", "order_master_id", "order_sn", "status"}) {
            out.addProperty(k, str(o, k));
        }
        out.addProperty("mall_type", str(o, "mall_type"));
        out.addProperty("order_type", money(o, "trial_amounts").equals("0.00") ? "0" : "1");
        out.addProperty("status_name", statusName(o));
        for (String k : TIME_FIELDS) {
            out.addProperty(k, str(o, k));
        }
        out.addProperty("payment", str(o, "payment"));
        out.addProperty("payment_name", paymentName(o));
        for (String k : new String[] {"remark", "adr_id", "contacts", "mobile", "province_name", "city_name",
            "district_name", "address", "shop_id", "logistics_number", "express_name"}) {
            out.addProperty(k, str(o, k));
        }
        out.addProperty("shop_name", shopName(data, o));
        for (String k : new String[] {"goods_amounts", "freight_amounts", "full2cut_amounts", "plat_discount_amounts",
            "rbt_quota_total", "trial_amounts", "itgded_amounts", "pay_amounts"}) {
            out.addProperty(k, money(o, k));
        }
        out.addProperty("pay_itg_amounts", MallData.POINTS.equals(str(o, "mall_type")) ? money(o, "pay_amounts") : "0.00");
        JsonObject r = refundOf(o);
        BigDecimal fee = r != null ? MallData.decimal(ShopData.str(r, "service_fee", "0")) : serviceFee(o);
        BigDecimal should = r != null ? MallData.decimal(ShopData.str(r, "refund_amounts", "0"))
                : decimal(o, "pay_amounts").subtract(fee).max(BigDecimal.ZERO);
        out.addProperty("should_refund_amounts", MallData.money(should));
        out.addProperty("service_fee", MallData.money(fee));
        out.addProperty("is_comm", flag(o, "is_comm"));
        out.addProperty("is_complain", flag(o, "is_complain"));
        out.addProperty("count_down_3", String.valueOf(receiveCountDown(s, o)));
        out.addProperty("count_down_7", String.valueOf(refundCountDown(s, o)));
        out.add("refund_info", refundInfo(o));
        out.add("goods_list", goodsRows(o, req, true));
        return out;
    }

    // ---- buyer's moves --------------------------------------------------------------------------

    /**
     * Params {@code m_id}, {@code order_id} and/or {@code order_master_id}: cancels an unpaid
     * checkout (every unpaid order of it): status "11", stock and the 红包/佣金 deduction given back.
     */
    static Object cancelOrder(ShopServer s, Request req) throws ShopException {
        settle(s);
        ShopData data = s.data();
        JsonObject u = CartPaths.member(data, req);
        List<JsonObject> group;
        String orderId = req.param("order_id", "").trim();
        if (!orderId.isEmpty()) {
            JsonObject o = memberOrder(data, u, orderId);
            if (!UNPAID.equals(str(o, "status"))) {
                throw new ShopException("只能取消待付款的订单");
            }
            group = unpaidGroup(data, u, str(o, "order_master_id"));
        } else {
            String master = req.require("order_master_id", "缺少参数: order_id");
            group = unpaidGroup(data, u, master);
            if (group.isEmpty()) {
                throw new ShopException("订单不存在或不能取消");
            }
        }
        String now = time(s.now());
        for (JsonObject o : group) {
            moveStock(data, o, +1);
            giveBackDeduction(data, o, now);
            o.addProperty("status", CANCELLED);
            o.addProperty("cancel_time", now);
        }
        req.message("订单已取消");
        return null;
    }

    /** Params {@code m_id}, {@code order_id}: hides a finished or cancelled order from the buyer. */
    static Object orderDel(ShopServer s, Request req) throws ShopException {
        JsonObject o = buyerOrder(s, req);
        String st = str(o, "status");
        JsonObject r = refundOf(o);
        if (!CANCELLED.equals(st) && !DONE.equals(st) && !(REFUND.equals(st) && r != null
                && REFUNDED.equals(ShopData.str(r, "refund_status", "")))) {
            throw new ShopException("只能删除已完成或已取消的订单");
        }
        o.addProperty("deleted", "1");
        req.message("订单已删除");
        return null;
    }

    /** Params {@code m_id}, {@code order_id}: a shipped order is received (status "4"). */
    static Object signFor(ShopServer s, Request req) throws ShopException {
        JsonObject o = buyerOrder(s, req);
        if (!SHIPPED.equals(str(o, "status"))) {
            throw new ShopException(DONE.equals(str(o, "status")) ? "该订单已确认收货" : "该订单还未发货");
        }
        o.addProperty("status", DONE);
        o.addProperty("finish_time", time(s.now()));
        req.message("确认收货成功");
        return null;
    }

    /**
     * Params {@code m_id}, {@code order_id}, {@code apply_refund_reason} (what the screen sends:
     * the picked reasons and the text); optional {@code refund_amounts} (at most what was paid;
     * default all of it), {@code explain}, {@code pictures} (upload ids, comma list). A paid,
     * shipped or finished order, or one whose refund the shop refused, goes to "7" 退款中.
     */
    static Object applyRefund(ShopServer s, Request req) throws ShopException {
        JsonObject o = buyerOrder(s, req);
        String reason = req.require("apply_refund_reason", "请填写退款原因");
        String st = str(o, "status");
        JsonObject r = refundOf(o);
        boolean again = REFUND.equals(st) && r != null && REFUNDING.equals(ShopData.str(r, "refund_status", ""))
                && "2".equals(ShopData.str(r, "shop_attitude", "0"));
        if (!again && !PAID.equals(st) && !SHIPPED.equals(st) && !DONE.equals(st)) {
            throw new ShopException(REFUND.equals(st) ? "该订单已在退款中" : "该订单不能申请退款");
        }
        BigDecimal paid = decimal(o, "pay_amounts");
        BigDecimal fee = serviceFee(o);
        BigDecimal amount = paid.subtract(fee).max(BigDecimal.ZERO);
        String asked = req.param("refund_amounts", "").trim();
        if (!asked.isEmpty()) {
            BigDecimal a = MallData.decimal(asked);
            if (a.signum() < 0 || a.compareTo(amount) > 0) {
                throw new ShopException("退款金额不能超过" + MallData.money(amount) + "元");
            }
            amount = a;
        }
        JsonObject refund = again ? r : new JsonObject();
        if (!again) {
            refund.addProperty("status_before", st);
        }
        refund.addProperty("refund_status", REFUNDING);
        refund.addProperty("shop_attitude", "0");
        refund.addProperty("reason", reason);
        refund.addProperty("explain", req.param("explain", "").trim());
        refund.addProperty("pictures", req.param("pictures", "").trim());
        refund.addProperty("apply_time", time(s.now()));
        refund.addProperty("refund_amounts", MallData.money(amount));
        refund.addProperty("service_fee", MallData.money(fee));
        refund.addProperty("refuse_reason", "");
        refund.addProperty("finish_time", "");
        o.add("refund", refund);
        o.addProperty("status", REFUND);
        req.message("退款申请已提交");
        return null;
    }

    /** Params {@code m_id}, {@code order_id}: withdraws a refund in progress; the order goes back to its state. */
    static Object cancelRefund(ShopServer s, Request req) throws ShopException {
        JsonObject o = buyerOrder(s, req);
        JsonObject r = refundInProgress(o);
        o.addProperty("status", ShopData.str(r, "status_before", PAID));
        o.remove("refund");
        req.message("已取消退款申请");
        return null;
    }

    /** Params {@code m_id}, {@code order_id}, {@code complain_reason}: one complaint per paid order. */
    static Object complain(ShopServer s, Request req) throws ShopException {
        JsonObject o = buyerOrder(s, req);
        String reason = req.require("complain_reason", "请填写投诉原因");
        String st = str(o, "status");
        if (UNPAID.equals(st) || CANCELLED.equals(st)) {
            throw new ShopException("该订单不能投诉");
        }
        if ("1".equals(flag(o, "is_complain"))) {
            throw new ShopException("您已投诉过该订单");
        }
        o.addProperty("is_complain", "1");
        o.addProperty("complain_reason", reason);
        o.addProperty("complain_time", time(s.now()));
        req.message("投诉已提交");
        return null;
    }

    /**
     * Params {@code m_id}, {@code order_id}, {@code data}: the JSON array the comment screen sends
     * (the order's goods rows with {@code goods_id}, {@code level} "1".."5", {@code content},
     * {@code pictures} = upload ids, comma list; what is not an uploaded id is dropped). Each row
     * becomes a goods comment ("goods_comments") and the order is marked commented.
     */
    static Object comment(ShopServer s, Request req) throws ShopException {
        settle(s);
        ShopData data = s.data();
        JsonObject u = CartPaths.member(data, req);
        JsonObject o = memberOrder(data, u, req.require("order_id"));
        if (!DONE.equals(str(o, "status"))) {
            throw new ShopException("订单完成后才能评价");
        }
        if ("1".equals(flag(o, "is_comm"))) {
            throw new ShopException("该订单已评价");
        }
        JsonArray rows = CartPaths.dataArray(req);
        List<JsonObject> comments = new ArrayList<JsonObject>();
        long next = 1;
        for (JsonObject c : MallData.objects(data.array(MallData.COMMENTS))) {
            next = Math.max(next, MallData.number(ShopData.str(c, "id", "0")) + 1);
        }
        String now = time(s.now());
        for (JsonObject row : MallData.objects(rows)) {
            String goodsId = ShopData.str(row, "goods_id", "").trim();
            JsonObject line = null;
            for (JsonObject g : MallData.objects(o.get("goods"))) {
                if (goodsId.equals(ShopData.str(g, "goods_id", "")) && (line == null
                        || ShopData.str(row, "goods_attr_desc", "").equals(ShopData.str(g, "goods_attr_desc", "")))) {
                    line = g;
                }
            }
            if (line == null) {
                throw new ShopException("订单中没有该商品");
            }
            long level = MallData.number(ShopData.str(row, "level", "5"));
            if (level < 1 || level > 5) {
                level = 5;
            }
            String content = ShopData.str(row, "content", "").trim();
            JsonArray pictures = new JsonArray();
            for (String id : ShopData.str(row, "pictures", "").split(",")) {
                if (!id.trim().isEmpty() && SystemPaths.isUpload(data, id.trim())) {
                    pictures.add("System/loadImg/id/" + id.trim());
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(next++));
            c.addProperty("goods_id", goodsId);
            c.addProperty("m_id", ShopData.str(u, "m_id", ""));
            c.addProperty("order_id", str(o, "order_id"));
            c.addProperty("goods_attr_desc", ShopData.str(line, "goods_attr_desc", ""));
            c.addProperty("score", String.valueOf(level));
            c.addProperty("content", content.isEmpty() ? NO_COMMENT_TEXT : content);
            c.add("pictures", pictures);
            c.addProperty("create_time", now);
            comments.add(c);
        }
        if (comments.isEmpty()) {
            throw new ShopException("请填写评价内容");
        }
        for (JsonObject c : comments) {
            data.array(MallData.COMMENTS).add(c);
        }
        o.addProperty("is_comm", "1");
        req.message("评价成功");
        return null;
    }

    /**
     * Params {@code m_id} (or {@code shop_id}), {@code logistics_number}: the track of the order that
     * number was shipped with: {@code {info: {express_name, mobile, logistics_number, state},
     * list: [{time, context}]}}, newest first, made from the ship time and the delivery address;
     * only what has happened by now, ending with the receipt once the order is received.
     */
    static JsonObject logistics(ShopServer s, Request req) throws ShopException {
        settle(s);
        ShopData data = s.data();
        String number = req.require("logistics_number", "暂无物流信息");
        String shopId = req.param("shop_id", "").trim();
        JsonObject u = req.param("m_id", "").trim().isEmpty() && !shopId.isEmpty() ? null : CartPaths.member(data, req);
        JsonObject o = null;
        for (JsonObject x : all(data)) {
            if (number.equalsIgnoreCase(str(x, "logistics_number"))
                    && (u != null ? ShopData.str(u, "m_id", "").equals(str(x, "m_id")) : shopId.equals(str(x, "shop_id")))) {
                o = x;
            }
        }
        if (o == null || str(o, "delivery_time").isEmpty()) {
            throw new ShopException("暂无物流信息");
        }
        return Logistics.track(s, o);
    }

    // ---- seller's moves ---------------------------------------------------------------------------

    /** Params {@code shop_id}, {@code order_id}, {@code logistics_number}: ships a paid order (status "3"). */
    static Object deliver(ShopServer s, Request req) throws ShopException {
        settle(s);
        JsonObject o = shopOrder(s.data(), req);
        String number = req.require("logistics_number", "请输入物流单号");
        if (!PAID.equals(str(o, "status"))) {
            throw new ShopException("只能对待发货的订单发货");
        }
        o.addProperty("logistics_number", number);
        o.addProperty("express_name", Logistics.expressOf(number)[0]);
        o.addProperty("delivery_time", time(s.now()));
        o.addProperty("status", SHIPPED);
        req.message("发货成功");
        return null;
    }

    /**
     * Params {@code shop_id}, {@code order_id}, optional {@code refund_itg_amounts} (the amount to
     * give back, at most what was paid; default what the buyer asked for): the refund is done.
     */
    static Object agreeRefund(ShopServer s, Request req) throws ShopException {
        settle(s);
        JsonObject o = shopOrder(s.data(), req);
        JsonObject r = refundInProgress(o);
        String given = req.param("refund_itg_amounts", "").trim();
        if (!given.isEmpty()) {
            BigDecimal a = MallData.decimal(given);
            if (a.signum() < 0 || a.compareTo(decimal(o, "pay_amounts")) > 0) {
                throw new ShopException("退款金额不能超过" + money(o, "pay_amounts") + "元");
            }
            r.addProperty("refund_amounts", MallData.money(a));
        }
        finishRefund(s.data(), o, time(s.now()));
        req.message("已同意退款");
        return null;
    }

    /** Params {@code shop_id}, {@code order_id}, {@code refuse_reason}: the shop refuses the refund. */
    static Object refuseRefund(ShopServer s, Request req) throws ShopException {
        settle(s);
        JsonObject o = shopOrder(s.data(), req);
        JsonObject r = refundInProgress(o);
        String reason = req.require("refuse_reason", "请填写拒绝原因");
        r.addProperty("shop_attitude", "2");
        r.addProperty("refuse_reason", reason);
        req.message("已拒绝退款");
        return null;
    }

    // ---- state keeping ------------------------------------------------------------------------------

    /**
     * Run first by every order call: moves the seeded order times to now (once), receives shipped
     * orders whose time is up and grants refunds the shop left unanswered too long.
     */
    static void settle(ShopServer s) {
        ShopData data = s.data();
        LocalDateTime now = s.now();
        JsonElement seedTime = data.root().get(SEED_TIME);
        if (seedTime != null && !seedTime.isJsonNull()) {
            LocalDateTime from = parse(seedTime.getAsString());
            data.root().remove(SEED_TIME);
            if (from != null) {
                Duration shift = Duration.between(from, now);
                for (JsonObject o : MallData.objects(data.array(ORDERS))) {
                    shiftTimes(o, TIME_FIELDS, shift);
                    LocalDateTime created = parse(str(o, "create_time"));
                    if (created != null) {
                        o.addProperty("order_sn", orderSn(created, str(o, "order_id")));
                    }
                    JsonObject r = refundOf(o);
                    if (r != null) {
                        shiftTimes(r, REFUND_TIME_FIELDS, shift);
                    }
                }
            }
        }
        for (JsonObject o : MallData.objects(data.array(ORDERS))) {
            LocalDateTime shipped = parse(str(o, "delivery_time"));
            if (SHIPPED.equals(str(o, "status")) && shipped != null
                    && !now.isBefore(shipped.plusDays(AUTO_RECEIVE_DAYS))) {
                o.addProperty("status", DONE);
                o.addProperty("finish_time", time(shipped.plusDays(AUTO_RECEIVE_DAYS)));
            }
            JsonObject r = refundOf(o);
            LocalDateTime asked = r == null ? null : parse(ShopData.str(r, "apply_time", ""));
            if (REFUND.equals(str(o, "status")) && asked != null && REFUNDING.equals(ShopData.str(r, "refund_status", ""))
                    && "0".equals(ShopData.str(r, "shop_attitude", "0")) && !now.isBefore(asked.plusDays(AUTO_REFUND_DAYS))) {
                finishRefund(data, o, time(asked.plusDays(AUTO_REFUND_DAYS)));
            }
        }
    }

    private static void shiftTimes(JsonObject o, String[] fields, Duration shift) {
        for (String k : fields) {
            LocalDateTime t = parse(ShopData.str(o, k, ""));
            if (t != null) {
                o.addProperty(k, time(t.plus(shift)));
            }
        }
    }

    /** Gives the refund: paid money back the way it was paid, the deduction back, stock back when unshipped. */
    static void finishRefund(ShopData data, JsonObject o, String when) {
        JsonObject r = refundOf(o);
        BigDecimal amount = MallData.decimal(ShopData.str(r, "refund_amounts", money(o, "pay_amounts")));
        JsonObject u = user(data, str(o, "m_id"));
        String payment = str(o, "payment");
        if (u != null && "3".equals(payment)) {
            addMoney(data, u, "balance", amount, "订单退款", when);
        } else if (u != null && "4".equals(payment)) {
            addMoney(data, u, "integral", amount, "订单退款", when);
        }
        giveBackDeduction(data, o, when);
        if (PAID.equals(ShopData.str(r, "status_before", ""))) {
            moveStock(data, o, +1);
        }
        r.addProperty("refund_status", REFUNDED);
        r.addProperty("finish_time", when);
    }

    /** Gives the member back the 红包 (trial) or 佣金 (integral) the order deducted. */
    static void giveBackDeduction(ShopData data, JsonObject o, String when) {
        JsonObject u = user(data, str(o, "m_id"));
        if (u == null) {
            return;
        }
        addMoney(data, u, "trial", decimal(o, "trial_amounts"), "抵扣退回", when);
        addMoney(data, u, "integral", decimal(o, "itgded_amounts"), "抵扣退回", when);
    }

    /** Moves the order's pieces out of ({@code sign} -1) or back into (+1) the stock of its goods and SKUs. */
    static void moveStock(ShopData data, JsonObject o, int sign) {
        for (JsonObject line : MallData.objects(o.get("goods"))) {
            JsonObject g = MallData.goods(data, ShopData.str(line, "goods_id", ""));
            if (g == null) {
                continue;
            }
            long q = MallData.number(ShopData.str(line, "quantity", "0")) * sign;
            JsonObject sku = MallData.hasSpecs(g) ? MallData.sku(g, ShopData.str(line, "goods_attr_ids", "")) : null;
            JsonObject holder = sku != null ? sku : MallData.hasSpecs(g) ? null : g;
            if (holder != null) {
                long left = Math.max(0, MallData.number(ShopData.str(holder, "stock", "0")) + q);
                holder.addProperty("stock", String.valueOf(left));
            }
        }
    }

    /** Adds the order's pieces to the goods' sales (on payment). */
    static void addSales(ShopData data, JsonObject o) {
        for (JsonObject line : MallData.objects(o.get("goods"))) {
            JsonObject g = MallData.goods(data, ShopData.str(line, "goods_id", ""));
            if (g != null) {
                long sales = MallData.number(ShopData.str(g, "sales", "0")) + MallData.number(ShopData.str(line, "quantity", "0"));
                g.addProperty("sales", String.valueOf(sales));
            }
        }
    }

    /** Marks an unpaid order paid by {@code payment} at {@code when}: status "2" 待发货. */
    static void markPaid(ShopData data, JsonObject o, String payment, String when) {
        o.addProperty("status", PAID);
        o.addProperty("payment", payment);
        o.addProperty("pay_time", when);
        addSales(data, o);
    }

    // ---- lookups --------------------------------------------------------------------------------------

    static List<JsonObject> all(ShopData data) {
        return MallData.objects(data.array(ORDERS));
    }

    static JsonObject byId(ShopData data, String orderId) {
        for (JsonObject o : all(data)) {
            if (orderId != null && orderId.trim().equals(str(o, "order_id"))) {
                return o;
            }
        }
        return null;
    }

    /** The member's orders they have not deleted. */
    static List<JsonObject> memberOrders(ShopData data, JsonObject u) {
        String mId = ShopData.str(u, "m_id", "");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : all(data)) {
            if (mId.equals(str(o, "m_id")) && !"1".equals(str(o, "deleted"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The member's (not deleted) order with that id; fails "订单不存在". */
    static JsonObject memberOrder(ShopData data, JsonObject u, String orderId) throws ShopException {
        JsonObject o = byId(data, orderId);
        if (o == null || !ShopData.str(u, "m_id", "").equals(str(o, "m_id")) || "1".equals(str(o, "deleted"))) {
            throw new ShopException("订单不存在");
        }
        return o;
    }

    /** The unpaid orders of one checkout of the member, in id order. */
    static List<JsonObject> unpaidGroup(ShopData data, JsonObject u, String masterId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : memberOrders(data, u)) {
            if (masterId.equals(str(o, "order_master_id")) && UNPAID.equals(str(o, "status"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Brings the orders up to the clock ({@link #settle}), then the member's order of {@code order_id}. */
    private static JsonObject buyerOrder(ShopServer s, Request req) throws ShopException {
        settle(s);
        return memberOrder(s.data(), CartPaths.member(s.data(), req), req.require("order_id"));
    }

    /** The order's refund in progress; fails "该订单没有进行中的退款" when it has none. */
    private static JsonObject refundInProgress(JsonObject o) throws ShopException {
        JsonObject r = refundOf(o);
        if (!REFUND.equals(str(o, "status")) || r == null || !REFUNDING.equals(ShopData.str(r, "refund_status", ""))) {
            throw new ShopException("该订单没有进行中的退款");
        }
        return r;
    }

    /** The order of {@code order_id} for the member {@code m_id} or, without m_id, the shop {@code shop_id}. */
    static JsonObject ownOrder(ShopData data, Request req) throws ShopException {
        if (req.param("m_id", "").trim().isEmpty() && !req.param("shop_id", "").trim().isEmpty()) {
            return shopOrder(data, req);
        }
        return memberOrder(data, CartPaths.member(data, req), req.require("order_id"));
    }

    /** The order of {@code order_id} sold by the shop {@code shop_id}; fails "订单不存在". */
    static JsonObject shopOrder(ShopData data, Request req) throws ShopException {
        String shopId = req.param("shop_id", "").trim();
        if (shopId.isEmpty() || "0".equals(shopId)) {
            throw new ShopException("请先登录商家账号");
        }
        JsonObject o = byId(data, req.require("order_id"));
        if (o == null || !shopId.equals(str(o, "shop_id"))) {
            throw new ShopException("订单不存在");
        }
        return o;
    }

    static JsonObject user(ShopData data, String mId) {
        for (JsonObject u : MallData.objects(data.array("users"))) {
            if (mId.equals(ShopData.str(u, "m_id", ""))) {
                return u;
            }
        }
        return null;
    }

    static JsonObject refundOf(JsonObject o) {
        JsonElement r = o.get("refund");
        return r != null && r.isJsonObject() ? r.getAsJsonObject() : null;
    }

    private static boolean statusMatches(JsonObject o, String status) {
        return status.isEmpty() || "-1".equals(status) || status.equals(str(o, "status"));
    }

    private static boolean contains(JsonObject o, String field, String part) {
        return part == null || part.trim().isEmpty() || str(o, field).contains(part.trim());
    }

    static List<JsonObject> newestFirst(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<JsonObject>(orders);
        Collections.sort(out, Comparator.comparing((JsonObject o) -> str(o, "create_time"))
                .thenComparingLong(o -> MallData.number(str(o, "order_id"))).reversed());
        return out;
    }

    static <T> List<T> page(List<T> all, int p) {
        int from = (p - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    // ---- output shapes ----------------------------------------------------------------------------------

    /** A cash-mall (and seller) list row: order_id, order_sn, status, status_name, pay_amounts, is_comm, count_down_3, goods_list. */
    static JsonObject row1(ShopServer s, JsonObject o, Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("order_id", str(o, "order_id"));
        out.addProperty("order_master_id", str(o, "order_master_id"));
        out.addProperty("order_sn", str(o, "order_sn"));
        out.addProperty("status", str(o, "status"));
        out.addProperty("status_name", statusName(o));
        out.addProperty("shop_id", str(o, "shop_id"));
        out.addProperty("shop_name", shopName(s.data(), o));
        out.addProperty("pay_amounts", money(o, "pay_amounts"));
        out.addProperty("is_comm", flag(o, "is_comm"));
        out.addProperty("is_complain", flag(o, "is_complain"));
        out.addProperty("count_down_3", String.valueOf(receiveCountDown(s, o)));
        out.addProperty("create_time", str(o, "create_time"));
        out.addProperty("contacts", str(o, "contacts"));
        out.addProperty("mobile", str(o, "mobile"));
        out.addProperty("logistics_number", str(o, "logistics_number"));
        out.add("goods_list", goodsRows(o, req, false));
        return out;
    }

    /** A points-mall order of its own: the row shape with an empty order_master_id and order_list. */
    private static JsonObject singleRow(ShopServer s, JsonObject o, Request req) {
        JsonObject out = row1(s, o, req);
        out.addProperty("order_master_id", "");
        out.add("order_list", new JsonArray());
        return out;
    }

    /** An unpaid points-mall checkout: order_master_id, the total, and its shop orders in order_list. */
    private static JsonObject masterRow(ShopServer s, List<JsonObject> unsorted, Request req) {
        List<JsonObject> group = new ArrayList<JsonObject>(unsorted);
        Collections.sort(group, Comparator.comparingLong(o -> MallData.number(str(o, "order_id"))));
        JsonObject first = group.get(0);
        BigDecimal total = BigDecimal.ZERO;
        JsonArray subs = new JsonArray();
        for (JsonObject o : group) {
            total = total.add(decimal(o, "pay_amounts"));
            JsonObject sub = new JsonObject();
            sub.addProperty("order_id", str(o, "order_id"));
            sub.addProperty("order_sn", str(o, "order_sn"));
            sub.addProperty("status", str(o, "status"));
            sub.addProperty("status_name", statusName(o));
            sub.addProperty("shop_id", str(o, "shop_id"));
            sub.addProperty("shop_name", shopName(s.data(), o));
            sub.addProperty("pay_amounts", money(o, "pay_amounts"));
            sub.add("goods_list", goodsRows(o, req, false));
            subs.add(sub);
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_id", str(first, "order_id"));
        out.addProperty("order_master_id", str(first, "order_master_id"));
        out.addProperty("order_sn", str(first, "order_sn"));
        out.addProperty("status", UNPAID);
        out.addProperty("status_name", statusName(first));
        out.addProperty("shop_name", shopName(s.data(), first));
        out.addProperty("pay_amounts", MallData.money(total));
        out.addProperty("is_comm", "0");
        out.addProperty("is_complain", "0");
        out.addProperty("count_down_3", "0");
        out.addProperty("create_time", str(first, "create_time"));
        out.add("order_list", subs);
        out.add("goods_list", new JsonArray());
        return out;
    }

    /** The order's goods: goods_id, goods_name, cover_path, goods_attr_desc, price, itg_price, quantity (+ comment fields). */
    static JsonArray goodsRows(JsonObject o, Request req, boolean forComment) {
        boolean points = MallData.POINTS.equals(str(o, "mall_type"));
        JsonArray out = new JsonArray();
        for (JsonObject line : MallData.objects(o.get("goods"))) {
            JsonObject g = new JsonObject();
            g.addProperty("goods_id", ShopData.str(line, "goods_id", ""));
            g.addProperty("goods_name", ShopData.str(line, "goods_name", ""));
            g.addProperty("cover_path", req.abs(ShopData.str(line, "cover", "")));
            g.addProperty("goods_attr_ids", ShopData.str(line, "goods_attr_ids", ""));
            g.addProperty("goods_attr_desc", ShopData.str(line, "goods_attr_desc", ""));
            g.addProperty("price", MallData.money(MallData.decimal(ShopData.str(line, "price", "0"))));
            g.addProperty("itg_price", points ? MallData.money(MallData.decimal(ShopData.str(line, "price", "0"))) : "0.00");
            g.addProperty("quantity", String.valueOf(MallData.number(ShopData.str(line, "quantity", "0"))));
            if (forComment) {
                g.addProperty("content", "");
                g.addProperty("level", "5");
                g.addProperty("pictures", "");
            }
            out.add(g);
        }
        return out;
    }

    /** refund_status ("0" without a refund), refund_status_name, shop_attitude, and the refund's figures. */
    static JsonObject refundInfo(JsonObject o) {
        JsonObject r = refundOf(o);
        JsonObject out = new JsonObject();
        String st = r == null ? "0" : ShopData.str(r, "refund_status", REFUNDING);
        String attitude = r == null ? "0" : ShopData.str(r, "shop_attitude", "0");
        out.addProperty("refund_status", st);
        out.addProperty("refund_status_name", r == null ? "" : REFUNDED.equals(st) ? "退款成功"
                : "2".equals(attitude) ? "商家拒绝退款" : "退款中");
        out.addProperty("shop_attitude", attitude);
        out.addProperty("refund_reason", r == null ? "" : ShopData.str(r, "reason", ""));
        out.addProperty("refuse_reason", r == null ? "" : ShopData.str(r, "refuse_reason", ""));
        String amount = r == null ? "0.00" : MallData.money(MallData.decimal(ShopData.str(r, "refund_amounts", "0")));
        out.addProperty("refund_amounts", amount);
        out.addProperty("refund_itg_amounts", amount);
        out.addProperty("apply_time", r == null ? "" : ShopData.str(r, "apply_time", ""));
        out.addProperty("finish_time", r == null ? "" : ShopData.str(r, "finish_time", ""));
        return out;
    }

    static String statusName(JsonObject o) {
        switch (str(o, "status")) {
            case UNPAID:
                return "待付款";
            case PAID:
                return "待发货";
            case SHIPPED:
                return "待收货";
            case DONE:
                return "已完成";
            case REFUND:
                JsonObject r = refundOf(o);
                return r != null && REFUNDED.equals(ShopData.str(r, "refund_status", "")) ? "已退款" : "退款中";
            case CANCELLED:
                return "已取消";
            default:
                return "";
        }
    }

    static String paymentName(JsonObject o) {
        switch (str(o, "payment")) {
            case "0":
                return MallData.POINTS.equals(str(o, "mall_type")) ? "佣金抵扣" : "红包抵扣";
            case "1":
                return "支付宝支付";
            case "2":
                return "微信支付";
            case "3":
                return "余额支付";
            case "4":
                return "佣金支付";
            default:
                return "未支付";
        }
    }

    static String shopName(ShopData data, JsonObject o) {
        return ShopData.str(data.byId(MallData.SHOPS, str(o, "shop_id")), "name", "自营");
    }

    /** The fee kept on a refund: none (the amounts are shown, so the rule lives here). */
    static BigDecimal serviceFee(JsonObject o) {
        return BigDecimal.ZERO;
    }

    /** Seconds until a shipped order is received by itself; "0" for other states. */
    static long receiveCountDown(ShopServer s, JsonObject o) {
        LocalDateTime shipped = parse(str(o, "delivery_time"));
        if (!SHIPPED.equals(str(o, "status")) || shipped == null) {
            return 0;
        }
        return Math.max(1, Duration.between(s.now(), shipped.plusDays(AUTO_RECEIVE_DAYS)).getSeconds());
    }

    /** Seconds until an unanswered refund is granted by itself; 0 when none runs. */
    static long refundCountDown(ShopServer s, JsonObject o) {
        JsonObject r = refundOf(o);
        LocalDateTime asked = r == null ? null : parse(ShopData.str(r, "apply_time", ""));
        if (!REFUND.equals(str(o, "status")) || asked == null || !REFUNDING.equals(ShopData.str(r, "refund_status", ""))
                || !"0".equals(ShopData.str(r, "shop_attitude", "0"))) {
            return 0;
        }
        return Math.max(1, Duration.between(s.now(), asked.plusDays(AUTO_REFUND_DAYS)).getSeconds());
    }

    // ---- small helpers -------------------------------------------------------------------------------

    static String str(JsonObject o, String field) {
        return ShopData.str(o, field, "");
    }

    static String flag(JsonObject o, String field) {
        return "1".equals(str(o, field)) ? "1" : "0";
    }

    static BigDecimal decimal(JsonObject o, String field) {
        return MallData.decimal(ShopData.str(o, field, "0"));
    }

    static String money(JsonObject o, String field) {
        return MallData.money(decimal(o, field));
    }

    /** Moves a member's money of that field, with the member's record of it, when it moves at all. */
    static void addMoney(ShopData data, JsonObject u, String field, BigDecimal delta, String trendName, String when) {
        if (delta.signum() != 0) {
            CenterMoneyPaths.move(data, u, field, delta, trendName, when);
        }
    }

    static String time(LocalDateTime t) {
        return t.format(TIME);
    }

    static LocalDateTime parse(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDateTime.parse(s.trim(), TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** "20240601120000" + the order id in four digits. */
    static String orderSn(LocalDateTime t, String orderId) {
        return t.format(SN_TIME) + String.format("%04d", MallData.number(orderId) % 10000);
    }

    // ---- logistics ---------------------------------------------------------------------------------

    /** Carriers by their waybill prefixes, and the track a parcel leaves on its way. */
    static final class Logistics {

        /** Prefix, carrier, service number; the last entry is used for any other number. */
        private static final String[][] EXPRESS = {
            {"SF", "顺丰速运", "95338"},
            {"YT", "圆通速递", "95554"},
            {"ZTO", "中通快递", "95311"},
            {"YD", "韵达快递", "95546"},
            {"STO", "申通快递", "95543"},
            {"JD", "京东物流", "950616"},
            {"EMS", "EMS", "11183"},
            {"", "中通快递", "95311"},
        };
        /** Where each shop ships from (by shop id, round robin; "0" the cash mall's warehouse). */
        private static final String[] ORIGINS = {"杭州市", "深圳市", "上海市", "泉州市", "佛山市"};
        private static final String[] COURIERS = {"王师傅", "李师傅", "张师傅", "刘师傅", "陈师傅"};

        private Logistics() {
        }

        /** {carrier name, service number} of a waybill number. */
        static String[] expressOf(String number) {
            String n = number == null ? "" : number.trim().toUpperCase(java.util.Locale.ROOT);
            for (String[] e : EXPRESS) {
                if (n.startsWith(e[0])) {
                    return new String[] {e[1], e[2]};
                }
            }
            return new String[] {EXPRESS[EXPRESS.length - 1][1], EXPRESS[EXPRESS.length - 1][2]};
        }

        static JsonObject track(ShopServer s, JsonObject o) {
            String number = str(o, "logistics_number");
            String[] express = expressOf(number);
            String name = str(o, "express_name").isEmpty() ? express[0] : str(o, "express_name");
            String origin = ORIGINS[(int) (Math.abs(MallData.number(str(o, "shop_id"))) % ORIGINS.length)];
            String city = str(o, "city_name").isEmpty() ? str(o, "province_name") : str(o, "city_name");
            String district = str(o, "district_name").isEmpty() ? city : str(o, "district_name");
            int h = Math.abs(number.hashCode());
            String courier = COURIERS[h % COURIERS.length];
            String phone = "138" + String.format("%08d", h % 100000000);

            LocalDateTime shipped = parse(str(o, "delivery_time"));
            LocalDateTime received = DONE.equals(str(o, "status")) || REFUND.equals(str(o, "status"))
                    ? parse(str(o, "finish_time")) : null;
            LocalDateTime now = s.now();
            String[][] steps = {
                {"0", "【" + origin + "】商家已发货，" + name + "已揽收"},
                {"180", "快件已到达【" + origin + "转运中心】"},
                {"300", "快件已从【" + origin + "转运中心】发出，下一站【" + city + "转运中心】"},
                {"1560", "快件已到达【" + city + "转运中心】"},
                {"1800", "快件已从【" + city + "转运中心】发出，下一站【" + district + "营业部】"},
                {"2160", "快件已到达【" + district + "营业部】"},
                {"2280", "【" + district + "营业部】派件员" + courier + "（" + phone + "）正在为您派件"},
            };
            JsonArray list = new JsonArray();
            for (String[] step : steps) {
                LocalDateTime t = shipped.plusMinutes(Long.parseLong(step[0]));
                if (t.isAfter(now) || received != null && t.isAfter(received)) {
                    break;
                }
                list.add(point(t, step[1]));
            }
            if (received != null && !received.isAfter(now)) {
                list.add(point(received, "已签收，签收人：本人。感谢使用" + name + "，期待再次为您服务"));
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(list.get(i));
            }
            JsonObject info = new JsonObject();
            info.addProperty("express_name", name);
            info.addProperty("mobile", express[1]);
            info.addProperty("logistics_number", number);
            info.addProperty("state", received != null ? "已签收" : "运输中");
            JsonObject out = new JsonObject();
            out.add("info", info);
            out.add("list", newestFirst);
            return out;
        }

        private static JsonObject point(LocalDateTime t, String context) {
            JsonObject p = new JsonObject();
            p.addProperty("time", time(t));
            p.addProperty("context", context);
            return p;
        }
    }
}
