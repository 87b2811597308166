/*
 * Wraps one reference string; Topic holds an array of these, parsed from the objects under its
 * refDetail key.
 */
package com.pririfen.bean;

/**
 * A reference of a question.
 */
public class RefDetail {

    private String refDetail;

    public String getRefDetail() {
        return refDetail;
    }

    public void setRefDetail(String refDetail) {
        this.refDetail = refDetail;
    }
}
