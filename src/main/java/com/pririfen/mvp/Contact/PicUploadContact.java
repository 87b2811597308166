/*
 * Pairs a view that receives one PicBean with a presenter whose uploadPic call takes a parameter
 * map and returns nothing.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.PicBean;
import com.pririfen.mvp.base.BasePresenter;

import java.util.Map;

public class PicUploadContact {
    public interface PicUploadContactView{
        void setPicData(PicBean bean);
    }

    public interface PicUploadContactPresenter extends BasePresenter {
        void uploadPic(Map<String, Object> map);
    }
}
