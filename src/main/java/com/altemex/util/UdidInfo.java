package com.altemex.util;

/**
 * A stored UDID with its timestamp and the name of the store it came from.
 */
public class UdidInfo {
    private String name;
    private String udid;
    private String timestamp;

    public void setName(String name) {
        this.name = name;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
