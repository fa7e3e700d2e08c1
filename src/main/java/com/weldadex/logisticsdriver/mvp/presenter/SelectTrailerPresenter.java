package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.Gson;
import com.weldadex.network.paramvo.TrailerListParamVo;
import com.valsavan.base.api.network.ApiServiceFactory;

import net.ellazo.VehicleApi;

import java.util.Collections;

/**
 * Loads the trailers to pick from, one page at a time: all of the logged-in account's trailers, or
 * those of one driver for one of his trucks.
 */
public class SelectTrailerPresenter extends TrailerPresenter {

    /** Rows per page; a shorter page means the end of the list. */
    private static final int PAGE_SIZE = 10;

    /**
     * One page of the driver's trailers for the truck truckNo; a null driverId or truckNo is sent
     * as absent.
     */
    public void getTrailer(int page, String driverId, String truckNo) {
        // Sent as one JSON string under "json", like the map that page() builds, but with the
        // driver and truck fields added.
        TrailerListParamVo paramVo = new TrailerListParamVo();
        paramVo.setPageNo(page);
        paramVo.setPageSize(PAGE_SIZE);
        paramVo.setDriverId(driverId);
        paramVo.setTruckNo(truckNo);
        // The answer goes through TrailerPresenter.load, so a failure ends the view's loading the
        // same way.
        load(ApiServiceFactory.createService(VehicleApi.class)
                .getTrailerListByNo(Collections.singletonMap("json", new Gson().toJson(paramVo))));
    }

    /** One page of the logged-in account's trailers. */
    public void getTrailerList(int page) {
        // The page number is passed through unchanged; getHandCarList's first page is 1.
        load(ApiServiceFactory.createService(VehicleApi.class).getTrailerList(page(page, PAGE_SIZE)));
    }
}
