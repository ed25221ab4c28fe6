package localshop;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * The shop's changes to one of its orders ({@code OrderInfo/...} with {@code shop_id}; the orders
 * and the other moves on them are {@link OrderPaths}'s): the logistics number
 * ({@code setLogisticsNum}), the amount to pay of an unpaid order ({@code setPayAmounts}), the
 * delivery address ({@code setAddress}) and a goods line's spec ({@code setGoods}) before shipping.
 */
final class ShopOrderPaths {

    private ShopOrderPaths() {
    }

    static void register(final ShopServer s) {
        s.api("OrderInfo/setLogisticsNum", req -> setLogisticsNum(s, req));
        s.api("OrderInfo/setPayAmounts", req -> setPayAmounts(s, req));
        s.api("OrderInfo/setAddress", req -> setAddress(s, req));
        s.api("OrderInfo/setGoods", req -> setGoods(s, req));
    }

    private static String str(JsonObject o, String k) {
        return ShopData.str(o, k, "");
    }

    private static JsonObject order(ShopServer s, Request req) throws ShopException {
        OrderPaths.settle(s);
        return OrderPaths.shopOrder(s.data(), req);
    }

    /** Stores {@code logistics_number} on a paid (not yet shipped) or shipped order; shipping itself is OrderInfo/deliver. */
    static Object setLogisticsNum(ShopServer s, Request req) throws ShopException {
        JsonObject o = order(s, req);
        String status = str(o, "status");
        if (!OrderPaths.PAID.equals(status) && !OrderPaths.SHIPPED.equals(status)) {
            throw new ShopException("只能为待发货或待收货的订单设置物流单号");
        }
        String number = req.require("logistics_number", "请输入物流单号");
        if (!number.matches("[A-Za-z0-9]{6,30}")) {
            throw new ShopException("物流单号格式不正确");
        }
        o.addProperty("logistics_number", number);
        o.addProperty("express_name", OrderPaths.Logistics.expressOf(number)[0]);
        req.message("物流单号已保存");
        return null;
    }

    /** The new amount to pay ({@code new_pay_itg_amounts}, 0 or more) of an unpaid order. */
    static Object setPayAmounts(ShopServer s, Request req) throws ShopException {
        JsonObject o = order(s, req);
        if (!OrderPaths.UNPAID.equals(str(o, "status"))) {
            throw new ShopException("只能修改待付款订单的金额");
        }
        BigDecimal amount = ShopAdminPaths.money(req.param("new_pay_itg_amounts"), "", "请输入正确的金额");
        o.addProperty("pay_amounts", MallData.money(amount));
        req.message("实付款已修改");
        return null;
    }

    /** A new delivery address (province_name, city_name, district_name, address; ids when picked again) before shipping. */
    static Object setAddress(ShopServer s, Request req) throws ShopException {
        JsonObject o = order(s, req);
        String status = str(o, "status");
        if (!OrderPaths.UNPAID.equals(status) && !OrderPaths.PAID.equals(status)) {
            throw new ShopException("订单已发货，不能修改地址");
        }
        String province = req.param("province_name", "").trim();
        String city = req.param("city_name", "").trim();
        String district = req.param("district_name", "").trim();
        if (province.isEmpty() || city.isEmpty() || district.isEmpty()) {
            throw new ShopException("请选择所在地区");
        }
        String address = req.require("address", "请输入详细地址");
        o.addProperty("province_name", province);
        o.addProperty("city_name", city);
        o.addProperty("district_name", district);
        o.addProperty("address", address);
        for (String k : new String[] {"province_id", "city_id", "district_id"}) {
            if (!req.param(k, "").trim().isEmpty()) {
                o.addProperty(k, req.param(k).trim());
            }
        }
        req.message("收货地址已修改");
        return null;
    }

    /**
     * Changes the spec of the order's line of {@code goods_id} whose spec is {@code product_id}
     * (its value ids, "a|b") to {@code goods_attr_ids}, before shipping: the new SKU must have the
     * pieces in stock, which move from it to the old one.
     */
    static Object setGoods(ShopServer s, Request req) throws ShopException {
        JsonObject o = order(s, req);
        String status = str(o, "status");
        if (!OrderPaths.UNPAID.equals(status) && !OrderPaths.PAID.equals(status)) {
            throw new ShopException("订单已发货，不能修改规格");
        }
        String goodsId = req.param("goods_id", "").trim();
        String old = req.param("product_id", "").trim();
        JsonObject line = null;
        for (JsonObject l : MallData.objects(o.get("goods"))) {
            if (goodsId.equals(str(l, "goods_id")) && (line == null || MallData.attrIds(old).equals(MallData.attrIds(str(l, "goods_attr_ids"))))) {
                line = l;
            }
        }
        if (line == null) {
            throw new ShopException("订单中没有该商品");
        }
        JsonObject g = MallData.requireGoods(s.data(), goodsId);
        JsonObject from = MallData.sku(g, str(line, "goods_attr_ids"));
        JsonObject to = MallData.sku(g, req.param("goods_attr_ids", ""));
        if (to == null) {
            throw new ShopException("请选择规格");
        }
        if (to != from) {
            long q = MallData.number(str(line, "quantity"));
            if (MallData.stock(g, to) < q) {
                throw new ShopException("该规格库存不足");
            }
            to.addProperty("stock", String.valueOf(MallData.stock(g, to) - q));
            if (from != null) {
                from.addProperty("stock", String.valueOf(MallData.stock(g, from) + q));
            }
            line.addProperty("goods_attr_ids", MallData.skuAttrIds(g, to));
            line.addProperty("goods_attr_desc", MallData.specDesc(g, to));
        }
        req.message("规格已修改");
        return null;
    }
}
