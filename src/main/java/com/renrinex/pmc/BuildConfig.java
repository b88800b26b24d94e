package com.renrinex.pmc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.renrinex.pmcingene";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Ingene";
    public static final int VERSION_CODE = 19;
    public static final String VERSION_NAME = "2.0.2.1";
}
