package com.renrinex.pmc.common;

/**
 * Shared constant values used while building query strings.
 */
public class Constants {

    /**
     * Start value of a query string before it is assigned.
     */
    public static final String EMPTY_String = "";
}
