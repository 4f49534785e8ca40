/*
 * Checks the dashboard after launch: title text and colour, background colour, button sizes and
 * placement, the ad app id, and the service started with exit mode off. Separately, it checks how
 * the LS_mcore designer script scales one view on a 960x1600 page at density 2.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.Button;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.designerscripts.LS_mcore;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	@Test
	public void dashboardOpens() {
		dashb activity = Start.launch().get();
		assertEquals("Photo Editor", activity._lbltitle.getObject().getText().toString());
		assertEquals(Color.YELLOW, activity._lbltitle.getObject().getCurrentTextColor());
		assertEquals(0xFF283593, ((ColorDrawable) activity._activity.getObject().getBackground()).getColor());
		// Half the width each, heights from the images' proportions (200x100 and 200x120), at the bottom.
		assertEquals(160, activity._btncamera.getObject().getWidth());
		assertEquals(80, activity._btncamera.getObject().getHeight());
		assertEquals(160, activity._btngallery.getObject().getLeft());
		assertEquals(96, activity._btngallery.getObject().getHeight());
		// With height 96, the gallery button spans 374 to 470.
		assertEquals(470, activity._btngallery.getObject().getBottom());
		assertEquals("placeholder-appid", dashb._adtoapp_appid);
		Intent service = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(cpstartneak.class.getName(), service.getComponent().getClassName());
		assertEquals(false, cpstartneak._exitmode);
	}

	@Test
	public void designerScriptScalesWithThePage() {
		// Sets the static Common.Density, so DipToCurrent doubles dips.
		BALayout.setDeviceScale(2);
		BALayout page = new BALayout(RuntimeEnvironment.getApplication());
		page.layout(0, 0, 960, 1600);
		Button button = new Button(RuntimeEnvironment.getApplication());
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		page.addView(button, new BALayout.LayoutParams(10, 20, 100, 50));
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		views.put("button", new LayoutBuilder.ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), button)));
		// The arguments are the page width, page height and device scale.
		LS_mcore.LS_general(views, 960, 1600, 2);
		// (960 + 1600) / (800 * 2) = 1.6, so the scale is 1 + 0.3 * 0.6 = 1.18.
		BALayout.LayoutParams lp = (BALayout.LayoutParams) button.getLayoutParams();
		// Each value is multiplied by 1.18 and truncated, not rounded: 10 gives 11 (from 11.8), 20
		// gives 23 (23.6), 100 gives 118 and 50 gives 59. Text size keeps its fraction: 20 gives
		// 23.6.
		assertEquals(11, lp.left);
		assertEquals(23, lp.top);
		assertEquals(118, lp.width);
		assertEquals(59, lp.height);
		assertEquals(23.6f, button.getTextSize(), 0.01f);
	}
}
