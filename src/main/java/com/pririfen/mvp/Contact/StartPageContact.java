/*
 * Pairs an empty view, which adds nothing to BaseView, with a presenter whose toGetNewToken takes
 * a parameter map and returns void.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.Map;

public class StartPageContact {
    public interface IStartPageView extends BaseView{
    }

    public interface IStartPagePresenter extends BasePresenter {
        void toGetNewToken(Map<String, Object> map);
    }
}
