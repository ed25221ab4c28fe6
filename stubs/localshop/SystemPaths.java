package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop server's {@code System/...} paths: the start-up advert, images (uploaded ones, else a
 * placeholder), uploads, the region table, customer service, the app's latest version and the
 * malls' hot search words.
 *
 * <p>Seed data read besides "advert":
 * <pre>
 * "regions": [{"reg_id": "10", "region_name": "广东省", "parent": "1", "region_type": "1"}]
 *            provinces have parent "1"; cities (type "2") and districts (type "3") name their parent
 * "customer_service": {"qq_kefu": ["800001001", ...], "phone_kefu": "...", "easemob_page": "Page/show/id/3"}
 * "app_version": {"version_code": "2", "version_name": "1.1.0", "content": "...", "download_page": "Page/show/id/4"}
 * "search_keywords": [{"mall_type": "1", "keywords": "连衣裙"}]   the hot words of each mall's search page
 * </pre>
 * Uploads are kept in the data under {@code "uploads"}: {@code {"<id>": {"name", "folder", "bytes": base64}}},
 * ids counting on from {@value #FIRST_UPLOAD_ID}.
 */
final class SystemPaths {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final int IMG_SIZE = 240;
    static final int FIRST_UPLOAD_ID = 1000;
    private static final String UPLOADS = "uploads";

    private SystemPaths() {
    }

    static void register(final ShopServer s) {
        s.api("System/getStartUpAd", req -> startUpAd(s.data(), req));
        s.raw("System/loadImg/", req -> loadImg(s.data(), req));
        s.api("System/upload", req -> upload(s.data(), req));
        s.api("System/regions", req -> regions(s.data(), req));
        s.api("System/getCustomerService", req -> customerService(s.data(), req));
        s.api("System/getVersion", req -> version(s.data(), req));
        s.api("System/getKeywords", req -> keywords(s.data(), req));
    }

    /**
     * The malls' hot search words, from "search_keywords" ({@code [{"mall_type", "keywords"}]}).
     * Param {@code mall_type} (absent: both malls, each word once): {@code {list: [{keywords}]}} in seed order.
     */
    static JsonObject keywords(ShopData data, Request req) throws ShopException {
        String mall = MallData.mallTypeOrNull(req);
        Set<String> seen = new LinkedHashSet<String>();
        JsonArray list = new JsonArray();
        for (JsonObject k : MallData.objects(data.array("search_keywords"))) {
            String word = ShopData.str(k, "keywords", "").trim();
            if (!word.isEmpty() && (mall == null || mall.equals(MallData.mallOf(k))) && seen.add(word)) {
                JsonObject out = new JsonObject();
                out.addProperty("keywords", word);
                list.add(out);
            }
        }
        return MallData.listOf(list);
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

    /** {@code System/loadImg/id/N}: the bytes uploaded as N, else a solid-colour PNG, the colour picked from N. */
    static Reply loadImg(ShopData data, Request req) throws ShopException {
        String id = req.param("id");
        if (id == null || id.trim().isEmpty()) {
            throw new ShopException(404, "no image id");
        }
        JsonElement up = uploads(data).get(id.trim());
        if (up != null && up.isJsonObject()) {
            byte[] bytes = Base64.getDecoder().decode(ShopData.str(up.getAsJsonObject(), "bytes", ""));
            return new Reply(200, imageType(bytes), bytes);
        }
        return Reply.png(png(colourOf(id.trim())));
    }

    /** Keeps every file part (any field name) under a new id: {@code {"list":[{"id","abs_url"}]}}. */
    static JsonObject upload(ShopData data, Request req) throws ShopException {
        JsonObject uploads = uploads(data);
        long next = FIRST_UPLOAD_ID;
        for (String id : uploads.keySet()) {
            next = Math.max(next, PassportPaths.number(id) + 1);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<Request.FilePart>> field : req.allFiles().entrySet()) {
            for (Request.FilePart part : field.getValue()) {
                String id = String.valueOf(next++);
                JsonObject up = new JsonObject();
                up.addProperty("name", part.filename);
                up.addProperty("folder", req.param("folder", ""));
                up.addProperty("bytes", Base64.getEncoder().encodeToString(part.bytes));
                uploads.add(id, up);
                JsonObject out = new JsonObject();
                out.addProperty("id", id);
                out.addProperty("abs_url", req.abs("System/loadImg/id/" + id));
                list.add(out);
            }
        }
        if (list.size() == 0) {
            throw new ShopException("请选择要上传的文件");
        }
        req.message("上传成功");
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The children of region {@code reg_id} ("1" or absent: the provinces), in table order. */
    static JsonObject regions(ShopData data, Request req) {
        String parent = req.param("reg_id", "1").trim();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.array("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (parent.equals(ShopData.str(r, "parent", ""))) {
                JsonObject out = new JsonObject();
                out.addProperty("reg_id", ShopData.str(r, "reg_id", ""));
                out.addProperty("region_name", ShopData.str(r, "region_name", ""));
                out.addProperty("region_type", ShopData.str(r, "region_type", ""));
                list.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** {@code {qq_kefu:[...], phone_kefu, easemob_kefu: absolute URL of the online service page}}. */
    static JsonObject customerService(ShopData data, Request req) {
        JsonObject cs = data.object("customer_service");
        JsonArray qq = new JsonArray();
        JsonElement seeded = cs == null ? null : cs.get("qq_kefu");
        if (seeded != null && seeded.isJsonArray()) {
            for (JsonElement e : seeded.getAsJsonArray()) {
                qq.add(e.getAsString());
            }
        }
        JsonObject out = new JsonObject();
        out.add("qq_kefu", qq);
        out.addProperty("phone_kefu", ShopData.str(cs, "phone_kefu", ""));
        out.addProperty("easemob_kefu", req.abs(ShopData.str(cs, "easemob_page", "")));
        return out;
    }

    /** The app's latest version: {@code {version_code, version_name, content, download_url}}. */
    static JsonObject version(ShopData data, Request req) throws ShopException {
        JsonObject v = data.object("app_version");
        if (v == null) {
            throw new ShopException("暂无版本信息");
        }
        JsonObject out = new JsonObject();
        out.addProperty("version_code", ShopData.str(v, "version_code", ""));
        out.addProperty("version_name", ShopData.str(v, "version_name", ""));
        out.addProperty("content", ShopData.str(v, "content", ""));
        out.addProperty("download_url", req.abs(ShopData.str(v, "download_page", "")));
        return out;
    }

    /** A region of the table by reg_id, or null. */
    static JsonObject region(ShopData data, String regId) {
        for (JsonElement e : data.array("regions")) {
            if (regId.equals(ShopData.str(e.getAsJsonObject(), "reg_id", ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether {@code id} names an uploaded file. */
    static boolean isUpload(ShopData data, String id) {
        return uploads(data).has(id);
    }

    private static JsonObject uploads(ShopData data) {
        JsonObject up = data.object(UPLOADS);
        if (up == null) {
            up = new JsonObject();
            data.root().add(UPLOADS, up);
        }
        return up;
    }

    /** The image type by signature: PNG, JPEG, GIF, else application/octet-stream. */
    static String imageType(byte[] b) {
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
            return "image/jpeg";
        }
        if (b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "image/gif";
        }
        return "application/octet-stream";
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
