/*
 * Drives the splash and calculator activities under Robolectric through their own views. open
 * waits out the splash and builds the calculator from the intent the splash recorded, storing it
 * in the calculator field that the enter, tap, text and dismissValueAlert helpers then work on.
 * Each test but the splash timing test calls open first. It then either types into the source
 * field, clicks list rows and reads the destination fields, or clicks menu views and reads the
 * intents recorded by the activity's shadow. Expected prices are the typed value times a rate,
 * computed as doubles and compared as strings.
 */
package brararex.uccalc.calculatorpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UCCalculatorTest {

	/**
	 * Set by open; every helper but dismissValueAlert reads it, so open must run before them.
	 */
	private Activity calculator;

	@Test
	public void splashStartsTheCalculatorAfter4000ms() {
		// create() alone, so that the clock stands where onCreate posted the splash's message
		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		assertEquals("UC Calculator", ((TextView) content.getChildAt(0)).getText().toString());
		// At 3999 ms no activity has been started yet, and one more millisecond brings the clock
		// to 4000 ms, so the start is expected at exactly that delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(UCCalculatorActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void calculatorOpensOnTheCalculatorPanelWithBothLists() {
		open();
		assertEquals(View.VISIBLE, calculator.findViewById(R.id.linear_main1).getVisibility());
		assertEquals(View.GONE, calculator.findViewById(R.id.linear_main2).getVisibility());
		assertEquals("uc", Launcher.items(calculator, R.id.list_source));
		assertEquals("usd rp yen euro aud ringgit rupee", Launcher.items(calculator, R.id.list_desti));
	}

	@Test
	public void tappingADestinationConvertsTheValue() {
		open();
		enter("100");
		// A source row has to be tapped before a destination gives a price, as the test with the
		// destination tapped first shows.
		tap(R.id.list_source, 0);
		tap(R.id.list_desti, 1);
		assertEquals("rp", text(R.id.desti_unit_name));
		// Position 1 is rp at rate 200, so 100 × 200 gives the double 20000.0.
		assertEquals("20000.0", text(R.id.edit_desti_weight));
	}

	@Test
	public void tappingTheSourceConvertsANewValue() {
		open();
		enter("100");
		tap(R.id.list_source, 0);
		tap(R.id.list_desti, 3);
		enter("50");
		tap(R.id.list_source, 0);
		// Building the expected string from the same double product keeps the assertion
		// independent of how 50 × 0.012 rounds.
		assertEquals(String.valueOf(50 * 0.012), text(R.id.edit_desti_weight));
		// "." is no number: a source tap is expected to leave the last price, and a destination
		// tap to clear it.
		enter(".");
		tap(R.id.list_source, 0);
		assertEquals(String.valueOf(50 * 0.012), text(R.id.edit_desti_weight));
		tap(R.id.list_desti, 3);
		assertEquals("", text(R.id.edit_desti_weight));
	}

	@Test
	public void anEmptyValueAsksForOneOnEitherList() {
		open();
		// With the value field still empty, the tap is expected to show the value alert and give
		// no price.
		tap(R.id.list_source, 0);
		dismissValueAlert();
		enter("100");
		tap(R.id.list_desti, 1);
		// Clearing the field after a converted price: the destination tap still updates the unit
		// name to yen but leaves the price empty and raises the alert.
		enter("");
		tap(R.id.list_desti, 2);
		dismissValueAlert();
		assertEquals("yen", text(R.id.desti_unit_name));
		assertEquals("", text(R.id.edit_desti_weight));
	}

	@Test
	public void aboutPanelShowsTheNoteAndBackReturns() {
		open();
		calculator.findViewById(R.id.about_us).performClick();
		assertEquals(View.GONE, calculator.findViewById(R.id.linear_main1).getVisibility());
		assertEquals(View.VISIBLE, calculator.findViewById(R.id.linear_main2).getVisibility());
		// The about text is read from the WebView's last loadDataWithBaseURL call.
		String page = shadowOf((WebView) calculator.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("UC Calculator is only to help gamer in calculating cost of the uc."));
		assertTrue(page.contains("<p align='center'>About Us</p>"));
		assertTrue(page.contains("Contact \ufffd: contact@mail.example"));
		calculator.findViewById(R.id.backbtn).performClick();
		assertEquals(View.VISIBLE, calculator.findViewById(R.id.linear_main1).getVisibility());
		assertEquals(View.GONE, calculator.findViewById(R.id.linear_main2).getVisibility());
	}

	@Test
	public void rateShareAndMoreHandOnTheirIntents() {
		open();
		calculator.findViewById(R.id.rate).performClick();
		Intent rate = shadowOf(calculator).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=brararex.uccalc.calculatorpubg", rate.getDataString());
		calculator.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(calculator).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share App", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("UC Calculator for PUBG", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.example.uccalc",
				share.getStringExtra(Intent.EXTRA_TEXT));
		calculator.findViewById(R.id.more).performClick();
		Intent more = shadowOf(calculator).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:Sample Studio", more.getDataString());
		// with no app-store app installed, neither market link is handled and nothing opens
		shadowOf(calculator.getApplication()).checkActivities(true);
		calculator.findViewById(R.id.rate).performClick();
		calculator.findViewById(R.id.more).performClick();
		// Nothing is recorded for either click, so the rate and more clicks start nothing when no
		// activity can handle the market intent.
		assertNull(shadowOf(calculator).getNextStartedActivity());
	}

	@Test
	public void backKeyFinishesTheCalculator() {
		open();
		calculator.onBackPressed();
		assertTrue(calculator.isFinishing());
	}

	@Test
	public void eachCurrencyHasItsRate() {
		open();
		// Rates are listed in destination-list order, usd through rupee, so rates[i] goes with row
		// i.
		double[] rates = {0.014, 200, 1.52, 0.012, 0.020, 0.058, 0.97};
		enter("10");
		tap(R.id.list_source, 0);
		for (int i = 0; i < rates.length; i++) {
			tap(R.id.list_desti, i);
			assertEquals(String.valueOf(10 * rates[i]), text(R.id.edit_desti_weight));
		}
	}

	@Test
	public void aDestinationTappedBeforeTheSourceShowsNoPrice() {
		open();
		enter("100");
		// Without a source tap first, only the unit name changes and the price stays empty.
		tap(R.id.list_desti, 0);
		assertEquals("usd", text(R.id.desti_unit_name));
		assertEquals("", text(R.id.edit_desti_weight));
	}

	/** Starts the app from its launcher activity, as Android does, and waits out the splash. */
	private void open() {
		// setup() is used here, unlike in the timing test, because only the intent recorded after
		// 4000 ms is needed.
		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		calculator = Robolectric.buildActivity(UCCalculatorActivity.class, next).setup().get();
	}

	private void enter(String value) {
		((EditText) calculator.findViewById(R.id.edit_source_weight)).setText(value);
	}

	private void tap(int listId, int position) {
		ListView list = (ListView) calculator.findViewById(listId);
		// A fresh row view is built with no view to reuse, and the position is passed as the row
		// id too.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private String text(int id) {
		return ((TextView) calculator.findViewById(id)).getText().toString();
	}

	private void dismissValueAlert() {
		// Returns the most recently created alert dialog, so the alert must come from the tap just
		// before.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Please Enter your Value..", shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the dismissal posted by the button click run before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
	}
}
