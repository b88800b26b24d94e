/*
 * Callback that reports completion through a single boolean argument.
 */
package com.renrinex.pmc.interfaces;

public interface IsCompleteListener {
	void isComplete(boolean done);
}
