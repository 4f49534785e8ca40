package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app (its launcher, dashb) in Robolectric and prints each view on screen: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Starts dashb as a new process does, and runs the main looper until its layout is built. */
	static ActivityController<dashb> launch() {
		dashb.isFirst = true;
		ActivityController<dashb> controller = Robolectric.buildActivity(dashb.class).setup();
		idle();
		return controller;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		print(launch().get().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text + " [" + at[0] + "," + at[1] + "][" + (at[0] + view.getWidth()) + "," + (at[1] + view.getHeight()) + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
