/*
 * Walks from the mine tab's list of points-mall orders awaiting receipt into one shipped order's
 * detail, then into its parcel screen, and checks the waybill, carrier, tracking rows and the
 * carrier's phone. Each screen is reached only by tapping on the one before it, so the steps must
 * run in this order, and each new activity is taken from the one that started it.
 */
package com.milatec.baihuisc.ui.mine.logisticsinformation;

import android.content.Intent;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parcel of a shipped points-mall order (物流信息), from its detail: carrier, waybill, track
 * and the carrier's phone.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class LogisticsTest extends OrderTestCase {

    @Test
    public void followTheParcelOfAShippedOrderAndCallTheCarrier() {
        IntegralshopAty orders = openFromMine(R.id.mine_in_unreceive_tv, IntegralshopAty.class);
        waitForText(orders, "20000毫安快充充电宝");
        tapText(root(orders), "20000毫安快充充电宝");
        MineOrderDetaiAty detail = next(orders, MineOrderDetaiAty.class);
        waitFor(() -> detail.findViewById(R.id.logistics_information_ll).isShown());
        click(detail, R.id.logistics_information_ll);
        LogisticsInformationAty parcel = next(detail, LogisticsInformationAty.class);

        assertEquals("运单号：ZTO73512468930", text(parcel, R.id.logistics_number_tv));
        // The waybill number is asserted at once but the carrier name is waited for, so the name
        // may be filled in later than the number.
        waitFor(() -> "中通快递".equals(text(parcel, R.id.logistics_name_tv)));
        List<String> track = texts(root(parcel), R.id.list_logistics_context);
        // Newest first: shipped a day ago from the shop's city, now on its way to the buyer's.
        assertTrue(track.toString(), track.size() >= 3);
        assertEquals("【深圳市】商家已发货，中通快递已揽收", track.get(track.size() - 1));
        // With the size check above, row 0 and the last row are distinct entries, so the newest
        // and the oldest are each checked.
        assertTrue(track.get(0), track.get(0).contains("广州市转运中心"));
        // Every tracking row carries its own time, so the time and text lists match in length.
        assertEquals(track.size(), texts(root(parcel), R.id.list_logistics_time).size());

        click(parcel, R.id.logistics_phone_tv);
        // Tapping the phone only starts an ACTION_DIAL intent, which the test reads from the
        // shadow's record of started activities instead of running a dialer.
        Intent dial = shadowOf(parcel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95311", dial.getDataString());
    }
}
