package com.pririfen.mvp;

import static org.junit.Assert.assertEquals;

import com.pririfen.AppTest;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.QuestionContact;
import com.pririfen.mvp.Contact.StartPageContact;
import com.pririfen.mvp.Contact.TopicContact;
import com.pririfen.mvp.Contact.TopicDetailContact;
import com.pririfen.mvp.presenter.QuestionPresenter;
import com.pririfen.mvp.presenter.StartPagePresenterIml;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.mvp.presenter.TopicPresenterIml;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rules the jobs rest on, through the app's presenters against the stand-in server: the token
 * refresh (job 7), praise on and off, and lists paged by pageNo.
 */
public class DataRulesTest extends AppTest {

    @Test
    public void tokenRefreshStoresTheServersNewToken() {
        login(register("刷新", null));
        StartPagePresenterIml presenter = new StartPagePresenterIml(new StartPageContact.IStartPageView() {
        });
        String old = (String) pref("token", "");
        presenter.toGetNewToken(map("userId", MyConstant.userId));
        await(() -> !old.equals(pref("token", "")));
        // The server accepts the stored token alone, so it is the server's current one.
        String stored = (String) pref("token", "");
        presenter.toGetNewToken(map("token", stored));
        await(() -> !stored.equals(pref("token", "")));
    }

    @Test
    public void praiseTwiceTurnsItOnThenOff() {
        int article = saveQuestions(1).get(0).getId();
        login(register("点赞者", null));
        List<Object> got = new ArrayList<>();
        TopicDetailPresenterIml presenter = new TopicDetailPresenterIml(view(TopicDetailContact.ITopicDetailView.class, got));
        int[][] steps = {{0, 1013, 1}, {1, 1014, 0}};
        for (int[] step : steps) {
            got.clear();
            Map<String, Object> praise = map("userId", MyConstant.userId);
            praise.put("articleId", article);
            praise.put("status", 1);
            praise.put("flag", step[0]);
            presenter.toUpdateApproval(praise);
            await(() -> got.size() == 1);
            assertEquals(step[1], ((StatusBean) got.get(0)).getStatus());
            presenter.toGetDetail(map("articleId", article));
            await(() -> got.size() == 2);
            assertEquals(step[2], ((Topic) got.get(1)).getApproval());
        }
    }

    @Test
    public void myQuestionsArePagedByPageNo() {
        List<Topic> first = saveQuestions(11);
        assertEquals(10, first.size());
        assertEquals("问题10", first.get(0).getTitle());
        Map<String, Object> next = map("userId", MyConstant.userId);
        next.put("status", 1);
        next.put("pageNo", 1);
        assertEquals("问题0", topics(next).get(0).getTitle());
        assertEquals(1, topics(next).size());
    }

    /** A new user saves n questions through QuestionPresenter; returns page 0 of their list. */
    private static List<Topic> saveQuestions(int n) {
        login(register("提问者", null));
        List<Object> got = new ArrayList<>();
        QuestionPresenter presenter = new QuestionPresenter(view(QuestionContact.QuestionView.class, got));
        for (int i = 0; i < n; i++) {
            Map<String, Object> q = map("userId", MyConstant.userId);
            q.put("deptId", 101);
            q.put("title", "问题" + i);
            q.put("articleDesc", "描述");
            q.put("content", "");
            q.put("isPublic", 1);
            q.put("ref", "");
            presenter.saveArticle(q);
            int done = i + 1;
            await(() -> got.size() == done);
        }
        Map<String, Object> page = map("userId", MyConstant.userId);
        page.put("status", 1);
        page.put("pageNo", 0);
        return topics(page);
    }

    @SuppressWarnings("unchecked")
    private static List<Topic> topics(Map<String, Object> params) {
        List<Object> got = new ArrayList<>();
        new TopicPresenterIml(view(TopicContact.ITopicView.class, got)).getTopicList(params);
        await(() -> !got.isEmpty());
        return (List<Topic>) got.get(0);
    }

    /** A view that records what the presenter hands it (the method name when no argument). */
    private static <T> T view(Class<T> type, List<Object> got) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    got.add(args == null ? method.getName() : args[0]);
                    return null;
                }));
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
