package localshop;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The shop server's {@code Distribution/...} paths: a member's invitations and the commission
 * they bring. A member invited another when that one's "inviter" is the member's m_id (users,
 * see {@link PassportPaths}); commission from invited members' orders is kept in
 * "brokerage_records" and also reaches the member's commission (佣金) and its records
 * ({@link CenterMoneyPaths}).
 *
 * <p>Seed data:
 * <pre>
 * "brokerage_records": [{"id", "m_id" (who earned it), "from_m_id" (the invited member),
 *                        "brokerage", "create_time"}]
 * </pre>
 * {@code Distribution/poster/m_id/N} is the member's invitation poster, a PNG with the QR code of
 * the share link.
 */
final class DistributionPaths {

    static final String BROKERAGE = "brokerage_records";

    private DistributionPaths() {
    }

    static void register(final ShopServer s) {
        s.api("Distribution/shareInfo", req -> shareInfo(s.data(), req));
        s.api("Distribution/distributeBrokerageRecords", req -> brokerageRecords(s.data(), req));
        s.api("Distribution/myUsers", req -> myUsers(s.data(), req));
        s.api("Distribution/distributeInfo", req -> distributeInfo(s.data(), req));
        s.raw("Distribution/poster/", req -> poster(s.data(), req));
    }

    /**
     * What sharing my invitation sends: {@code share_title, share_content} (with my invite code),
     * {@code share_url} (my share link), {@code share_cover} (my avatar) and {@code save_pic} (the
     * poster image), URLs absolute.
     */
    static JsonObject shareInfo(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        JsonObject out = new JsonObject();
        out.addProperty("share_title", "百惠商城邀你一起省钱");
        out.addProperty("share_content", "我在百惠商城购物又省又赚，注册时填写我的邀请码 "
                + ShopData.str(u, "member_sn", "") + "，一起来吧！");
        out.addProperty("share_url", req.abs(ShopData.str(u, "share_url", "")));
        out.addProperty("share_cover", req.abs(ShopData.str(u, "avatar", "")));
        out.addProperty("save_pic", req.abs("Distribution/poster/m_id/" + ShopData.str(u, "m_id", "")));
        return out;
    }

    /** The commission my invited members brought, newest first: {@code avatar_path, nickname, brokerage}. */
    static JsonObject brokerageRecords(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : recordsOf(data, ShopData.str(u, "m_id", ""))) {
            JsonObject from = member(data, ShopData.str(r, "from_m_id", ""));
            JsonObject row = new JsonObject();
            row.addProperty("avatar_path", from == null ? "" : req.abs(ShopData.str(from, "avatar", "")));
            row.addProperty("nickname", name(from));
            row.addProperty("brokerage", ShopData.str(r, "brokerage", "0.00"));
            rows.add(row);
        }
        return CenterPaths.pageOf(rows, req);
    }

    /** The members I invited, the latest first: {@code avatar_path, nickname}. */
    static JsonObject myUsers(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : invited(data, ShopData.str(u, "m_id", ""))) {
            JsonObject row = new JsonObject();
            row.addProperty("avatar_path", req.abs(ShopData.str(m, "avatar", "")));
            row.addProperty("nickname", name(m));
            rows.add(row);
        }
        return CenterPaths.pageOf(rows, req);
    }

    /**
     * My distribution in figures: {@code user_count} (members I invited), {@code total_brokerage}
     * (all the commission they brought) and {@code integral} (the commission I hold now).
     */
    static JsonObject distributeInfo(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : recordsOf(data, ShopData.str(u, "m_id", ""))) {
            total = total.add(MallData.decimal(ShopData.str(r, "brokerage", "0")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("user_count", String.valueOf(invited(data, ShopData.str(u, "m_id", "")).size()));
        out.addProperty("total_brokerage", MallData.money(total));
        out.addProperty("integral", MallData.money(MallData.decimal(ShopData.str(u, "integral", "0"))));
        return out;
    }

    /** {@code Distribution/poster/m_id/N}: the member's poster, the QR code of the share link over the invite code. */
    static Reply poster(ShopData data, Request req) throws ShopException {
        JsonObject u = member(data, req.param("m_id", ""));
        if (u == null) {
            throw new ShopException(404, "no such member");
        }
        String link = req.abs(ShopData.str(u, "share_url", ""));
        BufferedImage img = new BufferedImage(480, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setColor(new Color(0xFA4B9B));
            g.fillRect(0, 0, 480, 600);
            g.setColor(Color.WHITE);
            g.fillRect(40, 40, 400, 400);
            Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix qr = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 360, 360, hints);
            g.setColor(Color.BLACK);
            for (int y = 0; y < qr.getHeight(); y++) {
                for (int x = 0; x < qr.getWidth(); x++) {
                    if (qr.get(x, y)) {
                        g.fillRect(60 + x, 60 + y, 1, 1);
                    }
                }
            }
            g.setColor(Color.WHITE);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
            String sn = ShopData.str(u, "member_sn", "");
            g.drawString(sn, (480 - g.getFontMetrics().stringWidth(sn)) / 2, 520);
        } catch (WriterException e) {
            throw new ShopException(500, "cannot draw the QR code: " + e.getMessage());
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.png(out.toByteArray());
    }

    private static List<JsonObject> recordsOf(ShopData data, String mId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : MallData.objects(data.array(BROKERAGE))) {
            if (mId.equals(ShopData.str(r, "m_id", ""))) {
                out.add(r);
            }
        }
        return CenterPaths.newestFirst(out);
    }

    /** The members whose inviter is {@code mId}, the latest to join (highest m_id) first. */
    private static List<JsonObject> invited(ShopData data, String mId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject m : MallData.objects(data.array(PassportPaths.USERS))) {
            if (!mId.isEmpty() && mId.equals(ShopData.str(m, "inviter", ""))) {
                out.add(m);
            }
        }
        Collections.sort(out, Comparator.comparingLong((JsonObject m) -> MallData.number(ShopData.str(m, "m_id", "0"))).reversed());
        return out;
    }

    private static JsonObject member(ShopData data, String mId) {
        for (JsonObject m : MallData.objects(data.array(PassportPaths.USERS))) {
            if (mId.trim().equals(ShopData.str(m, "m_id", ""))) {
                return m;
            }
        }
        return null;
    }

    /** The nickname, else the phone number with its middle digits hidden. */
    private static String name(JsonObject m) {
        if (m == null) {
            return "";
        }
        String nickname = ShopData.str(m, "nickname", "");
        String account = ShopData.str(m, "account", "");
        if (!nickname.isEmpty()) {
            return nickname;
        }
        return account.length() >= 11 ? account.substring(0, 3) + "****" + account.substring(7) : account;
    }
}
