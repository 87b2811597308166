package com.pririfen.bean;

/**
 * The newest version the server offers.
 */
public class VersionInfo {

    private String new_version;

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }
}
