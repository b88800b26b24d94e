/*
 * EditText whose every constructor loads Gotham-Book.ttf from the app's assets and sets it as the
 * typeface, so each instance shows that font.
 */
package com.renrinex.pmc.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class Iedit extends EditText {

	public Iedit(Context context) {
		super(context);
		init();
	}

	public Iedit(Context context, AttributeSet attr, int def) {
		super(context, attr, def);
		init();
	}

	public Iedit(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}

	/**
	 * Loads the font anew for each instance; createFromAsset throws if the asset is absent.
	 */
	private void init() {
		Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
				"Gotham-Book.ttf");
		setTypeface(typeface);
	}
}
