/*
 * Exercises the address list against the fake server as a logged-in user: listing, making an
 * address the default, deleting with a confirmation, adding one through the edit screen and the
 * region picker, and editing one. openList must run first, since it sets controller and list,
 * which the other helpers use; reopen pauses and resumes that same activity so it reloads its
 * rows.
 */
package com.milatec.baihuisc.ui.mine.myaddress;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.mine.editaddress.EditAddressAty;
import com.milatec.baihuisc.ui.mine.myaddress.selectaddress.SelectAddressAty;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My addresses: list, default, delete, add and edit with the region picker.
 */
public class AddressTest extends ShopTestCase {

    /**
     * Kept so reopen can pause and resume the same activity instead of building a new one.
     */
    private ActivityController<MyAddressAty> controller;
    private MyAddressAty list;

    private void openList(int rows) {
        loginAs("1", "13800000001");
        controller = Robolectric.buildActivity(MyAddressAty.class).setup();
        list = controller.get();
        // Robolectric's setup drives the activity to resumed; the rows arrive later, so their
        // count is waited for.
        waitForRows(rows);
    }

    private void waitForRows(int rows) {
        waitFor(() -> texts(list.getWindow().getDecorView(), R.id.listitem_address_name).size() == rows);
    }

    private void reopen(int rows) {
        controller.pause().resume();
        waitForRows(rows);
    }

    private View row(int id, int index) {
        // The index counts views with that id in layout order, so index 0 is the first row.
        return views(list.getWindow().getDecorView(), id).get(index);
    }

    @Test
    public void listShowsTheDefaultFirstWithTheLastRowSpacer() {
        openList(2);
        assertEquals(Arrays.asList("天河路100号", "文三路200号"), texts(list.getWindow().getDecorView(), R.id.listitem_address));
        // Two rows give one spacer, on the last row only.
        assertEquals(1, views(list.getWindow().getDecorView(), R.id.listitem_address_occupy).size());
    }

    @Test
    public void makeAnAddressTheDefault() {
        openList(2);
        click(row(R.id.listitem_address_default, 1));
        // Making row 1 the default moves it to the top of the list.
        waitFor(() -> texts(list.getWindow().getDecorView(), R.id.listitem_address).get(0).equals("文三路200号"));
    }

    @Test
    public void deleteAnAddressAfterConfirming() {
        openList(2);
        click(row(R.id.listitem_address_delete, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(1);
        assertEquals("文三路200号", texts(list.getWindow().getDecorView(), R.id.listitem_address).get(0));
    }

    @Test
    public void addAnAddressWithTheRegionPicker() {
        openList(2);
        shadowOf(list).clickMenuItem(R.id.menu_add);
        EditAddressAty edit = next(list, EditAddressAty.class);
        type(edit, R.id.address_detail_name, "小刚");
        type(edit, R.id.address_detail_phone, "13700000000");
        type(edit, R.id.address_detail, "南京路1号");
        click(edit, R.id.address_detail_save);
        waitForToast("请选择所在地区");

        click(edit, R.id.address_area);
        // Robolectric records the picker's intent without starting it, so the test launches the
        // picker with that same intent and later feeds its result back by hand.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        SelectAddressAty picker = launch(SelectAddressAty.class, pick);
        // Each pick replaces the list with the next level, province, then city, then district; the
        // name is waited for before its index is looked up, and the position doubles as the row
        // id.
        for (String name : new String[]{"江苏省", "南京市", "玄武区"}) {
            ListView regions = (ListView) picker.findViewById(R.id.select_address_list);
            waitFor(() -> texts(regions, R.id.list_select_address_name).contains(name));
            int position = texts(regions, R.id.list_select_address_name).indexOf(name);
            regions.performItemClick(regions.getChildAt(position), position, position);
        }
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The three chosen names come back joined by single spaces.
        assertEquals("江苏省 南京市 玄武区", text(edit, R.id.address_detail_area));

        click(edit, R.id.address_detail_save);
        waitForToast("保存成功");
        // The edit screen finishes a moment after the success toast, so time is advanced before
        // the check.
        pass(1500);
        assertTrue(edit.isFinishing());
        reopen(3);
        assertTrue(texts(list.getWindow().getDecorView(), R.id.listitem_address).contains("南京路1号"));
        // With three rows there is still one spacer, now on the new last row.
        assertEquals(1, views(list.getWindow().getDecorView(), R.id.listitem_address_occupy).size());
    }

    @Test
    public void editAnAddress() {
        openList(2);
        click(row(R.id.listitem_address_edit, 0));
        EditAddressAty edit = next(list, EditAddressAty.class);
        assertEquals("天河路100号", text(edit, R.id.address_detail));
        type(edit, R.id.address_detail, "天河路101号");
        click(edit, R.id.address_detail_save);
        waitForToast("保存成功");
        reopen(2);
        waitFor(() -> "天河路101号".equals(texts(list.getWindow().getDecorView(), R.id.listitem_address).get(0)));
    }
}
