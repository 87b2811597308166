/*
 * Pairs a view and a presenter for Department lists. The view's three methods match
 * AttentionContact.AttentionView exactly, and getAllDept appears in both presenters. The
 * interfaces are still unrelated types, so an implementation of one cannot be used as the other.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.Department;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class SelectDepartmentContact {
    /**
     * view
     * */
    public interface ISelectDepartmentView extends BaseView {
        void setData(List<Department> departments);
        void notifyDataChanged(int position);
        void setMyDepartments(List<Department> datas);
    }

    /**
     * presenter
     * */
    public interface ISelectDepartmentPresenter extends BasePresenter {
        void toGetFirstDepartmentList(Map<String, Object> map);
        void toGetSecondDepartmentList(Map<String, Object> map);
        void toGetMyDepartments(Map<String, Object> map);
        void toAddDept(Map<String, Object> map);
        void toDeleteDept(Map<String, Object> map);
        void getAllDept(Map<String,Object> map);

    }
}
