package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

/** Only the type of a field of dashb. */
public class addvieactiv {
}
