package com.renrinex.pmc.fo;

/**
 * Visit form of an activity assigned to a farmer (segment 1) or a retailer (segment 2), opened from
 * the to-do and village lists and from DisclaimerActivity. UserFormActivity is that form: it reads
 * the extras these callers put (farmer id, village id, activity id, SEGMENTID, ACTIVITYNAME,
 * AssignmentId, ActivityAssignmentId).
 */
public class FarmerFormActivity extends UserFormActivity {
}
