package localshop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The shop server's {@code Article/...} paths: rule and notice articles (about us, exchange rules,
 * distribution rules, refund notes), looked up by flag or by id.
 *
 * <p>Seed data read:
 * <pre>
 * "articles": [{"id": 1, "flag": "about", "title": "关于我们", "content": "&lt;p&gt;...&lt;/p&gt;" (HTML)}]
 * </pre>
 */
final class ArticlePaths {

    private ArticlePaths() {
    }

    static void register(final ShopServer s) {
        s.api("Article/articleDetail", req -> articleDetail(s.data(), req));
    }

    /** {@code {title, content}} of the article with the given flag, else the given art_id. */
    static JsonObject articleDetail(ShopData data, Request req) throws ShopException {
        String flag = req.param("flag", "").trim();
        String artId = req.param("art_id", "").trim();
        JsonObject found = null;
        for (JsonElement e : data.array("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (flag.isEmpty() ? !artId.isEmpty() && artId.equals(ShopData.str(a, "id", ""))
                    : flag.equals(ShopData.str(a, "flag", ""))) {
                found = a;
                break;
            }
        }
        if (found == null) {
            throw new ShopException("文章不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", ShopData.str(found, "title", ""));
        out.addProperty("content", ShopData.str(found, "content", ""));
        return out;
    }
}
