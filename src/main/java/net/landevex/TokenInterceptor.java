/*
 * OkHttp interceptor that appends the stored token as a token query parameter when one exists. It
 * then reads each response body to spot status code 1001 and announces it on EventBus. The body is
 * read fully into memory, and a new body is built from the same text and content type, so later
 * consumers can still read it.
 */
package net.landevex;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.network.func.LogisStatusVo;

import app.event.MessageTypeEvent;
import app.location.SharedPrefUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class TokenInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public TokenInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SharedPrefUtils.getStringValue("shared_preference_token", null);
        // A null or empty token sends the request unchanged.
        if (!TextUtils.isEmpty(token)) {
            // Setting scheme and host to their current values changes nothing; only the query
            // parameter is new.
            HttpUrl.Builder builder = request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host())
                    .addQueryParameter("token", token);
            request = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(builder.build())
                    .build();
        }
        Response response = chain.proceed(request);

        MediaType contentType = response.body().contentType();
        // string() consumes the one-shot body, which is why both returns rebuild it.
        String bodyString = response.body().string();

        try {
            // A body that is not JSON throws here; the exception is only logged, and the response
            // is still returned.
            LogisStatusVo statusVo = (new Gson()).fromJson(bodyString, LogisStatusVo.class);
            if (statusVo.getCode() == 1001) {
                //返回码为1001时发送8192事件
                EventBus.getDefault().post(new MessageTypeEvent(8192, null));
                return response.newBuilder()
                        .body(ResponseBody.create(contentType, bodyString))
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response.newBuilder()
                .body(ResponseBody.create(contentType, bodyString))
                .build();
    }
}
