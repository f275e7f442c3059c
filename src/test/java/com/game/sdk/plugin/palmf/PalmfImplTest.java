/*
 * Runs PalmfImpl through its IHuoPay face under Robolectric: startPay gets an order whose token
 * holds a URL and order data split by a comma, then onActivityResult gets the codes a post screen
 * would send back. The shadow package manager decides whether com.tencent.mm is installed, and
 * toasts, started activities and the heard text show which branch ran.
 */
package com.game.sdk.plugin.palmf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.game.sdk.domain.PayResultBean;
import com.game.sdk.pay.PayCallback;
import com.game.sdk.plugin.IHuoPay;
import com.game.sdk.ui.ItPostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PalmfImplTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final IHuoPay pay = new PalmfImpl();

	/**
	 * Callbacks append here in call order. A success adds the order id then the amount, so "o1"
	 * and 6 give "o16.0".
	 */
	private final StringBuilder heard = new StringBuilder();
	private final PayCallback callback = new PayCallback() {
		public void onPaySuccess(String orderId, float amount) {
			heard.append(orderId + amount);
		}

		public void onPayFail(String orderId, float amount, boolean flag, String msg) {
			heard.append(msg);
		}
	};

	private void startPay(String token) {
		PayResultBean bean = new PayResultBean();
		bean.setOrder_id("o1");
		bean.setToken(token);
		pay.startPay(activity, callback, 6, bean);
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	@Test
	public void startPay() {
		// The token is valid but no package is installed yet. The install toast is expected, so
		// the package check runs before the token check.
		startPay("http://pay,abc");
		assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		install("com.tencent.mm");
		// An empty part after the comma is rejected, and nothing is started.
		startPay("http://pay,");
		assertEquals("请检查传入的参数", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		startPay("http://pay,abc");
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(200, started.requestCode);
		Intent intent = started.intent;
		assertEquals(ItPostActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://pay", intent.getStringExtra("url"));
		assertEquals("orderInfo=abc", intent.getStringExtra("postData"));
		assertEquals("", intent.getStringExtra("returnUrl"));
	}

	@Test
	public void onActivityResult() {
		// No package is installed here, yet the expected text still holds "o1" and 6.0, so this
		// call's order and callback serve the later results.
		startPay("u,abc");
		pay.onActivityResult(200, 200, new Intent().putExtra("respCode", "2"));
		pay.onActivityResult(200, 200, new Intent().putExtra("respCode", "4"));
		pay.onActivityResult(200, Activity.RESULT_CANCELED, null);
		// Code "2" gives the success text, code "4" gives the order-closed text, and a cancel with
		// null data gives the pay-failed text.
		assertEquals("o16.0订单已关闭支付失败", heard.toString());
	}

	@Test
	public void isWeixinInstalled() {
		install("com.tencent.mm.lite");
		// Only the exact package name counts; a name that merely starts with it does not.
		assertFalse(PalmfImpl.isWeixinInstalled(activity));
	}
}
