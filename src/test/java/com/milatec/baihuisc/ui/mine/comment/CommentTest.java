/*
 * Tests commenting on finished cash-mall order 4, which the comment screen lists as one row per
 * goods, each with a rating, text and photos. Photos come from a simulated system picker: the
 * helper writes small PNG files into the app's files directory and returns them as clip data in
 * the picker's result. After sending, the test reads the test server's stored goods comments for
 * order 4 while holding a lock on its data. It expects one comment per goods with the right
 * picture count and score, and the order's comment flag set.
 */
package com.milatec.baihuisc.ui.mine.comment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.rebateshop.RebateShopAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Commenting a finished cash-mall order (评价), opened from the mine tab: stars, text and photos
 * for each goods of the order.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class CommentTest extends OrderTestCase {

    private CommentAty comment;

    /** The comment row of a goods: the view around its name that holds the add-photo button. */
    private View goodsRow(String goods) {
        // Climbs from the goods name's text view through its parents until one contains the
        // add-photo button; that ancestor is taken as the goods' row.
        View v = textView(root(comment), goods);
        while (v.findViewById(R.id.list_comment_add) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Picks pictures for a row from the system picker. */
    private void addPhotos(String goods, int count) throws Exception {
        click(goodsRow(goods).findViewById(R.id.list_comment_add));
        // The add button starts the picker for a result; its intent is taken so the result can be
        // delivered against it.
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            // Naming files by the goods name's hash plus an index keeps each row's pictures apart,
            // so the two rows do not overwrite each other's files.
            File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), goods.hashCode() + "_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // An 8x8 bitmap is enough to give each file real PNG content.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(picture));
            // The first item creates the ClipData with the PNG type and later ones are appended; a
            // count of 0 leaves clip null, so the result carries no pictures.
            if (clip == null) {
                clip = new ClipData("pictures", new String[] {"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, picked);
    }

    private List<JsonObject> commentsOfOrder4() {
        List<JsonObject> out = new ArrayList<>();
        // Holding the server data's lock keeps the walk from interleaving with any other code that
        // locks the same object.
        synchronized (server.data()) {
            JsonArray all = server.data().array("goods_comments");
            for (int i = 0; i < all.size(); i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                // Comments without an order_id are skipped rather than failing on the missing
                // field.
                if (c.has("order_id") && "4".equals(c.get("order_id").getAsString())) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    @Test
    public void commentBothGoodsWithStarsTextAndPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RebateShopAty orders = openFromMine(R.id.mine_bh_done_tv, RebateShopAty.class);
        waitForText(orders, "法式复古碎花连衣裙");
        // In the finished list, the dress's main button opens the comment screen for its order.
        click(rowOf(root(orders), "法式复古碎花连衣裙", R.id.list_list_ll).findViewById(R.id.pay_fbtn));
        comment = next(orders, CommentAty.class);
        waitForText(comment, "丹麦风味黄油曲奇");
        assertEquals("颜色:红,尺码:S", shownText(goodsRow("法式复古碎花连衣裙"), R.id.list_comment_attr));

        ((RatingBar) goodsRow("法式复古碎花连衣裙").findViewById(R.id.list_comment_level)).setRating(4);
        type(comment, R.id.list_comment_content, "面料很舒服");
        addPhotos("法式复古碎花连衣裙", 4);
        assertEquals("已选4张", shownText(goodsRow("法式复古碎花连衣裙"), R.id.list_comment_photos));
        // Four photos are the most a goods takes.
        click(goodsRow("法式复古碎花连衣裙").findViewById(R.id.list_comment_add));
        waitForToast("每件商品最多4张图片");
        addPhotos("丹麦风味黄油曲奇", 1);
        assertEquals("已选1张", shownText(goodsRow("丹麦风味黄油曲奇"), R.id.list_comment_photos));

        click(comment, R.id.comment_fbtn);
        waitForToast("评价成功");
        assertTrue(comment.isFinishing());
        // The comment went out once every goods' photos were uploaded.
        List<JsonObject> comments = commentsOfOrder4();
        assertEquals(2, comments.size());
        for (JsonObject c : comments) {
            boolean dress = "1".equals(c.get("goods_id").getAsString());
            // goods_id 1 is the dress, with four pictures and score 4; the other goods has one
            // picture and score 5.
            assertEquals(dress ? 4 : 1, c.getAsJsonArray("pictures").size());
            assertEquals(dress ? "4" : "5", c.get("score").getAsString());
        }
        // The order's is_comm flag reads "1" once both goods are commented.
        assertEquals("1", order("4", "is_comm"));
    }
}
