/*
 * Generic callback that maps an item to the title of the section it belongs to.
 */
package com.renrinex.pmc.adapter;

public interface Sectionizer<T> {
	String getSectionTitleForItem(T section);
}
