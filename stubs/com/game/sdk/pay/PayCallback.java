// Stand-in for the game SDK's pay callback.
package com.game.sdk.pay;

public interface PayCallback {

	void onPaySuccess(String orderId, float amount);

	void onPayFail(String orderId, float amount, boolean flag, String msg);
}
