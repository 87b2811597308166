/*
 * Uploads one image file as a multipart request and passes the returned PicBean to the view. The
 * File is taken from the caller's map and wrapped as a JPEG body. The request runs on an IO thread
 * and the reply is handled on the main thread.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.PicBean;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.PicUploadContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PicUploadPresenter implements PicUploadContact.PicUploadContactPresenter {

    private PicUploadContact.PicUploadContactView picUploadContactView;

    public PicUploadPresenter(PicUploadContact.PicUploadContactView picUploadContactView) {
        this.picUploadContactView = picUploadContactView;
    }


    @Override
    public void uploadPic(Map<String, Object> map) {
        Map<String, RequestBody> params = new HashMap<>();
        // The map must hold a File under "file"; any other type throws ClassCastException here. No
        // other map entries are sent.
        File mFile = (File) map.get("file");
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), mFile);
        // The key carries its own quotes so that, used as a part name, the header reads
        // name="file"; filename="photo.jpg" for a file called photo.jpg.
        params.put("file\"; filename=\"" + mFile.getName(), body);
        RetrofitUtils.getApiUrl().uploadPic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PicBean>() {
                    @Override
                    public void onSuccess(PicBean picBean) {
                        if (picUploadContactView == null) return;
                        picUploadContactView.setPicData(picBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });

    }


    @Override
    public void onDestroy() {
        picUploadContactView = null;
        System.gc();
    }
}
