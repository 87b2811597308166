/*
 * Model-layer contract shared by screens: store a token, and request a new one whose result comes
 * back through an OnHttpCallBack.
 */
package com.pririfen.mvp.base;

import com.pririfen.bean.BaseResponse;
import com.pririfen.callback.OnHttpCallBack;

import java.util.Map;

/**
 * 基础M层
 * .对于数据共通性方法归纳
 */
public interface BaseModel {

    void saveToken(String token);

    void getNewToken(Map<String,Object> map, OnHttpCallBack<BaseResponse> onHttpCallBack);
}
