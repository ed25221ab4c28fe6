package com.milatec.baihuisc.ui.baihui;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;

import java.util.List;

import localshop.Request;
import localshop.ShopServer;

import static com.milatec.baihuisc.ShopTestCase.click;
import static com.milatec.baihuisc.ShopTestCase.waitFor;

/**
 * What the cash-mall tests share: finding a shown text, tapping a spec tag, opening a filter
 * drawer, and reading what the server was sent and kept.
 */
final class MallScreens {

    private MallScreens() {
    }

    /** The shown text view with exactly that text, or null. */
    static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the spec tag with that value (the tag layout's cell around the value's item view). */
    static void tapTag(View specList, String value) {
        click((View) withText(specList, value).getParent().getParent());
    }

    /**
     * Taps the filter button and lets the drawer slide open. Robolectric draws no frames, so the
     * computeScroll of each frame, which moves a settling drawer, is run here as time passes.
     */
    static void openDrawer(Activity screen) {
        click(screen.findViewById(R.id.search_result_screen));
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.search_result_drawer);
        View panel = screen.findViewById(R.id.search_result_scroll);
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(panel);
        });
    }

    /** The last request the server was sent on that path. */
    static Request last(ShopServer server, String path) {
        List<Request> sent = server.requests(path);
        return sent.get(sent.size() - 1);
    }

    /** Whether member 1's cart holds that goods in that spec and quantity. */
    static boolean inCart(ShopServer server, String goodsId, String attrIds, String quantity) {
        for (JsonElement e : server.data().array("carts")) {
            JsonObject row = e.getAsJsonObject();
            if ("1".equals(row.get("m_id").getAsString()) && goodsId.equals(row.get("goods_id").getAsString())
                    && attrIds.equals(row.get("goods_attr_ids").getAsString())
                    && quantity.equals(row.get("quantity").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Whether member 1 has collected that goods or brand ("goods" / "brand"). */
    static boolean collected(ShopServer server, String type, String id) {
        for (JsonElement e : server.data().array("collections")) {
            JsonObject c = e.getAsJsonObject();
            if ("1".equals(c.get("m_id").getAsString()) && type.equals(c.get("type").getAsString())
                    && id.equals(c.get("target_id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
