/*
 * Retrofit declarations for fuel stations, fuel orders, balance and payment, each returning an
 * RxJava Observable of a LogisStatusVo envelope. The two GET calls send their arguments as URL
 * query parameters; every POST sends form fields.
 */
package net.ellazo;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.OilListVo;
import com.weldadex.network.vo.OilOrderDetailVo;
import com.weldadex.network.vo.OilOrderListVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.PayResultInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OilOrderService {

    @GET("gas/info")
    Observable<LogisStatusVo<List<OilStationInfo>>> getOilStationInfo(@Query("driverPhone") String driverPhone,
                                                                      @Query("gasId") String gasId);

    @FormUrlEncoded
    @POST("gas/orderInfo")
    Observable<LogisStatusVo<OilOrderDetailVo>> getOrderDetail(@Field("orderNo") String orderNo);

    /**
     * Paging values are sent as strings, so callers format numbers themselves; getOrderList pages
     * the same way and also filters by createUserId.
     */
    @FormUrlEncoded
    @POST("gas/OilProductZone")
    Observable<LogisStatusVo<OilListVo>> getOilStations(@Field("pageNo") String pageNo,
                                                        @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("group/orderOilList")
    Observable<LogisStatusVo<OilOrderListVo>> getOrderList(@Field("pageNo") String pageNo,
                                                           @Field("pageSize") String pageSize,
                                                           @Field("createUserId") String createUserId);

    @GET("group/balance")
    Observable<LogisStatusVo<BalanceVo>> getBalance(@Query("driverId") String driverId);

    /**
     * Order fields come from the caller's map, and the result is a bare String; getOrderDetail and
     * orderPay both key on an orderNo string.
     */
    @FormUrlEncoded
    @POST("group/createOrderOil")
    Observable<LogisStatusVo<String>> createOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("group/payOilPrice")
    Observable<LogisStatusVo<PayResultInfo>> orderPay(@Field("orderNo") String orderNo);
}
