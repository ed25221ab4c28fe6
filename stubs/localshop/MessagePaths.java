package localshop;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop server's {@code HomeMessage/...} paths (the member's site messages) and
 * {@code News/...} paths (the platform's news), for the user centre's message screens.
 *
 * <p>Seed data:
 * <pre>
 * "home_messages": [{"id", "m_id" (the member it is for; "0" every member), "subject",
 *                    "content" (HTML), "create_time"}]
 * "news": [{"id", "title", "cover" (image, relative to the root), "content" (HTML), "create_time"}]
 * </pre>
 * Lists are newest first, {@link MallData#PAGE_SIZE} a page.
 */
final class MessagePaths {

    static final String MESSAGES = "home_messages";
    static final String NEWS = "news";

    private MessagePaths() {
    }

    static void register(final ShopServer s) {
        s.api("HomeMessage/messages", req -> messages(s.data(), req));
        s.api("HomeMessage/detail", req -> messageDetail(s.data(), req));
        s.api("News/newsList", req -> newsList(s.data(), req));
        s.api("News/newsDetail", req -> newsDetail(s.data(), req));
    }

    /** The member's messages (its own and those for everyone): {@code home_msg_id, subject, create_time}. */
    static JsonObject messages(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : CenterPaths.newestFirst(MallData.objects(data.array(MESSAGES)))) {
            if (forMember(m, u)) {
                JsonObject row = new JsonObject();
                row.addProperty("home_msg_id", ShopData.str(m, "id", ""));
                row.addProperty("subject", ShopData.str(m, "subject", ""));
                row.addProperty("create_time", ShopData.str(m, "create_time", ""));
                rows.add(row);
            }
        }
        return CenterPaths.pageOf(rows, req);
    }

    /** One of the member's messages ({@code home_msg_id}): {@code subject, create_time, content}. */
    static JsonObject messageDetail(ShopData data, Request req) throws ShopException {
        JsonObject u = PassportPaths.user(data, req);
        String id = req.param("home_msg_id", "").trim();
        for (JsonObject m : MallData.objects(data.array(MESSAGES))) {
            if (id.equals(ShopData.str(m, "id", "")) && forMember(m, u)) {
                JsonObject out = new JsonObject();
                out.addProperty("subject", ShopData.str(m, "subject", ""));
                out.addProperty("create_time", ShopData.str(m, "create_time", ""));
                out.addProperty("content", ShopData.str(m, "content", ""));
                return out;
            }
        }
        throw new ShopException("消息不存在");
    }

    /** The news: {@code news_id, title, cover_path} (URL), {@code create_time}; m_id is not needed. */
    static JsonObject newsList(ShopData data, Request req) throws ShopException {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject n : CenterPaths.newestFirst(MallData.objects(data.array(NEWS)))) {
            JsonObject row = new JsonObject();
            row.addProperty("news_id", ShopData.str(n, "id", ""));
            row.addProperty("title", ShopData.str(n, "title", ""));
            row.addProperty("cover_path", req.abs(ShopData.str(n, "cover", "")));
            row.addProperty("create_time", ShopData.str(n, "create_time", ""));
            rows.add(row);
        }
        return CenterPaths.pageOf(rows, req);
    }

    /** One news item ({@code news_id}): {@code cover_path, title, create_time, content}. */
    static JsonObject newsDetail(ShopData data, Request req) throws ShopException {
        JsonObject n = data.byId(NEWS, req.param("news_id", ""));
        if (n == null) {
            throw new ShopException("资讯不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("cover_path", req.abs(ShopData.str(n, "cover", "")));
        out.addProperty("title", ShopData.str(n, "title", ""));
        out.addProperty("create_time", ShopData.str(n, "create_time", ""));
        out.addProperty("content", ShopData.str(n, "content", ""));
        return out;
    }

    private static boolean forMember(JsonObject m, JsonObject u) {
        String to = ShopData.str(m, "m_id", "0");
        return "0".equals(to) || to.equals(ShopData.str(u, "m_id", ""));
    }
}
