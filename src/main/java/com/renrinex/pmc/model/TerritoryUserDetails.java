package com.renrinex.pmc.model;

import java.util.ArrayList;

/**
 * This class is an user model class which contains territory user details.
 */
public class TerritoryUserDetails {
	/**
	 * The list is never created here, so the getter returns null until setTerritoryUsers is
	 * called. After that it returns that same list.
	 */
	private ArrayList<TerritoryUser> territoryUsers;

	public ArrayList<TerritoryUser> getTerritoryUsers() {
		return territoryUsers;
	}

	public void setTerritoryUsers(ArrayList<TerritoryUser> territoryUsers) {
		this.territoryUsers = territoryUsers;
	}

}
