package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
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

	/** A 12x8 JPEG, as a camera app or the media store would leave it. */
	static void writeJpeg(String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Opens the photo screen that dashb started and checks that it shows the 12x8 picture. */
	static void assertPhotoShown(Intent started) {
		assertEquals(photo.class.getName(), started.getComponent().getClassName());
		photo screen = Robolectric.buildActivity(photo.class, started).setup().get();
		idle();
		Bitmap shown = ((BitmapDrawable) screen._imgphoto.getObject().getDrawable()).getBitmap();
		assertEquals(12, shown.getWidth());
		assertEquals(8, shown.getHeight());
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
