package com.renrinex.pmc.model;

/**
 * Reply of GetDataBaseDownloadURL: the URL of the database zip.
 */
public class DatabaseURL {
    private String URL;

    public String getURL() {
        return URL;
    }
}
