/*
 * Pairs a view that has a single toFinish callback with a presenter whose modifyNickName takes a
 * parameter map and returns void.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.mvp.base.BasePresenter;

import java.util.Map;

public class PersonalContact {
    public interface PersonalView {
        void toFinish();
    }

    public interface PersonalPresenter extends BasePresenter {
        void modifyNickName(Map<String, Object> map);
    }
}
