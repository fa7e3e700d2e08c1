/*
 * Retrofit declarations for face verification and its result checks. Each is a form-encoded POST
 * that returns an RxJava Observable of a LogisStatusVo envelope. getBizToken returns a BizTokenVo,
 * and faceVerify sends a bizToken back together with megliveData and the driver id.
 */
package net.ellazo;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.ESignResultVo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FaceApi {

    @POST("face/token")
    @FormUrlEncoded
    Observable<LogisStatusVo<BizTokenVo>> getBizToken(@Field("realName") String realName,
                                                      @Field("identityCard") String identityCard, @Field("driverId") String driverId);

    @POST("driver/auth/check")
    @FormUrlEncoded
    Observable<LogisStatusVo<ESignResultVo>> getESignResult(@Field("driverId") String driverId,
                                                            @Field("waybillId") String waybillId);

    /**
     * Java picks this overload by argument count, so omitting waybillId hits
     * driver/auth/checkPerson instead of driver/auth/check.
     */
    @POST("driver/auth/checkPerson")
    @FormUrlEncoded
    Observable<LogisStatusVo<ESignResultVo>> getESignResult(@Field("driverId") String driverId);

    @POST("face/verify")
    @FormUrlEncoded
    Observable<LogisStatusVo<BizTokenVo>> faceVerify(@Field("bizToken") String bizToken,
                                                     @Field("megliveData") String megliveData,
                                                     @Field("driverId") String driverId,
                                                     @Field("waybillId") String waybillId);

    /**
     * Likewise, the three-argument faceVerify posts to verifyDriverPerson, while the four-argument
     * one posts to face/verify with the waybill id.
     */
    @POST("face/verifyDriverPerson")
    @FormUrlEncoded
    Observable<LogisStatusVo<BizTokenVo>> faceVerify(@Field("bizToken") String bizToken,
                                                     @Field("megliveData") String megliveData,
                                                     @Field("driverId") String driverId);

}
