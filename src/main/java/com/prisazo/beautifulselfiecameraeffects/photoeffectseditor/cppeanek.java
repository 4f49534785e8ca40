package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

/** Code module: dashb sets its service mode. */
public class cppeanek {
public static int _servicemode = 0;
}
