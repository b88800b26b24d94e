/*
 * Interface that supplies an ArrayList of integers through getValidationData.
 */
package com.renrinex.pmc.interfaces;

import java.util.ArrayList;

public interface GetTableDataInterface {
    ArrayList<Integer> getValidationData();
}
