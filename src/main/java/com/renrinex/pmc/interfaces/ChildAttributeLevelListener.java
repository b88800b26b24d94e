/*
 * Callback that receives a checked position, an add-or-delete flag, a level and a tab number
 * string.
 */
package com.renrinex.pmc.interfaces;

public interface ChildAttributeLevelListener {
     void addOrDeleteTab(int checkedPos, int flagAddOrDelete, int level, String tabnumber);
}
