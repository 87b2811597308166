/*
 * Describes the server's endpoints to Retrofit, which builds the implementation at runtime from
 * these annotations. Each method returns an RxJava Observable that sends its request only when
 * subscribed, and sends it again on each new subscription. The api/ paths have no leading slash,
 * so they resolve under the base URL's own path. uploadPic sends multipart parts instead of a JSON
 * body, and getVersion is a GET with no body. Each reply arrives as a BaseResponse, which
 * BaseObserver can unwrap by its code.
 */
package com.pririfen.callback;

import com.pririfen.bean.AuditResultBean;
import com.pririfen.bean.BaseResponse;
import com.pririfen.bean.Comment;
import com.pririfen.bean.Department;
import com.pririfen.bean.InviteFriendCode;
import com.pririfen.bean.MyInviteBean;
import com.pririfen.bean.PicBean;
import com.pririfen.bean.ScoreBean;
import com.pririfen.bean.SpecialSubjectBean;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.bean.User;
import com.pririfen.bean.VersionInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The server's calls. Each posts its map as a JSON object (Gson leaves out null values) and
 * answers a BaseResponse whose data is the type named.
 */
public interface ApiService {

    /**
     * The map's keys become the JSON object's keys, so their spelling must match what the server
     * reads. Values are written by Gson: an Integer 5 goes out as 5 and a Double 5.0 as 5.0.
     */
    @POST("api/userLogin")
    Observable<BaseResponse<User>> userLogin(@Body Map<String, Object> map);

    @POST("api/userRegister")
    Observable<BaseResponse<User>> userRegister(@Body Map<String, Object> map);

    @POST("api/sendCode")
    Observable<BaseResponse<StatusBean>> sendCode(@Body Map<String, Object> map);

    @POST("api/modifyPwd")
    Observable<BaseResponse<StatusBean>> modifyPwd(@Body Map<String, Object> map);

    /**
     * Here data is a bare list of strings, so Gson expects a JSON array of strings rather than of
     * objects.
     */
    @POST("api/getHospital")
    Observable<BaseResponse<List<String>>> getHospital(@Body Map<String, Object> map);

    @POST("api/getUserInfo")
    Observable<BaseResponse<User>> getUserInfo(@Body Map<String, Object> map);

    @POST("api/uploadPortrait")
    Observable<BaseResponse<StatusBean>> uploadPortrait(@Body Map<String, Object> map);

    @POST("api/updateNickName")
    Observable<BaseResponse<StatusBean>> updateNickName(@Body Map<String, Object> map);

    @POST("api/getDetail")
    Observable<BaseResponse<Topic>> getDetail(@Body Map<String, Object> map);

    @POST("api/getAuditDetail")
    Observable<BaseResponse<AuditResultBean>> getAuditDetail(@Body Map<String, Object> map);

    /**
     * updateArticle and modifyAuditArticle answer a whole Topic rather than a StatusBean, so the
     * reply carries the article's fields as the server returns them.
     */
    @POST("api/updateArticle")
    Observable<BaseResponse<Topic>> updateArticle(@Body Map<String, Object> map);

    @POST("api/modifyAuditArticle")
    Observable<BaseResponse<Topic>> modifyAuditArticle(@Body Map<String, Object> map);

    @POST("api/updateApproval")
    Observable<BaseResponse<StatusBean>> updateApproval(@Body Map<String, Object> map);

    @POST("api/saveComment")
    Observable<BaseResponse<StatusBean>> saveComment(@Body Map<String, Object> map);

    @POST("api/getCommentList")
    Observable<BaseResponse<List<Comment>>> getCommentList(@Body Map<String, Object> map);

    @POST("api/getMyInviteFriend")
    Observable<BaseResponse<List<MyInviteBean>>> getMyInviteFriend(@Body Map<String, Object> map);

    @POST("api/getNewToken")
    Observable<BaseResponse<StatusBean>> getNewToken(@Body Map<String, Object> map);

