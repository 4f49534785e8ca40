/*
 * Static helpers that turn named theme entries into colours, paint a view with one colour or a
 * top-to-bottom two-colour gradient, and build and open the app's market link. Every colour comes
 * from dashb._rsv in the "theme" section and is parsed by Color.parseColor. _process_globals must
 * run first, as main.initializeProcessGlobals does, so that _packagemanager exists.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

/** The theme helper: colours from the "theme" section of the setting asset, and the app's store link. */
public class themehelper {
public static PackageManagerWrapper _packagemanager = null;

public static String  _process_globals() throws Exception{
_packagemanager = new PackageManagerWrapper();
return "";
}
public static String  _get_packagen(BA _ba) throws Exception{
return _ba.context.getPackageName();
}
public static int  _getthemecolor(BA _ba,String _name) throws Exception{
// A value that is not a colour string makes parseColor throw IllegalArgumentException, which
// propagates to the caller.
return Color.parseColor(dashb._rsv(_name,"theme"));
}
public static String  _applytheme(BA _ba,ConcreteViewWrapper _view,String _top,String _bottom) throws Exception{
// Replaces the view's current background. _top gives the colour at the top edge and _bottom the
// colour at the bottom edge.
_view.getObject().setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{_getthemecolor(_ba,_top),_getthemecolor(_ba,_bottom)}));
return "";
}
public static String  _applybackground(BA _ba,String _name,ConcreteViewWrapper _view) throws Exception{
_view.setColor(_getthemecolor(_ba,_name));
return "";
}
public static String  _getstorelink(BA _ba) throws Exception{
return "market://details?id="+_get_packagen(_ba);
}
public static String  _openstorelink(BA _ba,String _link) throws Exception{
Common.StartActivity(_ba,new Intent(Intent.ACTION_VIEW,Uri.parse(_link)));
return "";
}
}
