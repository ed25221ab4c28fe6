package localshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The shop's data of one server instance: a Gson tree loaded from seed.json, read and changed by
 * the handlers (always under the server's lock, see {@link ShopServer}). A few helpers for the
 * shapes the seed uses: top-level arrays of objects that carry an {@code id}.
 */
public final class ShopData {

    private final JsonObject root;

    ShopData(JsonObject root) {
        this.root = root;
    }

    /** The whole tree. */
    public JsonObject root() {
        return root;
    }

    /** A top-level object, or null if the seed has none. */
    public JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A top-level array, created empty if missing (so handlers never see null). */
    public JsonArray array(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            root.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The element of a top-level array whose {@code id} equals {@code id} (compared as text), or null. */
    public JsonObject byId(String arrayName, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : array(arrayName)) {
            if (e.isJsonObject()) {
                JsonElement v = e.getAsJsonObject().get("id");
                if (v != null && !v.isJsonNull() && v.getAsString().equals(id.trim())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A string member of an object, or {@code def} when missing or null. */
    public static String str(JsonObject o, String name, String def) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? def : v.getAsString();
    }
}
