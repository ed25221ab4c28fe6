package localshop;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.HashSet;
import java.util.Set;

/**
 * The merchant office's {@code Statistics/...} paths: the shop's figures of one month ({@code type}
 * "m", {@code date} "2024-05") or one day ("d", "2024-5-20"; zero-padded or not): done and refund
 * orders ({@code orderStat}), commission and balance in and out ({@code itgStat}, {@code balStat},
 * from the money records of {@link FinancePaths}), and the flow of its goods ({@code flowStat}):
 * visits, collections and additions to carts.
 *
 * <p>Seed data (optional): {@code "goods_visits": [{"goods_id", "date": "yyyy-MM-dd", "visits"}]},
 * the visits of goods pages by day, each answered goods detail counting one; collections and
 * carts are the malls' ("collections", "carts", by their add_time).
 */
final class StatisticsPaths {

    static final String VISITS = "goods_visits";

    private StatisticsPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Statistics/orderStat", req -> orderStat(s, req));
        s.api("Statistics/itgStat", req -> moneyStat(s, req, FinancePaths.INTEGRAL));
        s.api("Statistics/balStat", req -> moneyStat(s, req, FinancePaths.BALANCE));
        s.api("Statistics/flowStat", req -> flowStat(s.data(), req));
    }

    /** Counts one visit of a goods page on a day ("yyyy-MM-dd"). */
    static void visit(ShopData data, String goodsId, String day) {
        for (JsonObject v : MallData.objects(data.array(VISITS))) {
            if (goodsId.equals(ShopData.str(v, "goods_id", "")) && day.equals(ShopData.str(v, "date", ""))) {
                v.addProperty("visits", String.valueOf(MallData.number(ShopData.str(v, "visits", "0")) + 1));
                return;
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("goods_id", goodsId);
        v.addProperty("date", day);
        v.addProperty("visits", "1");
        data.array(VISITS).add(v);
    }

    /** The period asked for: [from, to). */
    private static LocalDateTime[] period(Request req) throws ShopException {
        String type = req.param("type", "").trim();
        String[] parts = req.param("date", "").trim().split("-");
        try {
            LocalDate from;
            LocalDate to;
            if ("m".equals(type) && parts.length == 2) {
                from = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 1);
                to = from.plusMonths(1);
            } else if ("d".equals(type) && parts.length == 3) {
                from = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                to = from.plusDays(1);
            } else {
                throw new ShopException("日期格式不正确");
            }
            return new LocalDateTime[] {from.atStartOfDay(), to.atStartOfDay()};
        } catch (NumberFormatException | DateTimeException e) {
            throw new ShopException("日期格式不正确");
        }
    }

    /** Whether "yyyy-MM-dd[ HH:mm:ss]" falls in the period. */
    private static boolean within(String time, LocalDateTime[] p) {
        if (time == null || time.trim().isEmpty()) {
            return false;
        }
        String t = time.trim();
        try {
            LocalDateTime at = t.length() <= 10 ? LocalDate.parse(t).atStartOfDay()
                    : LocalDateTime.parse(t.replace(' ', 'T'));
            return !at.isBefore(p[0]) && at.isBefore(p[1]);
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** {status_4: orders done in the period, status_7: refunds asked for in it}. */
    static JsonObject orderStat(ShopServer s, Request req) throws ShopException {
        OrderPaths.settle(s);
        JsonObject shop = ShopAdminPaths.requireShop(s.data(), req);
        LocalDateTime[] p = period(req);
        int done = 0;
        int refunds = 0;
        for (JsonObject o : OrderPaths.all(s.data())) {
            if (!ShopAdminPaths.shopId(shop).equals(ShopData.str(o, "shop_id", ""))) {
                continue;
            }
            if (OrderPaths.DONE.equals(ShopData.str(o, "status", "")) && within(ShopData.str(o, "finish_time", ""), p)) {
                done++;
            }
            JsonObject r = OrderPaths.refundOf(o);
            if (r != null && within(ShopData.str(r, "apply_time", ""), p)) {
                refunds++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status_4", String.valueOf(done));
        out.addProperty("status_7", String.valueOf(refunds));
        return out;
    }

    /** {symbol_1: in, symbol_2: out} of the shop's commission or balance in the period. */
    static JsonObject moneyStat(ShopServer s, Request req, String kind) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(s.data(), req);
        LocalDateTime[] p = period(req);
        FinancePaths.settle(s, shop);
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (JsonObject r : MallData.objects(s.data().array(FinancePaths.RECORDS))) {
            if (ShopAdminPaths.shopId(shop).equals(ShopData.str(r, "shop_id", "")) && kind.equals(ShopData.str(r, "kind", ""))
                    && within(ShopData.str(r, "create_time", ""), p)) {
                BigDecimal a = MallData.decimal(ShopData.str(r, "amounts", "0"));
                if ("1".equals(ShopData.str(r, "symbol", ""))) {
                    in = in.add(a);
                } else {
                    out = out.add(a);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("symbol_1", MallData.money(in));
        o.addProperty("symbol_2", MallData.money(out));
        return o;
    }

    /** {flow_1: visits of the shop's goods, flow_2: times they were collected, flow_3: added to carts}. */
    static JsonObject flowStat(ShopData data, Request req) throws ShopException {
        JsonObject shop = ShopAdminPaths.requireShop(data, req);
        LocalDateTime[] p = period(req);
        Set<String> goods = new HashSet<String>();
        for (JsonObject g : ShopGoodsPaths.shopGoods(data, shop)) {
            goods.add(ShopData.str(g, "id", ""));
        }
        long visits = 0;
        for (JsonObject v : MallData.objects(data.array(VISITS))) {
            if (goods.contains(ShopData.str(v, "goods_id", "")) && within(ShopData.str(v, "date", ""), p)) {
                visits += MallData.number(ShopData.str(v, "visits", "0"));
            }
        }
        long collected = 0;
        for (JsonObject c : MallData.objects(data.array(MallData.COLLECTIONS))) {
            if (MallData.COLL_GOODS.equals(ShopData.str(c, "type", "")) && goods.contains(ShopData.str(c, "target_id", ""))
                    && within(ShopData.str(c, "add_time", ""), p)) {
                collected++;
            }
        }
        long carted = 0;
        for (JsonObject c : MallData.objects(data.array(CartPaths.CARTS))) {
            if (goods.contains(ShopData.str(c, "goods_id", "")) && within(ShopData.str(c, "add_time", ""), p)) {
                carted++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("flow_1", String.valueOf(visits));
        out.addProperty("flow_2", String.valueOf(collected));
        out.addProperty("flow_3", String.valueOf(carted));
        return out;
    }
}
