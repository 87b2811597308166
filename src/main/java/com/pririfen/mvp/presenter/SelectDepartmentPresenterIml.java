/*
 * Drives a department picker: it loads the user's own departments, a first-level list, a
 * second-level list or all departments, and it adds or removes one. Each method sends the caller's
 * map to its API call on an IO thread and handles the reply on the main thread. Own departments go
 * to setMyDepartments while the other three loads share setData, and add and delete both report
 * through notifyDataChanged with a code. onDestroy nulls the view, and each success callback
 * checks it first.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.Department;
import com.pririfen.bean.StatusBean;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.SelectDepartmentContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SelectDepartmentPresenterIml implements SelectDepartmentContact.ISelectDepartmentPresenter {

  /**
   * Null after onDestroy. Every callback reads it on the main thread and returns early when it is
   * null.
   */
  private SelectDepartmentContact.ISelectDepartmentView selectDepartmentView;

  public SelectDepartmentPresenterIml(
      SelectDepartmentContact.ISelectDepartmentView selectDepartmentView) {
    this.selectDepartmentView = selectDepartmentView;
  }

  @Override
  public void toGetMyDepartments(Map<String, Object> map) {
    // Only this load uses setMyDepartments, which keeps the user's own list apart from the browsed
    // lists.
    RetrofitUtils.getApiUrl().getMyDepartments(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<Department>>() {
          @Override
          public void onSuccess(List<Department> departments) {
            if (selectDepartmentView == null) return;
            selectDepartmentView.setMyDepartments(departments);
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {

          }
        });
  }

  @Override
  public void toGetFirstDepartmentList(Map<String, Object> map) {
    // The first-level, second-level and full lists all go to setData. If two of these are in
    // flight, the view shows whichever reply lands last.
    RetrofitUtils.getApiUrl().getFirstDepartmentList(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<Department>>() {
          @Override
          public void onSuccess(List<Department> departments) {
            if (selectDepartmentView == null) return;
            selectDepartmentView.setData(departments);
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {

          }
        });
  }

  @Override
  public void toGetSecondDepartmentList(Map<String, Object> map) {
    // Follows the same path as the first-level load; only the API call differs.
    RetrofitUtils.getApiUrl().getSecondDepartmentList(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<Department>>() {
          @Override
          public void onSuccess(List<Department> departments) {
            if (selectDepartmentView == null) return;
            selectDepartmentView.setData(departments);
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {

          }
        });
  }

  @Override
  public void getAllDept(Map<String, Object> map) {
    RetrofitUtils.getApiUrl().getAllDept(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<Department>>() {
          @Override
          public void onSuccess(List<Department> departments) {
            if (selectDepartmentView == null) return;
            selectDepartmentView.setData(departments);
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {

          }
        });
  }

  @Override
  public void toDeleteDept(Map<String, Object> map) {
    RetrofitUtils.getApiUrl().deleteDept(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<StatusBean>() {
          @Override
          public void onSuccess(StatusBean statusBean) {
            // A 0 tells the view that a delete succeeded, as opposed to the 1 sent by toAddDept.
            // The view gets none of the StatusBean contents.
            if (selectDepartmentView == null) return;
            selectDepartmentView.notifyDataChanged(0);
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {

          }
        });
  }

  @Override
  public void toAddDept(Map<String, Object> map) {
    RetrofitUtils.getApiUrl().addDept(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<StatusBean>() {
          @Override
          public void onSuccess(StatusBean statusBean) {
            // A 1 marks a successful add, the counterpart of the 0 sent after a delete.
            if (selectDepartmentView == null) return;
            selectDepartmentView.notifyDataChanged(1);
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {

          }
        });
  }

  @Override
  public void onDestroy() {
    // Requests already sent keep running. Their success callbacks then find null and return
    // without touching the view.
    selectDepartmentView = null;
    System.gc();
  }
}
