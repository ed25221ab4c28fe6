/*
 * Checks the order of the list and the stars and text of its second row, then taps that row's
 * delete twice: the negative button must leave all five rows, and the positive one removes just
 * that row.
 */
package com.milatec.baihuisc.ui.mine.myevaluate;

import android.content.DialogInterface;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.CentreTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * My comments, and deleting one (after first backing out of the question).
 */
public class EvaluateTest extends CentreTestCase {

    @Test
    public void myCommentsAndDeletingOne() {
        MyEvaluateAty comments = open(R.id.mine_evaluate_tv, MyEvaluateAty.class);
        waitFor(() -> texts(root(comments), R.id.list_evaluate_goods).size() == 5);
        assertEquals(Arrays.asList("轻便透气跑步鞋", "每日坚果混合装30包", "20000毫安快充充电宝", "纯棉圆领短袖T恤女",
                "法式复古碎花连衣裙"), texts(root(comments), R.id.list_evaluate_goods));
        // Index 1 is the second comment; four filled stars and one empty star show its rating.
        assertEquals("★★★★☆", texts(root(comments), R.id.list_evaluate_level).get(1));
        assertEquals("每天一包，味道不错。", texts(root(comments), R.id.list_evaluate_content).get(1));

        click(views(root(comments), R.id.list_evaluate_delete).get(1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Time is advanced so that any reload after cancelling would have happened before the
        // count.
        pass(500);
        assertEquals(5, texts(root(comments), R.id.list_evaluate_goods).size());

        click(views(root(comments), R.id.list_evaluate_delete).get(1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the second item goes; the other four keep their order.
        waitFor(() -> texts(root(comments), R.id.list_evaluate_goods).equals(Arrays.asList("轻便透气跑步鞋",
                "20000毫安快充充电宝", "纯棉圆领短袖T恤女", "法式复古碎花连衣裙")));
    }
}
