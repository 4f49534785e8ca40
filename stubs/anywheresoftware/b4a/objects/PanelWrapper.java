// Replacement for B4A's PanelWrapper: a panel is a BALayout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected View newView(Context context) {
		return new BALayout(context);
	}
}
