/*
 * Orders dashboard models by the first data entry, ignoring case; an empty data list throws.
 */
package com.renrinex.pmc.utils;

import com.renrinex.pmc.model.DashboardListModel;

import java.util.Comparator;

public class NameComparator implements Comparator<DashboardListModel>
{
	@Override
	public int compare(DashboardListModel o1, DashboardListModel o2) 
	{
		return o1.getData().get(0).compareToIgnoreCase(o2.getData().get(0));
	}
}
