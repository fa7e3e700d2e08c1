package net.ellazo;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.BankCardVo;
import com.weldadex.network.vo.BankVerifyVo;
import com.weldadex.network.vo.BillVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignDetailVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The logged-in driver's payment account, payees and their bank cards. The payee and card calls
 * send their parameters as JSON in the form field "json".
 */
public interface IdCardApi {

    /**
     * Balance and income of the driver's wallet.
     */
    @POST("wallet/getPayInfo")
    Observable<LogisStatusVo<PayAccountInfo>> getPayInfo();

    /**
     * Each FieldMap entry is sent as one form field, and Retrofit rejects a null key or value in
     * the map. The payee and card calls put their whole JSON under the single key "json".
     */
    @FormUrlEncoded
    @POST("payee/list")
    Observable<LogisStatusVo<ArrayList<PayeeVo>>> getPayeeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("payee/setDefault")
    Observable<LogisStatusVo<String>> setDefaultPayee(@FieldMap Map<String, String> params);

    /**
     * The result's data is typed Object, so only success or failure is of use, not its content.
     */
    @FormUrlEncoded
    @POST("payee/delete")
    Observable<LogisStatusVo<Object>> delPayee(@FieldMap Map<String, String> params);

    /** An ID card number's check: the answer's data is a message. */
    @FormUrlEncoded
    @POST("idCard/check")
    Observable<LogisStatusVo<String>> checkIdCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("payee/add")
    Observable<LogisStatusVo<AddPayeeVo>> addPayee(@FieldMap Map<String, String> params);

    /** A payee already known by the ID card number. */
    @FormUrlEncoded
    @POST("payee/getByIdCard")
    Observable<LogisStatusVo<PayeeInfo>> getPayeeInfoByID(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bank/verify")
    Observable<LogisStatusVo<BankVerifyVo>> bankVerify(@FieldMap Map<String, String> params);

    /** Signs the payee up with the bank before the card is added. */
    @FormUrlEncoded
    @POST("bank/addSign")
    Observable<LogisStatusVo<Object>> addBankSign(@FieldMap Map<String, String> params);

    /**
     * Data typed Object: the outcome is the status alone.
     */
    @FormUrlEncoded
    @POST("bank/add")
    Observable<LogisStatusVo<Object>> addBank(@FieldMap Map<String, String> params);

    /**
     * The returned data is a message string, not the removed card.
     */
    @FormUrlEncoded
    @POST("bank/remove")
    Observable<LogisStatusVo<String>> removeBankCard(@FieldMap Map<String, String> params);

    /** The payees whose consent forms the driver can see. */
    @FormUrlEncoded
    @POST("payee/agreementList")
    Observable<LogisStatusVo<ArrayList<PayeeVo>>> getPayeeAgreementList(@FieldMap Map<String, String> params);

    /** The path of a payee's consent form, on the file host. */
    @FormUrlEncoded
    @POST("payee/agreementPdf")
    Observable<LogisStatusVo<String>> getPayeeAgreementPdf(@Field("driverId") String driverId,
                                                          @Field("idCard") String idCard);

    /**
     * A payee's agreements, found by the payee's ID card number: index 0 the payee's consent
     * form, index 1 the second agreement; each with its status (0 unsigned, 1 signed) and, when
     * signed, the file's path on the file host.
     */
    @FormUrlEncoded
    @POST("payee/agreementSignList")
    Observable<LogisStatusVo<List<SignDetailVo>>> getPayeeSignList(@Field("driverId") String driverId,
                                                                 @Field("idCard") String idCard);

    /** The wallet's own bank card; an empty object when none is bound. */
    @POST("wallet/card")
    Observable<LogisStatusVo<BankCardVo>> bankCardDetail();

    /**
     * The wallet's own card, set apart from the payees' cards that bank/add and bank/remove
     * handle.
     */
    @FormUrlEncoded
    @POST("wallet/bindCard")
    Observable<LogisStatusVo<String>> bindCard(@FieldMap Map<String, String> params);

    @POST("wallet/unbindCard")
    Observable<LogisStatusVo<String>> unbindCard();

    /** The wallet's transactions between two dates, one page. */
    @FormUrlEncoded
    @POST("wallet/bills")
    Observable<LogisStatusVo<BillVo>> queryBill(@FieldMap Map<String, String> params);

    /** The balance that can be withdrawn, as text. */
    @POST("wallet/balance")
    Observable<LogisStatusVo<String>> getBalance();

    /** Texts a code for a payment; type "1" is a withdrawal. */
    @FormUrlEncoded
    @POST("wallet/sendSmsCode")
    Observable<LogisStatusVo<String>> paySendSmsCode(@Field("type") String type);

    /**
     * The amount and any code travel in the map, so a missing key is still sent as a request
     * without it.
     */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Observable<LogisStatusVo<String>> withDrawal(@FieldMap Map<String, String> params);
}
