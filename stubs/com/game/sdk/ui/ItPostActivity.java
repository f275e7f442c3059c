// Stand-in for the game SDK's screen that posts the order to the pay server; it makes no payment.
package com.game.sdk.ui;

import android.app.Activity;

public class ItPostActivity extends Activity {
}
