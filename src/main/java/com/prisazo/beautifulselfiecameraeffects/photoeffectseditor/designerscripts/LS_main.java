/*
 * Runs this layout's general designer script, setting a scale rate of 0.3 and then scaling every
 * view in the passed map by it.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.designerscripts;

public class LS_main
{
    public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int Width, int Height, float Scale)
    {
        // The rate must be set first, because scaleAll reads whatever rate is current.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        return;
    }
}
