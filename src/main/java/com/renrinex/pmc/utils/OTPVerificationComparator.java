/*
 * Orders dashboard models by field3, ignoring case; when either field3 is null the pair counts as
 * equal.
 */
package com.renrinex.pmc.utils;

import com.renrinex.pmc.model.DashboardListModel;

import java.util.Comparator;

public class OTPVerificationComparator implements Comparator<DashboardListModel>
{
	@Override
	public int compare(DashboardListModel o1, DashboardListModel o2)
	{
		if(o1.getField3()!=null && o2.getField3()!=null)
		{
			return o1.getField3().compareToIgnoreCase(o2.getField3());
		}else {
			return 0;
		}
	}
}
