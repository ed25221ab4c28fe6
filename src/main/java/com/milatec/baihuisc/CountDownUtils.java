/*
 * Runs a once-per-second countdown on a java.util.Timer and writes the time left into a TextView.
 * go parses the total seconds, initData splits them into day, hour, minute and second fields with
 * a flag for each unit, and every tick calls startCount to take off one second, borrowing from the
 * next unit up. When the seconds flag is cleared, the tick cancels its task and calls the listener
 * on the UI thread. The context must be a BaseAty, because both UI updates are posted through its
 * runOnUiThread.
 */
package com.milatec.baihuisc;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.milatec.baihuisc.ui.BaseAty;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时封装
 * 
 */
public class CountDownUtils {

	/** 倒计时用 开始 */
	private boolean dayNotAlready = false;
	private boolean hourNotAlready = false;
	private boolean minuteNotAlready = false;
	private boolean secondNotAlready = false;
	private long day = 0;
	private long hour = 0;
	private long minute = 0;
	private long second = 0;
	/** 倒计时用 结束 */
	private Timer mTimer;

	/**
	 * 开始计时
	 * 
	 * @param secondStr
	 *            总秒数
	 */
	public void go(String secondStr, final View view, final Context context,
			final String foreStr, final String backStr,
			final CountDownFinishedToRefreshListener listener) {
		// Long.parseLong throws NumberFormatException if the string is null or not a whole number.
		long second=Long.parseLong(secondStr);
		// 倒计时
		initData(second);
		// 开始定时
		mTimer = new Timer();
		// The delay is 0, so the first tick runs at once and already takes off one second. With
		// "5" the first text shows 4.
		mTimer.schedule(new TimerTask() {
			public void run() {
				if (context!=null){
					if (secondNotAlready){
						startCount(view, context, foreStr, backStr);
					}else{
						// This stops only this TimerTask. The Timer thread itself ends when
						// finishDountDown cancels mTimer.
						cancel();
						((BaseAty) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listener.countDownFinished();
							}
						});
					}
				}
			}
		}, 0, 1000);
	}

	/**
	 * 停止计时
	 */
	public void finishDountDown() {
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	/**
	 * 初始化计时数据
	 */
	private void initData(long second) {
		// Clears the fields and flags left by an earlier countdown before the new total is split.
		resetData();
		if (second > 0) {
			secondNotAlready = true;
			this.second = second;
			// Example: 90061 seconds gives minute 1501 and second 1, then hour 25 and minute 1,
			// then day 1 and hour 1. Exactly 24 hours stays as hour 24 and day 0, because the test
			// is hour > 24.
			if (this.second >= 60) {
				minuteNotAlready = true;
				minute = this.second / 60;
				this.second = this.second % 60;
				if (minute >= 60) {
					hourNotAlready = true;
					hour = this.minute / 60;
					this.minute = this.minute % 60;
					if (hour > 24) {
						dayNotAlready = true;
						day = this.hour / 24;
						this.hour = this.hour % 24;
					}
				}
			}
		}
		// Debug print to stdout of the four fields joined with no separators.
		System.out.println("初始格式化后——>" + day + "" + hour + "" + minute + ""
				+ this.second + "");
	}

	/**
	 * 重置计时数据
	 */
	private void resetData() {
		day = 0;
		hour = 0;
		minute = 0;
		second = 0;
		dayNotAlready = false;
		hourNotAlready = false;
		minuteNotAlready = false;
		secondNotAlready = false;
	}

	/**
	 * 开始倒计时
	 */
	public void startCount(final View v, final Context context,
			final String foreStr, final String backStr) {
		// A unit's flag is cleared only when that unit and every higher unit have reached zero.
		// The cleared seconds flag is what go checks to end the countdown.
		if (secondNotAlready) {
			if (second > 0) {
				second--;
				if (second == 0 && minuteNotAlready == false) {
					secondNotAlready = false;
				}
			} else if (minuteNotAlready) {
				if (minute > 0) {
					minute--;
					// Borrowing one minute refills the seconds to 59. The hour and day branches
					// below refill the lower units the same way.
					second = 59;
					if (minute == 0 && hourNotAlready == false) {
						minuteNotAlready = false;
					}
				} else if (hourNotAlready) {
					if (hour > 0) {
						hour--;
						minute = 59;
						second = 59;
						if (hour == 0 && dayNotAlready == false) {
							hourNotAlready = false;
						}
					} else if (dayNotAlready) {
						day--;
						hour = 23;
						minute = 59;
						second = 59;
						if (day == 0) {
							dayNotAlready = false;
						}
					}
				}
			}
		}
		((BaseAty) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((TextView) v).setText(foreStr + day + "" + hour + ""
						+ minute + "" + second + "" + backStr);
			}
		});
	}

	/**
	 * 倒计时结束刷新
	 * 使用全局Timer注意Activity需要在onDestroy()时(pause时)结束Timer!!!
	 */
	public interface CountDownFinishedToRefreshListener {
		/**
		 * 倒计时结束并刷新
		 */
		void countDownFinished();
	}
}
