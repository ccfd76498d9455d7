/*
 * Interceptor that BaseRemoteSource.initRetrofit installs on each client it builds. On every
 * request it checks its owner's attachLocation flag to choose how to change the request. With the
 * flag set, it encrypts a form body into one field p and adds the last_location and abi headers;
 * without it, it only adds those headers.
 */
package com.base.movie.view.activity;

import com.base.movie.AppContext;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class CityParamInterceptor implements Interceptor {
    /**
     * The flag is read through this reference at each call, so a change made after the client is
     * built still applies.
     */
    final BaseRemoteSource owner;

    CityParamInterceptor(BaseRemoteSource owner) {
        this.owner = owner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        if (owner.attachLocation) {
            request = appendLocationParams(chain);
        } else {
            // Empty string when no location has been saved under this key.
            String lastLocation = AppContext.getString2("sp_key_city_js", "");
            // On this path the body and method stay as they are; the two headers are added even to
            // requests with no body.
            request =
                    chain
                            .request()
                            .newBuilder()
                            .addHeader("last_location", lastLocation)
                           .addHeader("abi", DeviceUtils.getAbi())
                            .build();
        }
        return chain.proceed(request);
    }

    // Encrypts form fields into a single "p" parameter and adds the location and abi headers
    private Request appendLocationParams(Chain chain) {
        String lastLocation = AppContext.getString2("sp_key_city_js", "");

        StringBuilder sb = new StringBuilder();
        Request request = chain.request();
        RequestBody requestBody = request.body();
        // Fields a=1 and b=2 are joined as "a=1&b=2", encrypted, and replace the body as the
        // single field p.
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            for (int i = 0; i < formBody.size(); i++) {
                if (i != 0) {
                    sb.append("&");
                }
                sb.append(formBody.name(i));
                sb.append("=");
                sb.append(formBody.value(i));
            }
            String p = SaltedTextCipher.encrypt(sb.toString());
            requestBody = new FormBody.Builder().add("p", p).build();
        }
        // A request with no body is returned without headers; any other body is set through
        // post(), which makes the method POST.
        if (requestBody != null) {
            return request.newBuilder()
                    .addHeader("last_location", lastLocation)
                   .addHeader("abi", DeviceUtils.getAbi())
                    .post(requestBody)
                    .build();
        } else {
            return request;
        }
    }
}
