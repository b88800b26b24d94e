package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains status details.
 */
public class StatusTalMarObject {
	private String talukaname;
	private String marketname;

	/**
	 * The constructor sets nothing, so both names stay null until their setters are called.
	 */
	public StatusTalMarObject() {
	}

	public String getMarketname() {
		return marketname;
	}

	public void setMarketname(String marketname) {
		this.marketname = marketname;
	}

	public String getTalukaname() {
		return talukaname;
	}

	public void setTalukaname(String talukaname) {
		this.talukaname = talukaname;
	}

}
