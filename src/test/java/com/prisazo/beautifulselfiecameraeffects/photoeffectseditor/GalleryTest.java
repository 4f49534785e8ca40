package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.streams.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	/** Clicks Gallery on a started dashboard and picks uri in the chooser; returns the dashboard. */
	private static dashb pick(String uri) {
		MediaStoreProvider.register();
		ActivityController<dashb> controller = Start.launch();
		controller.get()._btngallery.getObject().performClick();
		Intent chooser = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		// The chooser's EXTRA_INTENT carries the actual pick request.
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// There is no pause and resume around the result here; Start.idle runs the callback that
		// BA posted.
		shadowOf(controller.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
		Start.idle();
		return controller.get();
	}

	@Test
	public void pickedPictureIsEditedAndShown() throws Exception {
		// Must be set before pick, because the media store query made while handling the result
		// reads this static path.
		MediaStoreProvider.picturePath = File.Combine(File.getDirRootExternal(), "picked.jpg");
		Start.writeJpeg(MediaStoreProvider.picturePath);
		dashb activity = pick("content://media/external/images/media/7");
		assertTrue(new java.io.File(File.getDirRootExternal(), dashb._final_pic + ".jpg").isFile());
		Start.assertPhotoShown(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void unresolvableUriShowsToastAndOpensNothing() {
		// No provider is registered for authority "nobody", so the Uri cannot be resolved.
		dashb activity = pick("content://nobody/images/7");
		assertNotNull(ShadowToast.getLatestToast());
		// Nothing was started after the chooser.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
	}
}
