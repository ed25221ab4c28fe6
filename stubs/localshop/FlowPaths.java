package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop server's {@code Flow/...} paths: checking out (from the cart or "buy now"), creating the
 * orders, and paying them. Orders are {@link OrderPaths}'s; the member's money is on the user:
 * "balance" (余额), "integral" (佣金, also the points the points mall is paid with) and "trial" (红包).
 *
 * <p>Amounts. Cash mall ("1"): each piece costs the goods' (discounted) price; a goods on a
 * full-to-cut activity takes its cut off when its pieces reach the threshold; no freight; the
 * member may use their 红包 ({@code is_use_trial} "1") for up to the whole amount. Points mall
 * ("2"): the same with points prices, one order per shop, each shop's freight unless all its
 * goods ship free; the member may deduct their 佣金 ({@code is_use_itgded} "1"), which is taken
 * from the shops' orders in turn. The deduction is taken when the order is created and given back
 * if it is cancelled. An order left with nothing to pay needs the pay password and is paid at once.
 *
 * <p>Paying ({@code payment}): "3" balance and "4" points (佣金, points mall only) check the pay
 * password and the funds and mark the order(s) paid ("2" 待发货); "1" Alipay and "2" WeChat answer
 * the request the payment module would hand to the payment client (made-up request strings) and
 * leave the order unpaid until something pays it, so {@code Flow/appCallback} answers "订单未支付".
 */
final class FlowPaths {

    private static final String ALIPAY = "1";
    private static final String WECHAT = "2";
    private static final String BALANCE = "3";
    private static final String POINTS_PAY = "4";

