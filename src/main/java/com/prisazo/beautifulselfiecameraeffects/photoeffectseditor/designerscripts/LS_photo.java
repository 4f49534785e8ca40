/*
 * Runs this layout's general designer script, setting a scale rate of 0.3 and then scaling every
 * view in the passed map by it.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.designerscripts;

public class LS_photo
{
    public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int Width, int Height, float Scale)
    {
        // This order is needed because scaleAll uses the scale rate that is current when it is
        // called.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        return;
    }
}
