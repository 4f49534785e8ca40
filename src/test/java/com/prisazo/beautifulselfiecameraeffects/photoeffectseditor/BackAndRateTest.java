/*
 * Covers two dashboard behaviours. Back starts cpstartneak with _exitmode set and finishes the
 * activity. The rate prompt run by dashb._onstart_rate opens the store link on the positive answer
 * and writes conf.txt, after which a second call shows no prompt. Msgbox.showModal loops over
 * main-thread messages until the dialog closes, so each answer is posted to the main looper before
 * the call that shows the dialog.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackAndRateTest {
	@Test
	public void backStartsTheServiceInExitModeAndFinishes() {
		dashb activity = Start.launch().get();
		// Drops the service start from launch, so the next service read is the one Back causes.
		shadowOf(activity.getApplication()).clearStartedServices();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Runs the work posted after the key event.
		Start.idle();
		assertEquals(cpstartneak.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
		assertTrue(cpstartneak._exitmode);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ratePromptOpensTheStoreOnlyUntilAnswered() throws Exception {
		dashb activity = Start.launch().get();
		// The prompt is modal: its loop dispatches this answer.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			// No negative button was set, so its view is GONE.
			assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		// Blocks in the modal loop until the posted click closes the dialog.
		dashb._onstart_rate();
		assertTrue(new java.io.File(activity.getFilesDir(), "conf.txt").exists());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
		// With conf.txt written, no prompt shows (one would be closed at once).
		new Handler(Looper.getMainLooper()).post(() -> ShadowDialog.getLatestDialog().dismiss());
		dashb._onstart_rate();
		// Only the first prompt was ever shown. A second prompt would be dismissed by the posted
		// runnable but would still make this count 2.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
