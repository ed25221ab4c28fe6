/*
 * Opens the red packet screen from the member centre and checks the held balance, the first page
 * of ten records with a sign-in reward on top, and the four further records that loadMore adds.
 */
package com.milatec.baihuisc.ui.shiyongjin;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.CentreTestCase;

import org.junit.Test;

import java.util.List;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;

/**
 * My red packets: what I hold and every gain and use, the sign-in rewards among them.
 */
public class RedPacketTest extends CentreTestCase {

    @Test
    public void redPacketsAndTheirRecords() {
        ShiyongAty packets = open(R.id.mine_trial_ll, ShiyongAty.class);
        assertEquals("红包", packets.getTitle().toString());
        waitFor(() -> "￥20.00".equals(text(packets, R.id.price_tv)));
        SwipeToLoadRecyclerView records = (SwipeToLoadRecyclerView) packets.findViewById(R.id.swipe);
        // Records arrive after the balance, so the test waits for the full first page of ten.
        waitFor(() -> texts(records, R.id.business_tv).size() == 10);
        assertEquals("+5.00", texts(records, R.id.business_tv).get(0));
        assertEquals("签到赠红包", texts(records, R.id.balance_detail_name_tv).get(0));

        records.loadMore();
        waitFor(() -> texts(records, R.id.business_tv).size() == 14);
        List<String> names = texts(records, R.id.balance_detail_name_tv);
        List<String> amounts = texts(records, R.id.business_tv);
        // The order deduction is looked up by name rather than by position, and it is signed
        // negative.
        assertEquals("-33.00", amounts.get(names.indexOf("订单抵扣")));
        assertEquals("新人红包", names.get(13));
        assertEquals("+10.00", amounts.get(13));
    }
}
