/*
 * Unwraps a LogisStatusVo as an RxJava map step, returning its data only when the code equals the
 * success code and the data is non-null. Any other outcome throws LogisApiException: the
 * token-invalid code rethrows that code, another non-null response is passed whole, and a null
 * response becomes the system-error code.
 */
package com.weldadex.network.func;

import com.valsavan.base.api.network.Status;

import io.reactivex.functions.Function;

/**
 * 网络状态
 *
 */
public class LogisStatusFunc<T> implements Function<LogisStatusVo<T>, T> {
    public static final int DATE_IS_NULL = -9999;

    @Override
    public T apply(LogisStatusVo<T> response) {
        if (null != response && response.getCode() == Status.SUCCESS.getCode()) {
            if (response.getData() != null) {
                return response.getData();
            } else {
                // Success with null data throws DATE_IS_NULL when the code is 0 and otherwise
                // throws the response message.
                if (response.getCode() == 0) {
                    throw new LogisApiException(DATE_IS_NULL);
                } else {
                    throw new LogisApiException(response.getMsg());
                }
            }
        } else if (null != response && response.getCode() == Status.TOKEN_Invalid.getCode()) {
            throw new LogisApiException(Status.TOKEN_Invalid.getCode());
        } else {
            if (null != response) {
                throw new LogisApiException(response);
            } else {
                throw new LogisApiException(Status.SYSTEM_ERROR.getCode());
            }
        }
    }
}
