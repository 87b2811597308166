// Stand-in for the app's backend (which can't be had): its in-memory state and rules.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

/**
 * State and rules of the stand-in for the app's backend, which can't be had: all in memory,
 * every answer built from what earlier calls stored. Topic status: 1 not submitted (a refused
 * one comes back to 1), 2 in review, 3 published; getTopicList status 2 lists 2 and 3.
 * Scores: +5 a saved question, +10 an answer submitted by its assigned answerer, +10 an audit
 * done, +10 a friend registered with my invite code, +2 a praise received (-2 when taken back).
 */
class Store {

    /** A failed call; the message is shown to the user. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** The request's values, each read as a string. */
    static class Params {
        final Map<String, String> map;
        final String base;

        Params(Map<String, String> map, String base) {
            this.map = map;
            this.base = base;
        }

        String s(String key) {
            String v = map.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class User {
        int id, idCardStatus, doctorStatus, degreeId, invitedBy, score, readStatus;
        String tel, pwd, nickName, hospital, realName = "", usericon = "", token, deptName = "",
                degree = "", doctorPic = "", inviteCode, createTime;
        final Set<Integer> depts = new LinkedHashSet<>();
    }

    static class Article {
        int id, authorId, answererId, answeredBy, deptId, status = 1, pageView;
        long published;
        String title, desc, answer, createTime;
        List<String> refs;
        final Set<Integer> praisers = new HashSet<>(), collectors = new HashSet<>();
    }

    static class Audit {
        int id, articleId, reviewerId, status = 1, result;
        String content = "", createTime = "";
    }

    static class Dept {
        int id, parentId;
        String name;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Article> articles = new LinkedHashMap<>();
    private final Map<Integer, Audit> audits = new LinkedHashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, Dept> depts = new LinkedHashMap<>();
    private final Map<Integer, String> degrees = new LinkedHashMap<>();
    private final List<String> hospitals = new ArrayList<>();
    private final Map<Integer, JsonObject> subjects = new LinkedHashMap<>();
    private long publishCount;
    private int uploadCount;

    Store(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            Dept d = dept(e.getAsJsonObject(), 0);
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                dept(c.getAsJsonObject(), d.id);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("degrees")) {
            degrees.put(e.getAsJsonObject().get("degreeId").getAsInt(), e.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("hospitals")) {
            hospitals.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            subjects.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    private Dept dept(JsonObject o, int parentId) {
        Dept d = new Dept();
        d.id = o.get("deptId").getAsInt();
        d.name = o.get("deptName").getAsString();
        d.parentId = parentId;
        depts.put(d.id, d);
        return d;
    }

    synchronized Object call(String api, Params p) {
        switch (api) {
            case "sendCode": {
                if (p.s("tel").isEmpty()) throw new Fail("请输入手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.s("tel"), code);
                System.out.println("[SMS to " + p.s("tel") + "] 验证码 " + code);
                return status(1);
            }
            case "userRegister":
                return register(p);
            case "userLogin": {
                User u = byTel(p.s("tel"));
                if (u == null) throw new Fail("该手机号未注册");
                if (!u.pwd.equals(p.s("pwd"))) throw new Fail("密码错误");
                u.token = token();
                return user(u);
            }
            case "modifyPwd": {
                User u = byTel(p.s("tel"));
                if (u == null) throw new Fail("该手机号未注册");
                checkCode(p);
                if (p.s("pwd").isEmpty()) throw new Fail("请输入新密码");
                u.pwd = p.s("pwd");
                codes.remove(u.tel);
                return status(1);
            }
            case "getHospital":
                return filter(hospitals, h -> h.contains(p.s("name")));
            case "getUserInfo":
                return user(user(p));
            case "updateNickName": {
                if (p.s("nickname").isEmpty()) throw new Fail("请输入昵称");
                user(p).nickName = p.s("nickname");
                return status(1);
            }
            case "uploadPortrait": {
                if (!files.containsKey(p.s("userIcon"))) throw new Fail("头像图片不存在");
                user(p).usericon = p.s("userIcon");
                return status(1);
            }
            case "submitRealAuthentication": {
                User u = user(p);
                u.realName = p.s("realName");
                u.idCardStatus = 1;
                return user(u);
            }
            case "submitDoctorAuthentication":
                return doctorAuth(p);
            case "getNewToken": {
                User u = p.s("userId").isEmpty() ? byToken(p.s("token")) : user(p);
                u.token = token();
                Map<String, Object> m = status(1);
                m.put("token", u.token);
                return m;
            }
            case "getShareCode":
                return m("code", user(p).inviteCode);
            case "getMyInviteFriend":
                return invites(p);
            case "getScoreList": {
                List<User> l = new ArrayList<>(users.values());
                l.sort(Comparator.comparingInt((User u) -> -u.score).thenComparingInt(u -> u.id));
                List<Object> rows = new ArrayList<>();
                for (User u : page(l, p)) {
                    rows.add(m("nickName", u.nickName, "totalScore", u.score, "usericon", u.usericon));
                }
                return rows;
            }
            case "getFirstDepartmentList":
                return deptRows(d -> d.parentId == 0);
            case "getSecondDepartmentList":
                return deptRows(d -> d.parentId != 0 && d.parentId == p.i("parentId", -1));
            case "getAllDept":
                return deptRows(d -> d.parentId != 0);
            case "getMyDepartments": {
                User u = user(p);
                return deptRows(d -> u.depts.contains(d.id));
            }
            case "addDept":
            case "deleteDept": {
                User u = user(p);
                Dept d = depts.get(p.i("deptId", -1));
                if (d == null) throw new Fail("科室不存在");
                if (api.equals("addDept") ? !u.depts.add(d.id) : !u.depts.remove(d.id)) {
                    throw new Fail(api.equals("addDept") ? "已关注该科室" : "未关注该科室");
                }
                return status(1);
            }
            case "getAllDegree": {
                List<Object> rows = new ArrayList<>();
                degrees.forEach((id, name) -> rows.add(m("degreeId", id, "name", name)));
                return rows;
            }
            case "saveArticle":
                return saveArticle(p);
            case "getDetail": {
                Article a = article(p);
                a.pageView++;
                Audit open = openAudit(a.id, p.i("userId", 0));
                return topic(a, p.i("userId", 0), open == null ? 0 : open.id);
            }
            case "updateApproval":
                return approval(p);
            case "getCollectList": {
                int me = user(p).id;
                return published(p, a -> a.collectors.contains(me));
            }
            case "getHomeByDepartmentList": {
                int dept = p.i("deptId", 0);
                return published(p, a -> dept <= 0 || inDept(a, dept));
            }
            case "getArticleByAttention": {
                User u = user(p);
                return published(p, a -> u.depts.stream().anyMatch(d -> inDept(a, d)));
            }
            case "query":
                return published(p, a -> a.title.contains(p.s("q")) || a.desc.contains(p.s("q")));
            case "getSpecialSubjectList": {
                List<Object> rows = new ArrayList<>();
                for (JsonObject s : page(new ArrayList<>(subjects.values()), p)) {
                    rows.add(m("id", s.get("id").getAsInt(), "title", s.get("title").getAsString(), "pic", s.get("pic").getAsString()));
                }
                return rows;
            }
            case "getSpecialSubjectArticleList": {
                JsonObject s = subjects.get(p.i("subjectId", -1));
                if (s == null) throw new Fail("专题不存在");
                return published(p, a -> inDept(a, s.get("deptId").getAsInt()));
            }
            case "getTopicList": {
                int me = user(p).id, st = p.i("status", 1);
                return topics(p, a -> a.authorId == me && (st == 1 ? a.status == 1 : st == 2 && a.status >= 2));
            }
            case "getAnswerList": {
                int me = user(p).id, type = p.i("type", 1);
                return topics(p, a -> type == 1 ? a.answererId == me && a.status == 1 : type == 2 && a.answeredBy == me);
            }
            case "getMyCompleteAudit": {
                int me = user(p).id;
                return topics(p, a -> a.authorId == me && a.status == 3);
            }
            case "updateArticle":
                return updateArticle(p);
            case "modifyAuditArticle": {
                Article a = article(p);
                User u = user(p);
                if (openAudit(a.id, u.id) == null) throw new Fail("没有该问题的审核任务");
                if (p.s("title").isEmpty()) throw new Fail("请输入问题标题");
                edit(a, p);
                return topic(a, u.id, openAudit(a.id, u.id).id);
            }
            case "getAuditList": {
                int me = user(p).id, st = p.i("status", 1);
                List<Audit> l = new ArrayList<>();
                for (Audit t : audits.values()) {
                    if (t.reviewerId == me && t.status == st) l.add(0, t);
                }
                List<Object> rows = new ArrayList<>();
                for (Audit t : page(l, p)) rows.add(topic(articles.get(t.articleId), me, t.id));
                return rows;
            }
            case "auditArticle":
                return audit(p);
            case "getAuditDetail": {
                Article a = article(p);
                Audit last = null;
                for (Audit t : audits.values()) {
                    if (t.articleId == a.id && t.status == 2) last = t;
                }
                if (last == null) return null;
                User r = users.get(last.reviewerId);
                return m("content", last.content, "createTime", last.createTime, "nickName", r.nickName, "userIcon", r.usericon);
            }
            case "saveComment": {
                User u = user(p);
                Article a = article(p);
                if (p.s("content").isEmpty()) throw new Fail("请输入内容");
                comments.add(0, m("articleId", a.id, "userId", u.id, "content", p.s("content"), "createTime", now()));
                return status(1);
            }
            case "getCommentList": {
                Article a = article(p);
                List<Map<String, Object>> l = filter(comments, c -> c.get("articleId").equals(a.id));
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> c : page(l, p)) {
                    User u = users.get(c.get("userId"));
                    rows.add(m("userIcon", u.usericon.isEmpty() ? "" : p.base + "files/" + u.usericon, "userName", u.nickName,
                            "content", c.get("content"), "createTime", c.get("createTime")));
                }
                return rows;
            }
            default:
                throw new UnsupportedOperationException(api);
        }
    }

    private Object register(Params p) {
        if (p.s("tel").isEmpty() || p.s("pwd").isEmpty()) throw new Fail("请输入手机号和密码");
        checkCode(p);
        if (byTel(p.s("tel")) != null) throw new Fail("该手机号已注册");
        User inviter = null;
        if (!p.s("inviteCode").isEmpty()) {
            for (User o : users.values()) {
                if (o.inviteCode.equalsIgnoreCase(p.s("inviteCode"))) inviter = o;
            }
            if (inviter == null) throw new Fail("邀请码无效");
        }
        User u = new User();
        u.id = users.size() + 1;
        u.tel = p.s("tel");
        u.pwd = p.s("pwd");
        u.nickName = p.s("nickname").isEmpty() ? "用户" + u.tel.substring(Math.max(0, u.tel.length() - 4)) : p.s("nickname");
        u.hospital = p.s("hospital");
        u.realName = p.s("realName");
        u.token = token();
        u.createTime = now();
        do {
            u.inviteCode = Long.toString(60466176L + random.nextInt(1000000000), 36).toUpperCase();
        } while (byInviteCode(u.inviteCode) != null);
        if (inviter != null) {
            u.invitedBy = inviter.id;
            inviter.score += 10;
        }
        users.put(u.id, u);
        codes.remove(u.tel);
        return user(u);
    }

    private Object doctorAuth(Params p) {
        User u = user(p);
        Dept d = depts.get(p.i("deptId", -1));
        if (d == null) throw new Fail("请选择科室");
        if (!degrees.containsKey(p.i("degreeId", -1))) throw new Fail("请选择级别");
        if (p.s("doctorPic").isEmpty()) throw new Fail("请添加医师执业资格证书");
        u.doctorStatus = 1;
        u.deptName = d.name;
        u.degreeId = p.i("degreeId", -1);
        u.degree = degrees.get(u.degreeId);
        u.doctorPic = p.s("doctorPic");
        return user(u);
    }

    private Object invites(Params p) {
        User me = user(p);
        List<User> l = new ArrayList<>();
        for (User o : users.values()) {
            if (p.i("status", 2) == 2 ? o.invitedBy == me.id : o.id == me.invitedBy) l.add(0, o);
        }
        List<Object> rows = new ArrayList<>();
        for (User o : page(l, p)) {
            boolean mine = o.invitedBy == me.id;
            rows.add(m("title", mine ? "邀请注册" : "邀请我注册", "nickName", o.nickName, "createTime", mine ? o.createTime : me.createTime,
                    "readStatus", mine ? o.readStatus : 1, "usericon", o.usericon));
            if (mine) o.readStatus = 1;
        }
        return rows;
    }

    private Object saveArticle(Params p) {
        User u = user(p);
        if (p.s("title").isEmpty()) throw new Fail("请输入问题标题");
        if (!depts.containsKey(p.i("deptId", -1))) throw new Fail("请选择问题分类");
        Article a = new Article();
        a.id = articles.size() + 1;
        a.authorId = u.id;
        a.createTime = now();
        edit(a, p);
        // The answerer: the other user with the fewest unsubmitted assigned questions (lowest id first); none if alone.
        a.answererId = leastBusy(o -> o.id != u.id, o -> count(x -> x.answererId == o.id && x.status == 1));
        articles.put(a.id, a);
        u.score += 5;
        return status(1);
    }

    private Object updateArticle(Params p) {
        User u = user(p);
        Article a = articles.get(p.i("articleId", p.i("answerId", -1)));
        if (a == null) throw new Fail("问题不存在");
        if (u.id != a.authorId && u.id != a.answererId) throw new Fail("无权修改该问题");
        if (a.status == 3) throw new Fail("问题已发布，不能修改");
        if (p.s("title").isEmpty()) throw new Fail("请输入问题标题");
        edit(a, p);
        if (a.status == 1) {
            a.status = 2;
            if (u.id != a.authorId) a.answeredBy = u.id;
            if (u.id == a.answererId) u.score += 10;
            // The reviewer: the user with the fewest open audits other than the author and the
            // submitter, else other than the author, else the author (lowest id first).
            int r = leastBusy(o -> o.id != a.authorId && o.id != u.id, this::openAudits);
            if (r == 0) r = leastBusy(o -> o.id != a.authorId, this::openAudits);
            Audit t = new Audit();
            t.id = audits.size() + 1;
            t.articleId = a.id;
            t.reviewerId = r == 0 ? a.authorId : r;
            t.createTime = now();
            audits.put(t.id, t);
        }
        return topic(a, u.id, 0);
    }

    private Object audit(Params p) {
        User u = user(p);
        Audit t = audits.get(p.i("auditId", -1));
        if (t == null) t = openAudit(p.i("articleId", -1), u.id);
        if (t == null || t.reviewerId != u.id) throw new Fail("审核任务不存在");
        if (t.status != 1) throw new Fail("该问题已审核");
        int result = p.i("status", 0);
        if (result != 2 && result != 3) throw new Fail("审核状态错误");
        t.status = 2;
        t.result = result;
        t.content = p.s("content");
        t.createTime = now();
        Article a = articles.get(t.articleId);
        a.status = result == 2 ? 3 : 1;
        if (result == 2) a.published = ++publishCount;
        u.score += 10;
        return status(result);
    }

    private Object approval(Params p) {
        User u = user(p);
        Article a = article(p);
        int kind = p.i("status", 0);
        if (kind != 1 && kind != 3) throw new Fail("操作类型错误");
        Set<Integer> set = kind == 1 ? a.praisers : a.collectors;
        boolean on = p.s("flag").isEmpty() ? !set.contains(u.id) : p.i("flag", 0) == 0;
        boolean changed = on ? set.add(u.id) : set.remove(u.id);
        if (kind == 1 && changed) users.get(a.authorId).score += on ? 2 : -2;
        return status(kind == 1 ? (on ? 1013 : 1014) : (on ? 1017 : 1018));
    }

    /** Saves the edit screen's fields; a missing deptId keeps the old department. */
    private void edit(Article a, Params p) {
        a.title = p.s("title");
        a.desc = p.s("articleDesc");
        a.answer = p.s("content");
        if (depts.containsKey(p.i("deptId", -1))) a.deptId = p.i("deptId", -1);
        a.refs = new ArrayList<>();
        for (String r : p.s("ref").split("#")) {
            if (!r.trim().isEmpty()) a.refs.add(r.trim());
        }
    }

    synchronized String saveFile(String original, byte[] data) {
        int dot = original == null ? -1 : original.lastIndexOf('.');
        String ext = dot < 0 ? ".jpg" : original.substring(dot).replaceAll("[^.A-Za-z0-9]", "").toLowerCase();
        String name = "upload_" + (++uploadCount) + ext;
        files.put(name, data);
        return name;
    }

    synchronized void putFile(String name, byte[] data) {
        files.putIfAbsent(name, data);
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    Iterable<JsonObject> subjects() {
        return subjects.values();
    }

    // ---- helpers

    private User user(Params p) {
        User u = users.get(p.i("userId", -1));
        if (u == null) throw new Fail("用户不存在，请重新登录");
        return u;
    }

    private Article article(Params p) {
        Article a = articles.get(p.i("articleId", -1));
        if (a == null) throw new Fail("问题不存在");
        return a;
    }

    private User byTel(String tel) {
        for (User u : users.values()) {
            if (u.tel.equals(tel)) return u;
        }
        return null;
    }

    private User byToken(String token) {
        for (User u : users.values()) {
            if (u.token.equals(token)) return u;
        }
        throw new Fail("登录已过期，请重新登录");
    }

    private User byInviteCode(String code) {
        for (User u : users.values()) {
            if (u.inviteCode.equals(code)) return u;
        }
        return null;
    }

    private void checkCode(Params p) {
        String code = codes.get(p.s("tel"));
        if (code == null || !code.equals(p.s("validCode"))) throw new Fail("验证码错误");
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private Audit openAudit(int articleId, int reviewerId) {
        for (Audit t : audits.values()) {
            if (t.articleId == articleId && t.reviewerId == reviewerId && t.status == 1) return t;
        }
        return null;
    }

    private int openAudits(User u) {
        int n = 0;
        for (Audit t : audits.values()) {
            if (t.reviewerId == u.id && t.status == 1) n++;
        }
        return n;
    }

    private int count(Predicate<Article> f) {
        return filter(new ArrayList<>(articles.values()), f).size();
    }

    /** The id of the matching user with the lowest load (lowest id on ties), or 0. */
    private int leastBusy(Predicate<User> f, ToIntFunction<User> load) {
        User best = null;
        for (User u : users.values()) {
            if (f.test(u) && (best == null || load.applyAsInt(u) < load.applyAsInt(best))) best = u;
        }
        return best == null ? 0 : best.id;
    }

    private boolean inDept(Article a, int deptId) {
        return a.deptId == deptId || depts.get(a.deptId).parentId == deptId;
    }

    private List<Object> deptRows(Predicate<Dept> f) {
        List<Object> rows = new ArrayList<>();
        for (Dept d : filter(new ArrayList<>(depts.values()), f)) rows.add(m("deptId", d.id, "deptName", d.name));
        return rows;
    }

    /** Published questions, last published first. */
    private List<Object> published(Params p, Predicate<Article> f) {
        List<Article> l = filter(new ArrayList<>(articles.values()), a -> a.status == 3 && f.test(a));
        l.sort(Comparator.comparingLong(a -> -a.published));
        return rows(l, p);
    }

    /** Questions of any status, newest first. */
    private List<Object> topics(Params p, Predicate<Article> f) {
        List<Article> l = filter(new ArrayList<>(articles.values()), f);
        l.sort(Comparator.comparingInt(a -> -a.id));
        return rows(l, p);
    }

    private List<Object> rows(List<Article> l, Params p) {
        List<Object> rows = new ArrayList<>();
        for (Article a : page(l, p)) rows.add(topic(a, p.i("userId", 0), 0));
        return rows;
    }

    private Map<String, Object> topic(Article a, int viewer, int auditId) {
        User au = users.get(a.authorId);
        List<Object> refs = new ArrayList<>();
        for (String r : a.refs) refs.add(m("refDetail", r));
        Dept d = depts.get(a.deptId);
        return m("id", a.id, "title", a.title, "content", a.desc, "articleDesc", a.desc, "answer", a.answer,
                "nickName", au.nickName, "approval", a.praisers.size(), "pageView", a.pageView, "createTime", a.createTime,
                "usericon", au.usericon, "refDetail", refs, "isApproval", a.praisers.contains(viewer) ? 1 : 0,
                "isAttention", a.collectors.contains(viewer) ? 1 : 0, "deptId", a.deptId, "deptName", d == null ? "" : d.name,
                "auditId", auditId == 0 ? null : auditId);
    }

    private Map<String, Object> user(User u) {
        int total = 0, approvals = 0, answers = 0;
        for (Article a : articles.values()) {
            if (a.authorId == u.id) {
                total++;
                approvals += a.praisers.size();
            }
            if (a.answeredBy == u.id) answers++;
        }
        return m("userId", u.id, "token", u.token, "usericon", u.usericon, "idCardStatus", u.idCardStatus,
                "doctorStatus", u.doctorStatus, "nickName", u.nickName, "score", u.score, "totalArticle", total,
                "totalApproval", approvals, "totalAnswer", answers, "deptName", u.deptName, "degree", u.degree,
                "degreeId", u.degreeId, "doctorPic", u.doctorPic);
    }

    private static Map<String, Object> status(int status) {
        return m("status", status);
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> f) {
        List<T> out = new ArrayList<>();
        for (T t : l) {
            if (f.test(t)) out.add(t);
        }
        return out;
    }

    /** Page pageNo (0-based) of 10. */
    private static <T> List<T> page(List<T> l, Params p) {
        int from = Math.min(l.size(), Math.max(0, p.i("pageNo", 0)) * 10);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + 10)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
