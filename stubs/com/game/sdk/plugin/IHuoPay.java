// Stand-in for the game SDK's base class of pay plug-ins.
package com.game.sdk.plugin;

import android.app.Activity;
import android.content.Intent;

import com.game.sdk.domain.PayResultBean;
import com.game.sdk.pay.PayCallback;

public abstract class IHuoPay {

	public abstract void startPay(Activity activity, PayCallback callback,
			float amount, PayResultBean payResultBean);

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
