/*
 * Callback that receives the int tag identifying a tapped view.
 */
package com.renrinex.pmc.interfaces;

public interface OnTapListener {

	void onTapView(int TAG_ID);
}
