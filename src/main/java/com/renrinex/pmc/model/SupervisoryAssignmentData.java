package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains assignment details.
 */
public class SupervisoryAssignmentData {

	/**
	 * radius is a boxed Double and stays null until it is set. Unboxing an unset value into a
	 * double throws NullPointerException.
	 */
	private Double radius;
	private String activityassignmentid;

	public String getActivityassignmentid() {
		return activityassignmentid;
	}

	public void setActivityassignmentid(String activityassignmentid) {
		this.activityassignmentid = activityassignmentid;
	}

	public Double getRadius() {
		return radius;
	}

	public void setRadius(Double radius) {
		this.radius = radius;
	}

}
