/*
 * Static selection state shared across the app: two string lists and a flag, all mutable and never
 * cleared here.
 */
package com.renrinex.pmc.common;

import java.util.ArrayList;
import java.util.List;

public class Items {
    public static List<String> selectedItems = new ArrayList<>();
    public static List<String> selectedItemIds = new ArrayList<>();
    public static boolean areItemsExist=false;
}
