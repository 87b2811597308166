/*
 * Fills a vertical list with special subjects. initView builds the list and an adapter with no
 * data. initData then asks the presenter for the subjects, using the application's shared request
 * map, and setData passes the result to the adapter. The topic callback of the same view interface
 * is unused here.
 */
package com.pririfen.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.adapter.HomeSpecialAdapter;
import com.pririfen.bean.SpecialSubjectBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.HomeListContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.HomeListPresenterIml;
import com.pririfen.ui.base.BaseFragment;

import java.util.List;

/**
 * des:首页的 专题. Lists all special subjects; a row opens MySpecialSubjectActivity.
 */
public class SpecialSubjectFragment extends BaseFragment implements HomeListContact.IHomeView {

    private HomeSpecialAdapter adapter;
    private HomeListContact.IHomePresenter presenter = new HomeListPresenterIml(this);

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with null data, and rows appear only after setData calls upDatalist,
        // so initView must run before setData.
        adapter = new HomeSpecialAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // getSpecialSubject (not getSpecialSubjectList) is the call for all subjects.
        presenter.getSpecialSubject(MyApplication.getInstance().getMap());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_subject;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void setData(List<SpecialSubjectBean> datas) {
        adapter.upDatalist(datas);
    }

    /**
     * Required by the shared home view interface; this screen loads no topics.
     */
    @Override
    public void toSetData(List<Topic> datas) {
    }
}