    @POST("api/getShareCode")
    Observable<BaseResponse<InviteFriendCode>> getShareCode(@Body Map<String, Object> map);

    @POST("api/getHomeByDepartmentList")
    Observable<BaseResponse<List<Topic>>> getHomeByDepartmentList(@Body Map<String, Object> map);

    @POST("api/getSpecialSubjectList")
    Observable<BaseResponse<List<SpecialSubjectBean>>> getSpecialSubjectList(@Body Map<String, Object> map);

    @POST("api/getArticleByAttention")
    Observable<BaseResponse<List<Topic>>> getArticleByAttention(@Body Map<String, Object> map);

    @POST("api/getSpecialSubjectArticleList")
    Observable<BaseResponse<List<Topic>>> getSpecialSubjectArticleList(@Body Map<String, Object> map);

    @POST("api/getTopicList")
    Observable<BaseResponse<List<Topic>>> getTopicList(@Body Map<String, Object> map);

    @POST("api/saveArticle")
    Observable<BaseResponse<StatusBean>> saveArticle(@Body Map<String, Object> map);

    @POST("api/submitDoctorAuthentication")
    Observable<BaseResponse<User>> submitDoctorAuthentication(@Body Map<String, Object> map);

    @POST("api/submitRealAuthentication")
    Observable<BaseResponse<User>> submitRealAuthentication(@Body Map<String, Object> map);

    /**
     * Rows arrive as User objects, so only the fields present in each row's JSON are set.
     */
    @POST("api/getAllDegree")
    Observable<BaseResponse<List<User>>> getAllDegree(@Body Map<String, Object> map);

    @POST("api/getCollectList")
    Observable<BaseResponse<List<Topic>>> getCollectList(@Body Map<String, Object> map);

    @POST("api/query")
    Observable<BaseResponse<List<Topic>>> query(@Body Map<String, Object> map);

    @POST("api/getScoreList")
    Observable<BaseResponse<List<ScoreBean>>> getScoreList(@Body Map<String, Object> map);

    @POST("api/getAuditList")
    Observable<BaseResponse<List<Topic>>> getAuditList(@Body Map<String, Object> map);

    @POST("api/auditArticle")
    Observable<BaseResponse<StatusBean>> auditArticle(@Body Map<String, Object> map);

    @POST("api/getMyCompleteAudit")
    Observable<BaseResponse<List<Topic>>> getMyCompleteAudit(@Body Map<String, Object> map);

    @POST("api/getAnswerList")
    Observable<BaseResponse<List<Topic>>> getAnswerList(@Body Map<String, Object> map);

    /**
     * These four calls all answer Department lists, and myDepartment stays false unless the JSON
     * carries that key.
     */
    @POST("api/getMyDepartments")
    Observable<BaseResponse<List<Department>>> getMyDepartments(@Body Map<String, Object> map);

    @POST("api/getFirstDepartmentList")
    Observable<BaseResponse<List<Department>>> getFirstDepartmentList(@Body Map<String, Object> map);

    @POST("api/getSecondDepartmentList")
    Observable<BaseResponse<List<Department>>> getSecondDepartmentList(@Body Map<String, Object> map);

    @POST("api/getAllDept")
    Observable<BaseResponse<List<Department>>> getAllDept(@Body Map<String, Object> map);

    @POST("api/deleteDept")
    Observable<BaseResponse<StatusBean>> deleteDept(@Body Map<String, Object> map);

    @POST("api/addDept")
    Observable<BaseResponse<StatusBean>> addDept(@Body Map<String, Object> map);

    @Multipart
    @POST("api/uploadPic")
    Observable<BaseResponse<PicBean>> uploadPic(@PartMap Map<String, RequestBody> map);

    /**
     * This is the only GET and the only path outside api/; it takes no parameters and resolves
     * against the same base URL.
     */
    @GET("yiyun/version/getVersionInfo")
    Observable<BaseResponse<VersionInfo>> getVersion();
}
