package com.milatec.frame.config;

/**
 * Values the framework reads at run time: the screen width, and the root of the shop server that
 * every request and picture goes to.
 */
public class Settings {

    /** Width of the screen in px, set when the first screen opens. */
    public static int displayWidth;

    /** Root of the shop server, set at start from the app's api_url string resource. */
    public static String apiUrl = "";

    /**
     * A relative path goes to the server's root; an absolute http(s) URL keeps its path and query
     * and goes to the same root. Other strings (local files) are left alone.
     */
    public static String resolveUrl(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            int slash = url.indexOf('/', url.indexOf("//") + 2);
            path = slash < 0 ? "" : url.substring(slash + 1);
        } else if (url.startsWith("/") || url.startsWith("file:") || url.startsWith("content:")) {
            return url;
        }
        return apiUrl.endsWith("/") ? apiUrl + path : apiUrl + "/" + path;
    }
}
