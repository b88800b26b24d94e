package com.renrinex.pmc.model;

import java.io.Serializable;

/**
 * This class is an user model class which contains role details.
 */
public class UserRoleMapping implements Serializable {
	/**
	 * This class implements Serializable without an explicit serialVersionUID. The default one is
	 * computed from the class structure and changes whenever fields or methods change.
	 */
	private int RoleId;
	private int FunctionId;

	public int getRoleId() {
		return RoleId;
	}

	public void setRoleId(int roleId) {
		RoleId = roleId;
	}

	public int getFunctionId() {
		return FunctionId;
	}

	public void setFunctionId(int functionId) {
		FunctionId = functionId;
	}

}