    private FlowPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Flow/confirmOrder", req -> confirm(s, req, false));
        s.api("Flow/fastConfirmOrder", req -> confirm(s, req, true));
        s.api("Flow/submitOrder", req -> submit(s, req, false));
        s.api("Flow/fastSubmitOrder", req -> submit(s, req, true));
        s.api("Flow/pay", req -> pay(s, req));
        s.api("Flow/doPay", req -> doPay(s, req));
        s.api("Flow/appCallback", req -> appCallback(s, req));
    }

    // ---- checkout ---------------------------------------------------------------------------------

    /** One goods line of a checkout. */
    static final class Line {
        final JsonObject goods;
        final JsonObject sku;
        final long quantity;
        final JsonObject cartRow;

        Line(JsonObject goods, JsonObject sku, long quantity, JsonObject cartRow) {
            this.goods = goods;
            this.sku = sku;
            this.quantity = quantity;
            this.cartRow = cartRow;
        }

        BigDecimal unit(boolean points) {
            return points ? MallData.payItgPrice(goods, sku) : MallData.payPrice(goods, sku);
        }

        BigDecimal original(boolean points) {
            return points ? MallData.itgPrice(goods, sku) : MallData.price(goods, sku);
        }
    }

    /** The lines of one shop (one order) and its amounts. */
    static final class Part {
        final String shopId;
        final List<Line> lines = new ArrayList<Line>();
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal cut = BigDecimal.ZERO;
        BigDecimal rbt = BigDecimal.ZERO;
        BigDecimal deduction = BigDecimal.ZERO;

        Part(String shopId) {
            this.shopId = shopId;
        }

        BigDecimal due() {
            return goods.add(freight).subtract(cut).max(BigDecimal.ZERO);
        }

        BigDecimal pay() {
            return due().subtract(deduction).max(BigDecimal.ZERO);
        }
    }

    /** A priced checkout: its parts, the deduction the member can use and the one used. */
    static final class Checkout {
        final String mall;
        final List<Part> parts = new ArrayList<Part>();
        BigDecimal canDeduct = BigDecimal.ZERO;
        BigDecimal deducted = BigDecimal.ZERO;

        Checkout(String mall) {
            this.mall = mall;
        }

        boolean points() {
            return MallData.POINTS.equals(mall);
        }

        BigDecimal sum(String what) {
            BigDecimal t = BigDecimal.ZERO;
            for (Part p : parts) {
                t = t.add("goods".equals(what) ? p.goods : "freight".equals(what) ? p.freight : "cut".equals(what)
                        ? p.cut : "rbt".equals(what) ? p.rbt : "due".equals(what) ? p.due() : p.pay());
            }
            return t;
        }
    }

    /** The lines a request names: the member's cart rows ({@code cart_ids}) or one goods ("buy now"). */
    static List<Line> lines(ShopData data, JsonObject u, String mall, Request req, boolean fast) throws ShopException {
        List<Line> out = new ArrayList<Line>();
        if (fast) {
            JsonObject g = MallData.goods(data, req.require("goods_id"));
            if (g == null || !mall.equals(MallData.mallOf(g))) {
                throw new ShopException("商品不存在");
            }
            long q = quantity(req.param("quantity", ""));
            JsonObject sku = MallData.hasSpecs(g) ? MallData.sku(g, req.param("goods_attr_ids", "")) : null;
            out.add(check(new Line(g, sku, q, null)));
            return out;
        }
        String cartIds = req.param("cart_ids", "").trim();
        java.util.Set<String> distinct = new java.util.HashSet<String>();
        for (String id : cartIds.split(",")) {
            if (!id.trim().isEmpty()) {
                distinct.add(id.trim());
            }
        }
        int asked = distinct.size();
        if (asked == 0) {
            throw new ShopException("请选择要结算的商品");
        }
        List<JsonObject> rows = CartPaths.byIds(data, ShopData.str(u, "m_id", ""), mall, cartIds);
        if (rows.size() != asked) {
            throw new ShopException("购物车中的商品已变化，请刷新后重试");
        }
        for (JsonObject r : rows) {
            JsonObject g = CartPaths.goodsOf(data, r);
            out.add(check(new Line(g, CartPaths.skuOf(g, r), CartPaths.quantity(r), r)));
        }
        return out;
    }

    private static Line check(Line l) throws ShopException {
        String name = ShopData.str(l.goods, "name", "");
        if (!MallData.onSale(l.goods)) {
            throw new ShopException("商品【" + name + "】已下架");
        }
        if (MallData.hasSpecs(l.goods) && l.sku == null) {
            throw new ShopException("请选择商品规格");
        }
        if (l.quantity < 1) {
            throw new ShopException("请选择购买数量");
        }
        long stock = MallData.stock(l.goods, l.sku);
        if (l.quantity > stock) {
            throw new ShopException(stock == 0 ? "商品【" + name + "】库存不足" : "商品【" + name + "】库存不足，最多可购买" + stock + "件");
        }
        return l;
    }

    private static long quantity(String text) throws ShopException {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw new ShopException("请选择购买数量");
        }
    }

    /** Prices lines into parts (one for the cash mall, one per shop for the points mall) and the deduction. */
    static Checkout price(ShopData data, JsonObject u, String mall, List<Line> lines, boolean useDeduction) {
        Checkout c = new Checkout(mall);
        boolean points = c.points();
        Map<String, Part> byShop = new LinkedHashMap<String, Part>();
        for (Line l : lines) {
            String shop = points ? ShopData.str(l.goods, "shop_id", "0") : "0";
            Part p = byShop.get(shop);
            if (p == null) {
                p = new Part(shop);
                byShop.put(shop, p);
                c.parts.add(p);
            }
            p.lines.add(l);
        }
        for (Part p : c.parts) {
            Map<String, BigDecimal> perGoods = new LinkedHashMap<String, BigDecimal>();
            Map<String, JsonObject> goodsById = new LinkedHashMap<String, JsonObject>();
            boolean allFree = true;
            for (Line l : p.lines) {
                BigDecimal sub = l.unit(points).multiply(BigDecimal.valueOf(l.quantity));
                p.goods = p.goods.add(sub);
                if (!points) {
                    p.rbt = p.rbt.add(MallData.rbtQuota(l.goods, l.sku).multiply(BigDecimal.valueOf(l.quantity)));
                }
                String id = ShopData.str(l.goods, "id", "");
                perGoods.put(id, perGoods.getOrDefault(id, BigDecimal.ZERO).add(sub));
                goodsById.put(id, l.goods);
                allFree &= MallData.activity(l.goods, null).get("is_freight2free").getAsInt() == 1;
            }
            for (Map.Entry<String, BigDecimal> e : perGoods.entrySet()) {
                JsonObject a = MallData.activity(goodsById.get(e.getKey()), null);
                BigDecimal full = MallData.decimal(a.get("full").getAsString());
                BigDecimal cut = MallData.decimal(a.get("cut").getAsString());
                if (a.get("is_full2cut").getAsInt() == 1 && e.getValue().compareTo(full) >= 0) {
                    p.cut = p.cut.add(cut);
                }
            }
            if (points && !allFree) {
                JsonObject shop = data.byId(MallData.SHOPS, p.shopId);
                p.freight = MallData.decimal(ShopData.str(shop, "freight_itg_fee", "0"));
            }
            p.goods = MallData.cents(p.goods);
            p.rbt = MallData.cents(p.rbt);
        }
        BigDecimal own = OrderPaths.decimal(u, points ? "integral" : "trial").max(BigDecimal.ZERO);
        c.canDeduct = MallData.cents(own.min(c.sum("due")));
        if (useDeduction) {
            BigDecimal left = c.canDeduct;
            for (Part p : c.parts) {
                p.deduction = left.min(p.due());
                left = left.subtract(p.deduction);
            }
            c.deducted = c.canDeduct;
        }
        return c;
    }

    private static boolean useDeduction(Request req, String mall) {
        return "1".equals(req.param(MallData.POINTS.equals(mall) ? "is_use_itgded" : "is_use_trial", "").trim());
    }

    /**
     * {@code Flow/confirmOrder} ({@code m_id, cart_ids, mall_type, is_use_trial | is_use_itgded})
     * and {@code Flow/fastConfirmOrder} ({@code m_id, goods_id, quantity, goods_attr_ids,
     * goods_attr_desc, mall_type, ...}): what the checkout screen shows, with the member's default
     * address. Cash mall (BHSubmit): {@code address, goods_amounts, pay_amounts, rbt_quota_total}
     * (numbers), {@code trial_amounts} (used), {@code can_use_trial_amounts}, {@code goods_list}
     * [{goods_id, goods_name, price, goods_attr_desc, quantity, cover_path}], ... Points mall
     * (INSubmit): {@code master_goods_itg_amounts, master_freight_itg_amounts,
     * master_full2cut_itg_amounts, master_pay_itg_amounts} ("0" when nothing is left to pay),
     * {@code itgded_amounts, can_use_itgded_amounts}, {@code goods_list} per shop [{shop_id,
     * shop_name, goods_amounts, goods_list: [{..., price (points), activity: {is_discount, price}}]}].
     * The platform discount is "" (none).
     */
    static JsonObject confirm(ShopServer s, Request req, boolean fast) throws ShopException {
        ShopData data = s.data();
        JsonObject u = CartPaths.member(data, req);
        String mall = MallData.mallType(req);
        Checkout c = price(data, u, mall, lines(data, u, mall, req, fast), useDeduction(req, mall));
        JsonObject out = new JsonObject();
        out.add("address", address(data, u, defaultAddress(data, u)));
        out.addProperty("master_plat_discount_amounts", "");
        if (!c.points()) {
            Part p = c.parts.get(0);
            out.add("goods_amounts", new JsonPrimitive(p.goods));
            out.add("pay_amounts", new JsonPrimitive(MallData.cents(p.pay())));
            out.add("rbt_quota_total", new JsonPrimitive(p.rbt));
            out.addProperty("freight_amounts", MallData.money(p.freight));
            out.addProperty("full2cut_amounts", MallData.money(p.cut));
            out.addProperty("trial_amounts", MallData.money(c.deducted));
            out.addProperty("can_use_trial_amounts", MallData.money(c.canDeduct));
            JsonArray goods = new JsonArray();
            for (Line l : p.lines) {
                goods.add(goodsRow(l, false, req));
            }
            out.add("goods_list", goods);
            return out;
        }
        out.addProperty("master_goods_itg_amounts", MallData.money(c.sum("goods")));
        out.addProperty("master_freight_itg_amounts", MallData.money(c.sum("freight")));
        out.addProperty("master_full2cut_itg_amounts", MallData.money(c.sum("cut")));
        BigDecimal pay = MallData.cents(c.sum("pay"));
        out.addProperty("master_pay_itg_amounts", pay.signum() == 0 ? "0" : MallData.money(pay));
        out.addProperty("itgded_amounts", MallData.money(c.deducted));
        out.addProperty("can_use_itgded_amounts", MallData.money(c.canDeduct));
        JsonArray shops = new JsonArray();
        for (Part p : c.parts) {
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_id", p.shopId);
            shop.addProperty("shop_name", ShopData.str(data.byId(MallData.SHOPS, p.shopId), "name", "自营"));
            shop.addProperty("goods_amounts", MallData.money(p.goods));
            shop.addProperty("freight_amounts", MallData.money(p.freight));
            shop.addProperty("full2cut_amounts", MallData.money(p.cut));
            shop.addProperty("pay_amounts", MallData.money(p.pay()));
            JsonArray goods = new JsonArray();
            for (Line l : p.lines) {
                goods.add(goodsRow(l, true, req));
            }
            shop.add("goods_list", goods);
            shops.add(shop);
        }
        out.add("goods_list", shops);
        return out;
    }

    private static JsonObject goodsRow(Line l, boolean points, Request req) {
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", ShopData.str(l.goods, "id", ""));
        g.addProperty("cart_id", ShopData.str(l.cartRow, "cart_id", ""));
        g.addProperty("goods_name", ShopData.str(l.goods, "name", ""));
        g.addProperty("cover_path", req.abs(ShopData.str(l.goods, "cover", "")));
        g.addProperty("goods_attr_ids", MallData.skuAttrIds(l.goods, l.sku));
        g.addProperty("goods_attr_desc", MallData.specDesc(l.goods, l.sku));
        g.addProperty("quantity", String.valueOf(l.quantity));
        if (points) {
            g.addProperty("price", MallData.money(l.original(true)));
            JsonObject a = new JsonObject();
            a.addProperty("is_discount", MallData.isDiscount(l.goods) ? 1 : 0);
            a.addProperty("price", MallData.money(l.unit(true)));
            a.addProperty("itg_price", MallData.money(l.unit(true)));
            g.add("activity", a);
        } else {
            g.addProperty("price", MallData.money(l.unit(false)));
            g.addProperty("rbt_quota", MallData.money(MallData.rbtQuota(l.goods, l.sku)));
        }
        return g;
    }

    /**
     * {@code Flow/submitOrder} ({@code m_id, adr_id, cart_ids, remark, mall_type, is_use_*,
     * [pay_pass]}) and {@code Flow/fastSubmitOrder} (goods instead of cart ids): creates the order
     * (cash mall) or one order per shop (points mall) under one {@code order_master_id}, reserves
     * the stock, takes the deduction and the cart rows. With nothing left to pay the pay password
     * is checked and the orders are paid at once. Answers {@code {order_id (the first),
     * order_master_id, order_ids: [...], pay_amounts, is_zero: "1"|"0"}}.
     */
    static JsonObject submit(ShopServer s, Request req, boolean fast) throws ShopException {
        OrderPaths.settle(s);
        ShopData data = s.data();
        JsonObject u = CartPaths.member(data, req);
        String mall = MallData.mallType(req);
        List<Line> lines = lines(data, u, mall, req, fast);
        String adrId = req.require("adr_id", "请选择收货地址");
        JsonObject adr = null;
        for (JsonObject a : addresses(data, u)) {
            if (adrId.equals(ShopData.str(a, "adr_id", ""))) {
                adr = a;
            }
        }
        if (adr == null) {
            throw new ShopException("收货地址不存在");
        }
        Checkout c = price(data, u, mall, lines, useDeduction(req, mall));
        boolean zero = c.sum("pay").signum() == 0;
        if (zero) {
            checkPayPass(u, req);
        }

        LocalDateTime now = s.now();
        String when = OrderPaths.time(now);
        long nextId = 0;
        long nextMaster = 0;
        for (JsonObject o : OrderPaths.all(data)) {
            nextId = Math.max(nextId, MallData.number(OrderPaths.str(o, "order_id")));
            nextMaster = Math.max(nextMaster, MallData.number(OrderPaths.str(o, "order_master_id")));
        }
        String master = String.valueOf(nextMaster + 1);
        JsonArray ids = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String remark = req.param("remark", "").trim();
        for (Part p : c.parts) {
            String id = String.valueOf(++nextId);
            JsonObject o = new JsonObject();
            o.addProperty("order_id", id);
            o.addProperty("order_master_id", master);
            o.addProperty("order_sn", OrderPaths.orderSn(now, id));
            o.addProperty("mall_type", mall);
            o.addProperty("m_id", ShopData.str(u, "m_id", ""));
            o.addProperty("shop_id", p.shopId);
            o.addProperty("status", OrderPaths.UNPAID);
            o.addProperty("create_time", when);
            for (String k : new String[] {"pay_time", "delivery_time", "finish_time", "cancel_time", "payment",
                "logistics_number", "express_name", "complain_reason"}) {
                o.addProperty(k, "");
            }
            for (String k : new String[] {"adr_id", "contacts", "mobile", "province_name", "city_name",
                "district_name", "address"}) {
                o.addProperty(k, ShopData.str(adr, k, ""));
            }
            o.addProperty("remark", remark);
            JsonArray goods = new JsonArray();
            for (Line l : p.lines) {
                JsonObject g = new JsonObject();
                g.addProperty("goods_id", ShopData.str(l.goods, "id", ""));
                g.addProperty("goods_attr_ids", MallData.skuAttrIds(l.goods, l.sku));
                g.addProperty("goods_attr_desc", MallData.specDesc(l.goods, l.sku));
                g.addProperty("goods_name", ShopData.str(l.goods, "name", ""));
                g.addProperty("cover", ShopData.str(l.sku, "picture", ShopData.str(l.goods, "cover", "")));
                g.addProperty("price", MallData.money(l.unit(c.points())));
                g.addProperty("original_price", MallData.money(l.original(c.points())));
                g.addProperty("rbt_quota", c.points() ? "0.00" : MallData.money(MallData.rbtQuota(l.goods, l.sku)));
                g.addProperty("quantity", String.valueOf(l.quantity));
                goods.add(g);
            }
            o.add("goods", goods);
            o.addProperty("goods_amounts", MallData.money(p.goods));
            o.addProperty("freight_amounts", MallData.money(p.freight));
            o.addProperty("full2cut_amounts", MallData.money(p.cut));
            o.addProperty("plat_discount_amounts", "0.00");
            o.addProperty("trial_amounts", MallData.money(c.points() ? BigDecimal.ZERO : p.deduction));
            o.addProperty("itgded_amounts", MallData.money(c.points() ? p.deduction : BigDecimal.ZERO));
            o.addProperty("rbt_quota_total", MallData.money(p.rbt));
            o.addProperty("pay_amounts", MallData.money(p.pay()));
            o.addProperty("is_comm", "0");
            o.addProperty("is_complain", "0");
            data.array(OrderPaths.ORDERS).add(o);
            OrderPaths.moveStock(data, o, -1);
            if (zero) {
                OrderPaths.markPaid(data, o, "0", when);
            }
            total = total.add(p.pay());
            ids.add(id);
        }
        OrderPaths.addMoney(data, u, c.points() ? "integral" : "trial", c.deducted.negate(), "订单抵扣", when);
        for (Line l : lines) {
            if (l.cartRow != null) {
                data.array(CartPaths.CARTS).remove(l.cartRow);
            }
        }
        req.message(zero ? "下单成功，订单已支付" : "提交订单成功");
        JsonObject out = new JsonObject();
        out.addProperty("order_id", ids.get(0).getAsString());
        out.addProperty("order_master_id", master);
        out.add("order_ids", ids);
        out.addProperty("pay_amounts", MallData.money(total));
        out.addProperty("is_zero", zero ? "1" : "0");
        return out;
    }

    // ---- paying ---------------------------------------------------------------------------------------

    /**
     * The unpaid orders a pay call names: {@code order_master_id} (a checkout) or {@code order_id}
     * (its checkout); the checkout must still be unpaid.
     */
    private static List<JsonObject> toPay(ShopData data, JsonObject u, Request req) throws ShopException {
        List<JsonObject> group = named(data, u, req);
        List<JsonObject> unpaid = new ArrayList<JsonObject>();
        for (JsonObject o : group) {
            if (OrderPaths.UNPAID.equals(OrderPaths.str(o, "status"))) {
                unpaid.add(o);
            }
        }
        if (unpaid.isEmpty()) {
            boolean paid = false;
            for (JsonObject o : group) {
                paid |= !OrderPaths.str(o, "pay_time").isEmpty();
            }
            throw new ShopException(paid ? "订单已支付" : "订单已取消");
        }
        return unpaid;
    }

    /** Every order of the checkout a pay call names (paid or not). */
    private static List<JsonObject> named(ShopData data, JsonObject u, Request req) throws ShopException {
        String master = req.param("order_master_id", "").trim();
        if (master.isEmpty()) {
            String orderId = req.require("order_id");
            master = OrderPaths.str(OrderPaths.memberOrder(data, u, orderId), "order_master_id");
        }
        String mall = MallData.mallTypeOrNull(req);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : OrderPaths.memberOrders(data, u)) {
            if (master.equals(OrderPaths.str(o, "order_master_id"))
                    && (mall == null || mall.equals(OrderPaths.str(o, "mall_type")))) {
                out.add(o);
            }
        }
        if (out.isEmpty()) {
            throw new ShopException("订单不存在");
        }
        return out;
    }

    private static BigDecimal due(List<JsonObject> orders) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            t = t.add(OrderPaths.decimal(o, "pay_amounts"));
        }
        return MallData.cents(t);
    }

    /**
     * Params {@code m_id}, {@code order_id} (cash mall) or {@code order_master_id} (points mall),
     * {@code mall_type}: what the cashier shows: {@code order_id, order_master_id, order_sn,
     * pay_amounts, pay_itg_amounts, balance, integral}.
     */
    static JsonObject pay(ShopServer s, Request req) throws ShopException {
        OrderPaths.settle(s);
        ShopData data = s.data();
        JsonObject u = CartPaths.member(data, req);
        List<JsonObject> orders = toPay(data, u, req);
        JsonObject first = orders.get(0);
        String amount = MallData.money(due(orders));
        JsonObject out = new JsonObject();
        out.addProperty("order_id", OrderPaths.str(first, "order_id"));
        out.addProperty("order_master_id", OrderPaths.str(first, "order_master_id"));
        out.addProperty("order_sn", OrderPaths.str(first, "order_sn"));
        out.addProperty("pay_amounts", amount);
        out.addProperty("pay_itg_amounts", MallData.POINTS.equals(OrderPaths.str(first, "mall_type")) ? amount : "0.00");
        out.addProperty("balance", OrderPaths.money(u, "balance"));
        out.addProperty("integral", OrderPaths.money(u, "integral"));
        return out;
    }

    /**
     * Params {@code m_id}, {@code order_id} / {@code order_master_id}, {@code mall_type},
     * {@code payment}, {@code pay_pass} (balance and points). Answers the pay request
     * {@code {payment, order_sn, amount, ali_request, wx_request}} (requests only for Alipay/WeChat).
     */
    static JsonObject doPay(ShopServer s, Request req) throws ShopException {
        OrderPaths.settle(s);
        ShopData data = s.data();
        JsonObject u = CartPaths.member(data, req);
        List<JsonObject> orders = toPay(data, u, req);
        JsonObject first = orders.get(0);
        boolean points = MallData.POINTS.equals(OrderPaths.str(first, "mall_type"));
        String payment = req.param("payment", "").trim();
        BigDecimal amount = due(orders);
        JsonObject out = new JsonObject();
        out.addProperty("payment", payment);
        out.addProperty("order_sn", OrderPaths.str(first, "order_sn"));
        out.addProperty("amount", MallData.money(amount));
        switch (payment) {
            case BALANCE:
            case POINTS_PAY:
                String field = BALANCE.equals(payment) ? "balance" : "integral";
                if (POINTS_PAY.equals(payment) && !points) {
                    throw new ShopException("该订单不支持佣金支付");
                }
                checkPayPass(u, req);
                if (OrderPaths.decimal(u, field).compareTo(amount) < 0) {
                    throw new ShopException(BALANCE.equals(payment) ? "余额不足" : "佣金不足");
                }
                String when = OrderPaths.time(s.now());
                OrderPaths.addMoney(data, u, field, amount.negate(), "订单支付", when);
                for (JsonObject o : orders) {
                    OrderPaths.markPaid(data, o, payment, when);
                }
                out.addProperty("ali_request", "");
                out.add("wx_request", null);
                req.message("支付成功");
                return out;
            case ALIPAY:
                out.addProperty("ali_request", aliRequest(s, first, amount, req.root()));
                out.add("wx_request", null);
                return out;
            case WECHAT:
                out.addProperty("ali_request", "");
                out.add("wx_request", wxRequest(s, first, amount));
                return out;
            default:
                throw new ShopException("请选择支付方式");
        }
    }

    /**
     * Params as {@link #pay}: success ("支付成功") when the checkout is paid; failure "订单未支付"
     * while it is not (what a payment left in the payment client gives).
     */
    static Object appCallback(ShopServer s, Request req) throws ShopException {
        OrderPaths.settle(s);
        ShopData data = s.data();
        JsonObject u = CartPaths.member(data, req);
        for (JsonObject o : named(data, u, req)) {
            if (OrderPaths.str(o, "pay_time").isEmpty()) {
                throw new ShopException("订单未支付");
            }
        }
        req.message("支付成功");
        return null;
    }

    /** The pay password: absent → "请输入支付密码", none set → "请先设置支付密码", wrong → "支付密码错误". */
    static void checkPayPass(JsonObject u, Request req) throws ShopException {
        String given = req.param("pay_pass", "");
        String own = ShopData.str(u, "pay_pass", "");
        if (own.isEmpty()) {
            throw new ShopException("请先设置支付密码");
        }
        if (given.isEmpty()) {
            throw new ShopException("请输入支付密码");
        }
        if (!own.equals(given)) {
            throw new ShopException("支付密码错误");
        }
    }

    // ---- made-up payment requests -----------------------------------------------------------------------

    private static String aliRequest(ShopServer s, JsonObject o, BigDecimal amount, String root) {
        String ts = OrderPaths.time(s.now());
        String biz = "{\"out_trade_no\":\"" + OrderPaths.str(o, "order_sn") + "\",\"total_amount\":\""
                + MallData.money(amount) + "\",\"subject\":\"百惠商城订单\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + root + "/Flow/notify" + "&sign_type=RSA2&timestamp=" + ts + "&version=1.0";
        return unsigned + "&sign=" + md5(unsigned + "local-key");
    }

    private static JsonObject wxRequest(ShopServer s, JsonObject o, BigDecimal amount) {
        LocalDateTime now = s.now();
        String timestamp = String.valueOf(now.atZone(ZoneId.systemDefault()).toEpochSecond());
        String prepay = "wx" + now.format(java.time.format.DateTimeFormatter.ofPattern("ddHHmmssSSS"))
                + md5(OrderPaths.str(o, "order_sn") + amount).substring(0, 18);
        String nonce = md5(prepay + timestamp);
        JsonObject w = new JsonObject();
        w.addProperty("appid", "wx0000000000000000");
        w.addProperty("partnerid", "1900000109");
        w.addProperty("prepayid", prepay);
        w.addProperty("package", "Sign=WXPay");
        w.addProperty("noncestr", nonce);
        w.addProperty("timestamp", timestamp);
        String unsigned = "appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109"
                + "&prepayid=" + prepay + "&timestamp=" + timestamp;
        w.addProperty("sign", md5(unsigned + "&key=local-key").toUpperCase(java.util.Locale.ROOT));
        return w;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- addresses ------------------------------------------------------------------------------------

    static List<JsonObject> addresses(ShopData data, JsonObject u) {
        String mId = ShopData.str(u, "m_id", "");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : MallData.objects(data.array("addresses"))) {
            if (mId.equals(ShopData.str(a, "m_id", ""))) {
                out.add(a);
            }
        }
        return out;
    }

    /** The member's default address, else their first; null without any. */
    static JsonObject defaultAddress(ShopData data, JsonObject u) {
        List<JsonObject> all = addresses(data, u);
        for (JsonObject a : all) {
            if ("1".equals(ShopData.str(a, "is_default", "0"))) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /** {adr_id, contacts, mobile, address (the whole address in one line)}, all "" without an address. */
    static JsonObject address(ShopData data, JsonObject u, JsonObject a) {
        JsonObject out = new JsonObject();
        out.addProperty("adr_id", ShopData.str(a, "adr_id", ""));
        out.addProperty("contacts", ShopData.str(a, "contacts", ""));
        out.addProperty("mobile", ShopData.str(a, "mobile", ""));
        out.addProperty("address", a == null ? "" : ShopData.str(a, "province_name", "") + ShopData.str(a, "city_name", "")
                + ShopData.str(a, "district_name", "") + ShopData.str(a, "address", ""));
        return out;
    }
}
