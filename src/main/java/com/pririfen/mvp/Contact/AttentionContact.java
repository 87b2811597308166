/*
 * Pairs a view contract with a presenter contract for Department lists. Each presenter call takes
 * a string-keyed parameter map and returns void, so any result can reach the screen only through
 * the view's methods.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.Department;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class AttentionContact {
    public interface AttentionView extends BaseView {
        void setData(List<Department> departments);
        void notifyDataChanged(int position);
        void setMyDepartments(List<Department> datas);
    }

    public interface AttentionPresenter extends BasePresenter {
        void addDept(Map<String,Object> map);
        void deleteDept(Map<String,Object> map);
        void getAllDept(Map<String,Object> map);
        void getMyDepartments(Map<String, Object> map);
    }
}
