package brararex.uccalc.calculatorpubg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class SplashScreenActivity extends Activity {

	private SplashHandler mHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A Handler built with no Looper is bound to this thread's looper, so handleMessage runs
		// on the UI thread about 4000 ms later.
		mHandler = new SplashHandler();
		 setContentView(R.layout.activity_splash_screen);
		// Create the Message
		Message msg = new Message();
		// Set the what field of the message
		msg.what = 0;
		// Send the message using the handler
		mHandler.sendMessageDelayed(msg, 4000);
	}

	@Override
	public void onDestroy() {
		// Back during the splash destroys it; drop the message so the next screen does not open.
		mHandler.removeMessages(0);
		super.onDestroy();
	}

	private class SplashHandler extends Handler {

		// handleMessage method
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			// Create an Intent to open the UCCalculatorActivity class
			Intent i = new Intent();
			i.setClass(SplashScreenActivity.this, UCCalculatorActivity.class);

			// Start the UCCalculatorActivity class
			startActivity(i);
			// Finishing keeps the splash screen off the back stack.
			finish();
		}
	}
}
