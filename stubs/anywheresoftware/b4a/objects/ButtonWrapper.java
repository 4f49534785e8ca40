// Replacement for B4A's ButtonWrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected View newView(Context context) {
		return new Button(context);
	}

	public void SetBackgroundImage(Bitmap image) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), image));
	}
}
