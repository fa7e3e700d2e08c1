package net.ellazo;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.DictVo;
import com.weldadex.network.vo.TrailerDetailVo;
import com.weldadex.network.vo.TrailerVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Vehicle list, create, update, delete and lookup calls, the same for trailers (no delete), plus
 * dictionary types and driver licence time. Every call takes a FieldMap, so field names are chosen
 * by callers; null maps, keys or values make Retrofit throw.
 */
public interface VehicleApi {

    /**
     * 获取车辆信息列表
     *
     * @param mapBody
     * @return
     */
    @FormUrlEncoded
    @POST("vehicle/listApp")
    Observable<LogisStatusVo<VehicleVo>> getVehicleList(@FieldMap Map<String, String> mapBody);

    /**
     * 车辆种类等信息
     *
     * @param mapBody
     * @return
     */
    @FormUrlEncoded
    @POST("dict/getDictByCode")
    Observable<LogisStatusVo<List<DictVo>>> getVehicleTypes(@FieldMap Map<String, String> mapBody);

    /**
     * 添加车辆
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("vehicle/add")
    Observable<LogisStatusVo<String>> addVehicle(@FieldMap Map<String, String> maps);

    /**
     * 修改车辆
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("vehicle/update")
    Observable<LogisStatusVo<String>> modifyVehicle(@FieldMap Map<String, String> maps);

    /**
     * 删除车辆信息
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("vehicle/delete")
    Observable<LogisStatusVo<String>> delVehicle(@FieldMap Map<String, String> maps);

    /**
     * 获取车辆详细信息
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("vehicle/getDetail")
    Observable<LogisStatusVo<VehicleDetailVo>> getDetail(@FieldMap Map<String, String> maps);

    /**
     * 根据车牌号获取车辆信息
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("ownerVehicle/getVehicleByTruckNo")
    Observable<LogisStatusVo<VehicleDetailVo>> getDetailByTruckNo(@FieldMap Map<String, String> maps);

    /**
     * 获取挂车列表（分页）
     *
     * @param mapBody json: pageNo, pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("trailer/list")
    Observable<LogisStatusVo<TrailerVo>> getTrailerList(@FieldMap Map<String, String> mapBody);

    /**
     * 获取司机某辆货车可选的挂车列表（分页）
     *
     * @param mapBody json: pageNo, pageSize, driverId, truckNo
     * @return
     */
    @FormUrlEncoded
    @POST("trailer/listByNo")
    Observable<LogisStatusVo<TrailerVo>> getTrailerListByNo(@FieldMap Map<String, String> mapBody);

    /**
     * 获取挂车详细信息
     *
     * @param maps json: trailerId
     * @return
     */
    @FormUrlEncoded
    @POST("trailer/getDetail")
    Observable<LogisStatusVo<TrailerDetailVo>> getTrailerDetail(@FieldMap Map<String, String> maps);

    /**
     * 根据车牌号获取挂车信息
     *
     * @param maps json: trailerNo
     * @return
     */
    @FormUrlEncoded
    @POST("trailer/getByTrailerNo")
    Observable<LogisStatusVo<TrailerDetailVo>> getTrailerByTrailerNo(@FieldMap Map<String, String> maps);

    /**
     * 添加挂车
     *
     * @param maps json: AddTrailerParamVo
     * @return
     */
    @FormUrlEncoded
    @POST("trailer/add")
    Observable<LogisStatusVo<String>> addTrailer(@FieldMap Map<String, String> maps);

    /**
     * 修改挂车
     *
     * @param maps json: AddTrailerParamVo with trailerId
     * @return
     */
    @FormUrlEncoded
    @POST("trailer/update")
    Observable<LogisStatusVo<String>> modifyTrailer(@FieldMap Map<String, String> maps);

    /**
     * 获取司机驾驶证时间
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("driver/getDriverLincenseTime")
    Observable<LogisStatusVo<String>> getDriverLincenseTime(@FieldMap Map<String, String> maps);

}
