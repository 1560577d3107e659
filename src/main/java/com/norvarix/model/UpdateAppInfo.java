/*
 * Holds the update record for reading only: both fields have getters and no setters, so an unset
 * record reports version 0 and a null updateUrl.
 */
package com.norvarix.model;

/**
 * The version record the market endpoint answers with, parsed from its JSON fields "version" (the
 * newest version code) and "updateUrl" (where that version is found).
 */
public class UpdateAppInfo {

    private int version;
    private String updateUrl;

    public int getVersion() {
        return version;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
