package net.ellazo;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.PayAccountInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * The logged-in driver's payment account.
 */
public interface IdCardApi {

    /**
     * Balance and income of the driver's wallet.
     */
    @POST("wallet/getPayInfo")
    Observable<LogisStatusVo<PayAccountInfo>> getPayInfo();
}
