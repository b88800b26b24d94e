package com.renrinex.pmc.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListviewFillToParent {

	/**
	 * 
	 * Sets ListView height dynamically based on the height of the items.		
	 * 
	 * @param listView - ListView instance 	to be of fill parent height in all possible conditions
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		
		ListAdapter listAdapter = listView.getAdapter();
		
		if (listAdapter == null) {
			
			return;
		}
		
		int totalViewHeight = 0;
		
		for (int i = 0; i < listAdapter.getCount(); i++){
			
			View listItem = listAdapter.getView(i, null, listView);
			
			// A spec of 0 is UNSPECIFIED, so each row reports its natural height whatever the list
			// width.
			listItem.measure(0, 0);
			
			totalViewHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		
		// Dividers sit only between rows: 3 rows of 50px with 2px dividers give 150 + 2*2 = 154.
		params.height = totalViewHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		
		listView.setLayoutParams(params);
	}
	
	private ListviewFillToParent(){
		
	}
}
