// Replacement for B4A's LayoutBuilder: loads a layout file (asset <name>.bal, JSON of its views in dip for a
// 320x480 page), runs the layout's designer script and binds each view to the module's field _<name>.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** AutoScale: position, size and text size grow with the page, at the rate set, against a 320x480 dip page. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			View page = (View) view.getParent();
			double scale = 1 + scaleRate * ((page.getWidth() + page.getHeight()) / (800 * Common.Density) - 1);
			BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getLayoutParams();
			view.setLayoutParams(new BALayout.LayoutParams((int) (lp.left * scale), (int) (lp.top * scale),
					(int) (lp.width * scale), (int) (lp.height * scale)));
			if (view instanceof TextView)
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * scale));
		}
	}

	private static int dip(Map.MyMap view, String key) {
		return Common.DipToCurrent(((Number) view.get(key)).intValue());
	}

	public static void loadLayout(String name, BA ba) throws Exception {
		JSONParser parser = new JSONParser();
		// The layout is parsed as JSON text here, unlike B4A, whose .bal layout files are in a
		// binary format that this parser would reject.
		parser.Initialize(File.ReadString(File.getDirAssets(), name + ".bal"));
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (java.util.Map.Entry<Object, Object> e : parser.NextObject().getObject().entrySet()) {
			String viewName = (String) e.getKey();
			Map.MyMap view = (Map.MyMap) e.getValue();
			ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + view.get("type") + "Wrapper").getDeclaredConstructor().newInstance();
			vw.Initialize(ba, viewName);
			ba.vg.addView(vw.getObject(), new BALayout.LayoutParams(dip(view, "left"), dip(view, "top"), dip(view, "width"), dip(view, "height")));
			views.put(viewName, new ViewWrapperAndAnchor(vw));
			ba.activity.getClass().getField("_" + viewName).set(ba.activity, vw);
		}
		// Only LS_general runs here, while B4A also runs the part of the designer script written
		// for the layout variant that matches the screen.
		Class.forName(BA.packageName + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), Common.Density);
	}
}
