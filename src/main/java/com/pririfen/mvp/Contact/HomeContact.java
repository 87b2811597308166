/*
 * Pairs a view and a presenter for version data: getVersion takes no arguments and returns void,
 * so the VersionInfo can arrive only through didUpdate.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.VersionInfo;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

public class HomeContact {
    public interface IHomeView extends BaseView{
        void didUpdate(VersionInfo versionInfo);
    }
    public interface IHomePresenter extends BasePresenter{
        void getVersion();//获取版本信息
    }
}
