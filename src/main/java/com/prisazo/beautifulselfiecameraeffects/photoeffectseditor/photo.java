/*
 * Shows the picture the editor saved. Once the content view has a size, it loads the "photo"
 * designer layout and decodes the JPEG named by dashb._destination_folder and dashb._final_pic,
 * under external root storage, into _imgphoto. Both dashb fields must be set before this activity
 * starts.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Shows the picture the editor saved. */
public class photo extends Activity {
	public ImageViewWrapper _imgphoto = null;

	public static Class<?> getObject() {
		return photo.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final BALayout layout = new BALayout(this);
		setContentView(layout);
		// The layout is loaded once the page has its size.
		layout.post(() -> {
			try {
				// Passing null as processBA makes this BA its own owner for subs and events. It is
				// tied to this page's BALayout, so percent sizes are measured against the laid-out
				// page.
				BA activityBA = new BA(this, layout, null, BA.packageName, photo.class.getName());
				new ActivityWrapper(activityBA, "activity").LoadLayout("photo", activityBA);
				_imgphoto.setBitmap(Common.LoadBitmap(File.getDirRootExternal(), dashb._destination_folder + "/" + dashb._final_pic + ".jpg").getObject());
			} catch (Exception e) {
				// Runnable.run cannot throw checked exceptions, so layout or bitmap failures are
				// rethrown unchecked on the main thread.
				throw new RuntimeException(e);
			}
		});
	}
}
