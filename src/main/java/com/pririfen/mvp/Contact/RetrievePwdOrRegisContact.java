/*
 * Pairs a view and a presenter whose four calls each take a parameter map and return void.
 * Outcomes can come back only through showError with a message, setList with a list of strings, or
 * toMain.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class RetrievePwdOrRegisContact {
    public interface IRetrievePasswordOrRegisterView extends BaseView{
        void showError(String msg);//显示错误
        void setList(List<String> list);  //将获取到的列表显示到列表控件中
        void toMain();
    }

    public interface IRetrievePasswordOrRegisterPresenter extends BasePresenter{
        void toGetCode(Map<String, Object> map);  //获取验证码
        void toModifyPwd(Map<String, Object> map);//修改密码
        void toRegister(Map<String, Object> map);//请求注册
        void getHospitalName(Map<String, Object> map);//获取医院名称列表
    }
}
