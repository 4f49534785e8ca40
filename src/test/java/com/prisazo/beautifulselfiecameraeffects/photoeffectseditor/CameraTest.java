/*
 * Drives the Camera button from end to end. The dashboard must start ACTION_IMAGE_CAPTURE with an
 * EXTRA_OUTPUT file Uri, and the test writes a 12x8 JPEG there as a camera app would. The result
 * is delivered between pause and resume, and the callback that BA posts runs after resume. On
 * success the picture is saved under a timestamp name and the photo screen opens; on cancel only a
 * toast appears.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/** Clicks Camera on a started dashboard and answers as the camera app; returns the dashboard. */
	private static dashb takePicture(int resultCode) throws Exception {
		// Registers the fake media store under authority "media" before the dashboard starts using
		// it.
		MediaStoreProvider.register();
		ActivityController<dashb> controller = Start.launch();
		controller.get()._btncamera.getObject().performClick();
		Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The output Uri is a file Uri, so getPath gives a filesystem path.
		Start.writeJpeg(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		controller.pause();
		// The result arrives while the dashboard is paused, as when the camera app covers it.
		shadowOf(controller.get()).receiveResult(capture, resultCode, null);
		controller.resume();
		// Runs the result callback that BA posted to the main handler.
		Start.idle();
		return controller.get();
	}

	@Test
	public void pictureIsEditedAndShown() throws Exception {
		dashb activity = takePicture(Activity.RESULT_OK);
		// The name is four digits followed by five underscore-separated parts of one or two digits
		// each, so the parts are not zero-padded.
		assertTrue(dashb._final_pic.matches("\\d{4}_\\d{1,2}_\\d{1,2}_\\d{1,2}_\\d{1,2}_\\d{1,2}"));
		assertTrue(new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(), dashb._final_pic + ".jpg").isFile());
		Start.assertPhotoShown(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void cancelledCameraShowsToastAndOpensNothing() throws Exception {
		dashb activity = takePicture(Activity.RESULT_CANCELED);
		assertNotNull(ShadowToast.getLatestToast());
		// Nothing was started after the camera.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
	}
}
