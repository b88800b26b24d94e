package com.renrinex.ifastscroll;

/**
 * Provides the section title for a given position.
 **/
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
