/*
 * Retrofit form-POST declarations for the goods hall list, a single goods entry, an order by id
 * and the amount awaiting dispatch. Each returns an Observable of a LogisStatusVo envelope.
 */
package net.ellazo;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoodsOrderApi {

    @FormUrlEncoded
    @POST("wlGoods/getGoodsHallList")
    Observable<LogisStatusVo<GoodVo>> getGoodsList(@FieldMap Map<String, String> mapBody);

    @FormUrlEncoded
    @POST("wlGoods/getGoodsById")
    Observable<LogisStatusVo<GoodVo.ListBean>> getGoodsDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("wlOrder/getOrderById")
    Observable<LogisStatusVo<OrderDetailVo>> getOrderDetail(@Field("id") String id);

    /**
     * Query fields come from the caller's map, and the amount arrives as a String.
     */
    @FormUrlEncoded
    @POST("wlGoods/getWaitDispatchAmount")
    Observable<LogisStatusVo<String>> getWaitDispatchAmount(@FieldMap Map<String, String> params);
}
