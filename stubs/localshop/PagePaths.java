package localshop;

import com.google.gson.JsonObject;

/** The shop server's {@code Page/...} paths: small HTML pages (what the start-up advert opens). */
final class PagePaths {

    private PagePaths() {
    }

    static void register(final ShopServer s) {
        s.raw("Page/show/", req -> show(s.data(), req));
    }

    /** {@code Page/show/id/N}: the title and body of page N as a tiny HTML page. */
    static Reply show(ShopData data, Request req) {
        JsonObject page = data.byId("pages", req.param("id"));
        if (page == null) {
            return Reply.html(404, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>404</title></head>"
                    + "<body><p>页面不存在</p></body></html>");
        }
        String title = escape(ShopData.str(page, "title", ""));
        String body = escape(ShopData.str(page, "body", "")).replace("\n", "<br>\n");
        return Reply.html(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head>\n<body><h1>" + title + "</h1>\n<p>" + body
                + "</p></body></html>\n");
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
