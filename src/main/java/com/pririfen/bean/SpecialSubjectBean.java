/*
 * Holds one entry of the getSpecialSubjectList reply: a numeric id, a title and a picture string.
 * Gson fills them from keys of the same names.
 */
package com.pririfen.bean;

/**
 * A special subject of the home page.
 */
public class SpecialSubjectBean {

    private int id;
    private String title;
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
