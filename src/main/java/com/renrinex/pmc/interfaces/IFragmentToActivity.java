package com.renrinex.pmc.interfaces;

/**
 * Callbacks a fragment uses to reach its host activity, including toasts.
 */
public interface IFragmentToActivity {
	/**
	 * Communicate from fragment to activity
	 * */
	public void communicateToFragment();

	/**
	 * Communicate from fragment class to activity
	 * 
	 * @param message
	 *            : message to show
	 */
	public void showToast(String message);
}
