/*
 * Opens My messages from the personal centre, reads the first message, switches the same screen to
 * its news tab, reads the second news item and switches back. Both kinds open the same detail
 * activity, and the test tells them apart by title, by the cover image being hidden for a message
 * and shown for news, and by the news content loaded into a WebView.
 */
package com.milatec.baihuisc.ui.mine.message;

import android.view.View;
import android.webkit.WebView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.CentreTestCase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My messages and the news, and reading one of each.
 */
public class MessageTest extends CentreTestCase {

    @Test
    public void readAMessageAndANewsItem() {
        MyMessageAty messages = open(R.id.mine_message_tv, MyMessageAty.class);
        waitFor(() -> texts(root(messages), R.id.list_message_title)
                .equals(Arrays.asList("您的提现已到账", "您获得了一笔分销佣金", "欢迎来到百惠商城")));
        click(views(root(messages), R.id.list_message).get(0));
        MessageDetailAty message = next(messages, MessageDetailAty.class);
        assertEquals("消息详情", message.getTitle().toString());
        waitFor(() -> "您的提现已到账".equals(text(message, R.id.title_tv)));
        assertEquals("2024-05-19 10:00:00", text(message, R.id.time_tv));
        assertEquals(View.GONE, message.findViewById(R.id.cover_img).getVisibility());

        // Tabs are switched on the list screen that stays open under the detail, so its rows
        // reload in place.
        click(messages, R.id.message_tab_news);
        waitFor(() -> texts(root(messages), R.id.list_message_title)
                .equals(Arrays.asList("百惠商城618年中大促开启", "佣金兑换余额手续费调整公告", "邀请好友赚佣金，规则全解读")));
        click(views(root(messages), R.id.list_message).get(1));
        MessageDetailAty news = next(messages, MessageDetailAty.class);
        assertEquals("资讯详情", news.getTitle().toString());
        waitFor(() -> "佣金兑换余额手续费调整公告".equals(text(news, R.id.title_tv)));
        // News content is checked in the HTML last given to the WebView through
        // loadDataWithBaseURL, read back from Robolectric's shadow.
        assertTrue(shadowOf((WebView) news.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("收取10%手续费"));
        assertEquals(View.VISIBLE, news.findViewById(R.id.cover_img).getVisibility());

        click(messages, R.id.message_tab_msg);
        // Back on the message tab the three messages return, newest first.
        waitFor(() -> texts(root(messages), R.id.list_message_title).size() == 3
                && "您的提现已到账".equals(texts(root(messages), R.id.list_message_title).get(0)));
    }
}
