/*
 * Retrofit endpoint declarations for account, password, driver authentication, upload, version,
 * bank-code and complaint calls. Every method is a POST and returns an RxJava Observable, so the
 * request is sent only when something subscribes. All responses except getPublicKey come wrapped
 * in LogisStatusVo with the typed payload inside; getPublicKey yields the raw body as a String.
 * Form methods send their fields URL-encoded, while upload sends multipart parts whose names and
 * bodies come from the map. getPublicKey and getBankDict send no fields at all.
 */
package net.ellazo;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.bankselect.BankCodeBean;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VersionVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * FieldMap methods take their field names from the caller's map, so each key must match what the
 * server expects, and Retrofit rejects a null map, key or value with an exception. In the
 * forgot-password calls, sendForgetPwdSmsCode also sends userType. setNewPwd takes the same mobile
 * and code fields as verifyCheckCode, plus newPwd.
 */
public interface ComplaintApi {

    /**
     * 登录
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("account/login")
    Observable<LogisStatusVo<LoginVo>> login(@FieldMap Map<String, String> paramsMap);

    /**
     * 司机注册
     *
     * @param mapBody
     * @return
     */
    @FormUrlEncoded
    @POST("driver/register")
    Observable<LogisStatusVo<LoginVo>> regist(@FieldMap Map<String, String> mapBody);

    /**
     * 司机忘记密码-获取验证码
     */
    @FormUrlEncoded
    @POST("account/recoverPasswordCode")
    Observable<LogisStatusVo<Object>> sendForgetPwdSmsCode(@Field("mobile") String mobile, @Field("userType") String userType);

    /**
     * 验证验证码是否正确
     *
     * @param mobile
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("account/validateRecoverPasswordCode")
    Observable<LogisStatusVo<Object>> verifyCheckCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 司机忘记密码-设置新密码
     */
    @FormUrlEncoded
    @POST("account/updatePwd")
    Observable<LogisStatusVo<String>> setNewPwd(@Field("newPwd") String newPwd, @Field("mobile") String mobile, @Field("code") String code);

    /**
     * Field names here are snake_case: new_pwd, just as checkOldPwd uses old_pwd. This differs
     * from setNewPwd's camelCase newPwd, and no user identifier is sent in the form.
     */
    @FormUrlEncoded
    @POST("security/updatePwd")
    Observable<LogisStatusVo<String>> modifyPwd(@Field("new_pwd") String newPwd);

    /**
     * 司机重置密码-验证旧密码
     *
     * @param oldPwd
     * @return
     */
    @FormUrlEncoded
    @POST("security/confirmPwd")
    Observable<LogisStatusVo<String>> checkOldPwd(@Field("old_pwd") String oldPwd);

    /**
     * 获取public key
     *
     * @return
     */
    @POST("account/getPublicKey")
    Observable<String> getPublicKey();

    /**
     * 查看最新客户端版本信息
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("version/getNewVersion")
    Observable<LogisStatusVo<VersionVo>> getNewVersion(@Field("appType") String s);

    /**
     * 提交修改的认证信息
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("driver/driverManage/update")
    Observable<LogisStatusVo<String>> authUpdate(@FieldMap Map<String, String> paramsMap);

    /**
     * 司机认证
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("driver/authenticate")
    Observable<LogisStatusVo<String>> auth(@FieldMap Map<String, String> paramsMap);

    /**
     * 获取司机认证信息
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("driver/driverManage/getDetail")
    Observable<LogisStatusVo<DriverDetailVo>> getDriverDetail(@FieldMap Map<String, String> paramsMap);

    /**
     * 上传driver头像
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("driver/driverManage/updateUserLogo")
    Observable<LogisStatusVo<String>> uploadDriverAvatar(@FieldMap Map<String, String> paramsMap);

    /**
     * 投诉
     *
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("complaint/createDriverComplaint")
    Observable<LogisStatusVo<String>> complaint(@Field("content") String orderNo);

    /**
     * 上传文件
     *
     * @param maps
     * @return
     */
    @Multipart
    @POST("upload")
    Observable<LogisStatusVo<List<UploadVo>>> upload(@PartMap Map<String, RequestBody> maps);

    /**
     * 获取银行行号列表
     *
     * @return
     */
    @POST("dict/getMSBankDict")
    Observable<LogisStatusVo<List<BankCodeBean>>> getBankDict();

    /**
     * 发送验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("account/sendSmsCode")
    Observable<LogisStatusVo<Object>> sendSmsCode(@Field("mobile") String mobile);

}
