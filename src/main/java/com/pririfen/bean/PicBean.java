package com.pririfen.bean;

/**
 * The reply of an upload: the stored file's name.
 */
public class PicBean {

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
