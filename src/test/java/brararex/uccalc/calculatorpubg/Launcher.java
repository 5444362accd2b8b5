/*
 * Finds this app's launcher activity through the package manager and starts it, then prints the
 * activity's class and the text of its first content view. It then moves the main looper clock
 * 4000 ms so the splash's delayed start runs, starts the activity the splash asked for, and prints
 * the items of its source and destination lists. The items helper is also used by
 * UCCalculatorTest.
 */
package brararex.uccalc.calculatorpubg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the Android launcher's part under Robolectric, which stands in for Android here.
 * Run with mvn -q test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		// Limiting the query to this package makes get(0) this app's launcher entry; if no
		// activity matches, get(0) throws.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		// The resolved intent has no component yet, and start reads the class name from it, so the
		// name is set here.
		Activity splash = start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		System.out.println(splash.getClass().getSimpleName() + ": " + ((TextView) content.getChildAt(0)).getText());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		// The shadow only records the intent the splash passed to startActivity, so start has to
		// build that activity itself.
		Activity calculator = start(shadowOf(splash).getNextStartedActivity());
		System.out.println(calculator.getClass().getSimpleName() + ": " + items(calculator, R.id.list_source)
				+ " -> " + items(calculator, R.id.list_desti));
	}

	private static Activity start(Intent intent) throws Exception {
		// Throws ClassNotFoundException for an unknown name and ClassCastException for a class
		// that is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, post-create, resume and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String items(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// A space goes before every item but the first, so "uc" gives "uc", "usd" and "rp"
			// give "usd rp", and an empty list gives "".
			text.append(i == 0 ? "" : " ").append(list.getItemAtPosition(i));
		}
		return text.toString();
	}
}
