/*
 * Holds one function entry for a user: a function id, a name, a navigation URL and a Pdafunction
 * string.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains user function details.
 */
public class UserFunctions {
	
	/**
	 * Its accessors use the lower-case form Pdafunction, matching the field name.
	 */
	private String Pdafunction;
	private String functionName;
	/**
	 * An int, so an unset id reads as 0.
	 */
	private int functionId;
	/**
	 * Stored as given; the URL is never parsed or checked here.
	 */
	private String navigationUrl;

	public String getNavigationUrl() {
		return navigationUrl;
	}

	public void setNavigationUrl(String navigationUrl) {
		this.navigationUrl = navigationUrl;
	}

	public String getPdafunction() {
		return Pdafunction;
	}

	public void setPdafunction(String pdafunction) {
		Pdafunction = pdafunction;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

}
