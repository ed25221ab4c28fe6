package localshop;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request from the app, parsed: the query string, a form body
 * ({@code application/x-www-form-urlencoded} or {@code multipart/form-data}) and the path
 * arguments after a prefix route ({@code System/loadImg/id/7} gives {@code id=7}) all end up
 * as params; multipart file parts are kept by field name.
 */
public final class Request {

    /** A file part of a multipart body. */
    public static final class FilePart {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final String root;
    private final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
    private final Map<String, List<FilePart>> files = new LinkedHashMap<String, List<FilePart>>();
    private String rest = "";
    private String message = "success";

    Request(String method, String path, String root) {
        this.method = method;
        this.path = path;
        this.root = root;
    }

    /** Parses an exchange; {@code path} is the request path without its leading '/'. */
    static Request parse(HttpExchange ex, String path, String root) throws IOException {
        Request req = new Request(ex.getRequestMethod(), path, root);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            req.addUrlEncoded(query, StandardCharsets.UTF_8);
        }
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
            Charset cs = charsetOf(type);
            if (lower.startsWith("multipart/form-data")) {
                String boundary = headerParam(type, "boundary");
                if (boundary == null) {
                    throw new IOException("multipart body without boundary");
                }
                req.addMultipart(body, boundary, cs);
            } else {
                // The app's form posts; also what an untyped body most likely is.
                req.addUrlEncoded(new String(body, cs), cs);
            }
        }
        return req;
    }

    // ---- what handlers read ------------------------------------------------------------

    public String method() {
        return method;
    }

    /** The request path without the leading '/', as the app wrote it. */
    public String path() {
        return path;
    }

    /** For a prefix route: the part of the path after the prefix ("id/7"), else "". */
    public String rest() {
        return rest;
    }

    /** The first value of a param, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first value of a param, or {@code def} when it is missing or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** All values of a param (repeated keys), never null. */
    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.<String>emptyList() : Collections.unmodifiableList(v);
    }

    public Map<String, List<String>> allParams() {
        return Collections.unmodifiableMap(params);
    }

    /** A param that must be present and non-empty; otherwise the request fails with a message. */
    public String require(String name) throws ShopException {
        return require(name, "缺少参数: " + name);
    }

    /** The param, trimmed; missing or empty fails the request with that message. */
    public String require(String name, String message) throws ShopException {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ShopException(message);
        }
        return v.trim();
    }

    /** An integer param, or {@code def} when missing or empty; a non-number fails the request. */
    public int intParam(String name, int def) throws ShopException {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ShopException("参数错误: " + name);
        }
    }

    /** The file parts sent under a field name, never null. */
    public List<FilePart> files(String name) {
        List<FilePart> v = files.get(name);
        return v == null ? Collections.<FilePart>emptyList() : Collections.unmodifiableList(v);
    }

    public Map<String, List<FilePart>> allFiles() {
        return Collections.unmodifiableMap(files);
    }

    /** This server's root, e.g. "http://127.0.0.1:8090" (no trailing '/'). */
    public String root() {
        return root;
    }

    /**
     * Makes a URL stored relative in the data ("System/loadImg/id/1") absolute on this server's
     * root; absolute URLs and null/empty are returned as they are.
     */
    public String abs(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return root + (url.startsWith("/") ? url : "/" + url);
    }

    /** Sets the message of the success envelope (default "success"). */
    public void message(String message) {
        this.message = message;
    }

    String message() {
        return message;
    }

    // ---- parsing -----------------------------------------------------------------------

    /** Sets the tail after a prefix route and reads it as key/value pairs ("id/7/p/2"). */
    void setRest(String rest) {
        this.rest = rest;
        String[] parts = rest.split("/");
        for (int i = 0; i + 1 < parts.length; i += 2) {
            if (!parts[i].isEmpty()) {
                add(decode(parts[i], StandardCharsets.UTF_8), decode(parts[i + 1], StandardCharsets.UTF_8));
            }
        }
    }

    void add(String name, String value) {
        List<String> v = params.get(name);
        if (v == null) {
            v = new ArrayList<String>();
            params.put(name, v);
        }
        v.add(value);
    }

    private void addUrlEncoded(String s, Charset cs) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(k, cs), decode(v, cs));
        }
    }

    private void addMultipart(byte[] body, String boundary, Charset cs) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            // The part ends before the CRLF that precedes the next delimiter.
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, Math.max(start, end), cs);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end, Charset cs) {
        // Headers run to the first empty line.
        String name = null;
        String filename = null;
        String type = null;
        Charset partCs = cs;
        int p = start;
        while (p < end) {
            int eol = indexOf(body, new byte[] {'\n'}, p);
            if (eol < 0 || eol > end) {
                eol = end;
            }
            String line = new String(body, p, eol - p, StandardCharsets.UTF_8);
            if (line.endsWith("\r")) {
                line = line.substring(0, line.length() - 1);
            }
            p = Math.min(eol + 1, end);
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String v = line.substring(colon + 1).trim();
            if (h.equals("content-disposition")) {
                name = headerParam(v, "name");
                filename = headerParam(v, "filename");
            } else if (h.equals("content-type")) {
                type = v;
                if (headerParam(v, "charset") != null) {
                    partCs = charsetOf(v);
                }
            }
        }
        if (name == null) {
            return;
        }
        byte[] content = new byte[end - p];
        System.arraycopy(body, p, content, 0, content.length);
        if (filename != null) {
            List<FilePart> v = files.get(name);
            if (v == null) {
                v = new ArrayList<FilePart>();
                files.put(name, v);
            }
            v.add(new FilePart(name, filename, type, content));
        } else {
            add(name, new String(content, partCs));
        }
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A parameter of a header value such as {@code form-data; name="a"} or {@code ...; charset=GBK}. */
    static String headerParam(String header, String key) {
        if (header == null) {
            return null;
        }
        for (String piece : header.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = t.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static Charset charsetOf(String contentType) {
        String cs = headerParam(contentType, "charset");
        if (cs != null) {
            try {
                return Charset.forName(cs);
            } catch (RuntimeException ignored) {
                // fall through to UTF-8
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static String decode(String s, Charset cs) {
        try {
            return URLDecoder.decode(s, cs.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
