package localshop;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** The shop server's {@code System/...} paths: the start-up advert and the placeholder images. */
final class SystemPaths {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final int IMG_SIZE = 240;

    private SystemPaths() {
    }

    static void register(final ShopServer s) {
        s.api("System/getStartUpAd", req -> startUpAd(s.data(), req));
        s.raw("System/loadImg/", SystemPaths::loadImg);
    }

    /** The start-up advert: {@code {"abs_url": <image URL>, "param": <URL of the page it opens>}}. */
    static JsonObject startUpAd(ShopData data, Request req) throws ShopException {
        JsonObject ad = data.object("advert");
        if (ad == null) {
            throw new ShopException("暂无启动广告");
        }
        JsonObject out = new JsonObject();
        out.addProperty("abs_url", req.abs(ShopData.str(ad, "img", "")));
        out.addProperty("param", req.abs(ShopData.str(ad, "page", "")));
        return out;
    }

    /** {@code System/loadImg/id/N}: a solid-colour PNG, the colour picked from N. */
    static Reply loadImg(Request req) throws ShopException {
        String id = req.param("id");
        if (id == null || id.trim().isEmpty()) {
            throw new ShopException(404, "no image id");
        }
        return Reply.png(png(colourOf(id.trim())));
    }

    /** Spreads ids over the hue circle (golden ratio steps) so neighbouring ids differ clearly. */
    static Color colourOf(String id) {
        long n;
        try {
            n = Long.parseLong(id);
        } catch (NumberFormatException e) {
            n = id.hashCode();
        }
        double hue = (n * 0.618033988749895) % 1.0;
        if (hue < 0) {
            hue += 1.0;
        }
        return Color.getHSBColor((float) hue, 0.45f, 0.85f);
    }

    static byte[] png(Color colour) {
        BufferedImage img = new BufferedImage(IMG_SIZE, IMG_SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setColor(colour);
            g.fillRect(0, 0, IMG_SIZE, IMG_SIZE);
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
