package net.ellazo;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.SignDetailVo;
import com.weldadex.network.vo.TransAgreementVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Waybill, QR-code dispatch, e-signature, load or unload, evaluation and agreement calls, all
 * form-encoded POSTs. getOrderDetail here returns OrderListDetailVo, unlike
 * GoodsOrderApi.getOrderDetail.
 */
public interface DriverApi {

    /**
     * Filters and paging go through params, one form field per entry. A null map, or a null key or
     * value inside it, makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("waybill/getWaybillList")
    Observable<LogisStatusVo<OrderListVo>> getOrderList(@FieldMap Map<String, String> params);

    /**
     * 运单详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("waybill/getWaybillById")
    Observable<LogisStatusVo<OrderListDetailVo>> getOrderDetail(@Field("id") String id);

    /**
     * 获取扫码接受运单信息
     *
     * @param mapParam
     * @return
     */
    @FormUrlEncoded
    @POST("QRCode/callback")
    Observable<LogisStatusVo<OrderDetailVo>> getRecOrderDetail(@FieldMap Map<String, String> mapParam);

    /**
     * 获取签名PDF详情
     *
     * @param driverId
     * @return
     */
    @FormUrlEncoded
    @POST("driverSignPdfDetails")
    Observable<LogisStatusVo<SignDetailVo>> getSignDetails(@Field("driverId") String driverId);

    /**
     * 调用签名，获取PDF生成地址
     *
     * @param driverId
     * @return
     */
    @FormUrlEncoded
    @POST("driverSignPdf")
    Observable<LogisStatusVo<SignDetailVo>> sign(@Field("driverId") String driverId);

    /**
     * 保存签名
     *
     * @param driverId
     * @param name
     * @param idCard
     * @return
     */
    @FormUrlEncoded
    @POST("driverSignature")
    Observable<LogisStatusVo<SignDetailVo>> signWithParam(@Field("driverId") String driverId,
                                                          @Field("driverName") String name,
                                                          @Field("driverIdCard") String idCard);

    /**
     * 司机的运输协议签署列表：index 0 the driver's consent form, index 1 the second agreement; each
     * with its status (0 unsigned, 1 signed) and, when signed, the file's path on the file host.
     *
     * @param driverId
     * @return
     */
    @FormUrlEncoded
    @POST("driverSignPdfList")
    Observable<LogisStatusVo<List<SignDetailVo>>> getDriverSignList(@Field("driverId") String driverId);

    /**
     * 签署司机未签署的运输协议，返回签署后的协议列表（同 driverSignPdfList）
     *
     * @param driverId
     * @return
     */
    @FormUrlEncoded
    @POST("driverSignPdfAll")
    Observable<LogisStatusVo<List<SignDetailVo>>> signAll(@Field("driverId") String driverId);

    /**
     * 装卸货确认
     *
     * @param mapParam
     * @return
     */
    @FormUrlEncoded
    @POST("waybill/waybillLoadOrUnload")
    Observable<LogisStatusVo<String>> loadOrUnload(@FieldMap Map<String, String> mapParam);


    /**
     * 扫码接单
     *
     * @param mapParam
     * @return
     */
    @FormUrlEncoded
    @POST("waybill/dispatchWaybillApp")
    Observable<LogisStatusVo<OrderListDetailVo>> recOrder(@FieldMap Map<String, String> mapParam);

    /**
     * 获取卸货运单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("waybill/getUnloadWaybill")
    Observable<LogisStatusVo<String>> getUnloadBill(@Field("waybillId") String id);

    /**
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("evaluate/driverEvaluate")
    Observable<LogisStatusVo<String>> evaluate(@FieldMap Map<String, String> paramsMap);

    /**
     * 获取运输协议
     *
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("waybill/protocol")
    Observable<LogisStatusVo<TransAgreementVo>> getTransAgreement(@FieldMap Map<String, String> paramsMap);

    /**
     * 获取运费协议
     *
     * @param waybillId
     * @return
     */
    @FormUrlEncoded
    @POST("agreement-paysuc/agreement")
    Observable<LogisStatusVo<String>> getAgreement(@Field("waybillId") String waybillId);

    /**
     * 编辑运单
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("waybill/editWaybill")
    Observable<LogisStatusVo<String>> wayBillModify(@FieldMap Map<String, String> paramsMap);
}
