/*
 * Activity that takes all Weibo share handling from WeiboHandlerActivity unchanged.
 */
package com.milatec.baihuisc;

import com.milatec.share.activity.WeiboHandlerActivity;

public class WBShareActivity extends WeiboHandlerActivity {
}
