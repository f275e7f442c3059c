/*
 * Hands a server-issued payment token to ItPostActivity and turns that activity's result into
 * success or failure callbacks. startPay must run first, since it saves the amount, callback and
 * order id that onActivityResult later reports. Payment only launches when a package named
 * com.tencent.mm is installed and the token has at least two comma-separated parts.
 */
package com.game.sdk.plugin.palmf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.game.sdk.pay.PayCallback;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.domain.PayResultBean;
import com.game.sdk.log.SdkLog;
import com.game.sdk.plugin.IHuoPay;
import com.game.sdk.ui.ItPostActivity;

import java.util.List;

public class PalmfImpl extends IHuoPay {

	private Activity activity;
	private float amount;
	private PayCallback payCallback;
	private String orderId;// 唯一标识订单号
	/**
	 * Passed unchanged into every failure callback.
	 */
	private boolean resultFlag = true;
	AsyncTask<String, Integer, String> asyncTask;

	@Override
	@NotProguard
	public void startPay(Activity activity, PayCallback callback,
			float amount, PayResultBean payResultBean) {
		this.activity = activity;
		this.amount = amount;
		payCallback = callback;
		orderId = payResultBean.getOrder_id();
		// Set before the install check, which reads the package manager from it.
		context=activity;
		if (!isWeixinInstalled(context)) {
			Toast.makeText(activity, "请安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, ItPostActivity.class);
		// token format: "<url>,<orderInfo>"
		String[] params = payResultBean.getToken().split(",");
		if (params.length < 2) {
			Toast.makeText(activity, "请检查传入的参数", Toast.LENGTH_SHORT).show();
		} else {
		intent.putExtra("postData",
				"orderInfo="+params[1]);
		intent.putExtra("returnUrl", "");
		intent.putExtra("url", params[0]);
		activity.startActivityForResult(intent,200);
		}
	}

	public static boolean isWeixinInstalled(Context context) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> info = pm.getInstalledPackages(0);
		if (info == null)
			return false;
		// Scans every installed package with flags 0 and stops at the first name match.
		for (int i = 0; i < info.size(); i++) {
			if (info.get(i).packageName.equals("com.tencent.mm")){
				return true;
			}
		}
		return false;
	}
	private Context context;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	Log.e("TAG = ", "resultCode="+resultCode+" data="+data);
    	// Only the result code is checked, not the request code; respCode arrives as a string
    	// extra and is parsed to an int, where 0 and 1 both mean cancelled and only 2 is success.
    	if(resultCode == 200){
    		SdkLog.e("TAG = ", "微信支付结果码:"+data.getExtras().getString("respCode"));
    		switch (Integer.parseInt(data.getExtras().getString("respCode"))) {
			case 0:
				payCallback.onPayFail(orderId, amount,resultFlag,"取消支付");
				break;
			case 1:
				payCallback.onPayFail(orderId, amount,resultFlag,"取消支付");
				break;
			case 2:
				payCallback.onPaySuccess(orderId, amount);
				break;
			case 3:
				payCallback.onPayFail(orderId, amount,resultFlag, "支付失败");
				break;
			case 4:
				payCallback.onPayFail(orderId, amount,resultFlag, "订单已关闭");
				break;
			case -1:
				payCallback.onPayFail(orderId, amount,resultFlag, "getResult()参数异常");
				break;
			case -2:
				payCallback.onPayFail(orderId, amount,resultFlag, "请安装微信");
				break;
			}

    	}else{
    		// Any result code other than 200 reports a plain payment failure.
    		payCallback.onPayFail(orderId, amount,resultFlag, "支付失败");
    	}
    }
}
