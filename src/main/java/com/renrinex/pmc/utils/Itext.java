/*
 * A TextView whose three constructors each call init after the superclass, so Gotham-Book.ttf from
 * assets replaces any typeface set in XML.
 */
package com.renrinex.pmc.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Itext extends TextView {
 
	 
	public Itext(Context context) {
		super(context);
		init();
	}
	
	public Itext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public Itext(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		// The font is loaded anew for every instance.
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Gotham-Book.ttf");
		setTypeface(tf);
	}
}
