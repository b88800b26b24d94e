package com.renrinex.pmc.model;

import java.util.List;

/**
 * Payload ("Data") of an assignment push message: the new activity assignment ids.
 */
public class NotificationResponseModel {
    private List<Integer> Assignments;

    public List<Integer> getAssignments() {
        return Assignments;
    }
}
