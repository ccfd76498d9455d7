/*
 * Builds the Retrofit clients that the remote sources use, plus the helpers they call around each
 * request. The constructor stores the base URL and runs initRetrofit, which puts an OkHttp client
 * carrying a CityParamInterceptor for this instance into the static httpClient and the public
 * retrofit field; subclasses create their API interfaces from retrofit right after super returns.
 * getRetrofit lazily builds a second client whose interceptor rewrites every request. Both clients
 * share one disk Cache created on first use by sharedCache, while sign and withHostFallback supply
 * the request token and the one-time switch to HostConfig.hostAlt on HTTP errors.
 */
package com.base.movie.view.activity;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.HostConfig;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRemoteSource {
    /**
     * Filled by initRetrofit during construction; it stays null if that build throws, because the
     * exception is only reported.
     */
    public Retrofit retrofit;
    /**
     * Built on the first getRetrofit call and reused after that; while it is null, each call tries
     * the build again.
     */
    private Retrofit cachedRetrofit;
    /**
     * When null, both builders use HostConfig.baseUrl as it reads at build time.
     */
    private String baseUrl;
    /**
     * Static, so each constructed instance replaces the client built by the one before;
     * getHttpClient and ChannelRemoteSource.fetchConfig get whichever was built last.
     */
    static OkHttpClient httpClient;

    private static Cache sharedCache;

    /**
     * CityParamInterceptor reads this on each request, not when the client is built, so setting it
     * after the constructor still changes how this instance's requests are rewritten.
     */
    boolean attachLocation = false;

    public BaseRemoteSource(String url) {
        baseUrl = url;
        initRetrofit();
    }

    public void initRetrofit() {
        try {
            File cacheDir = new File(AppConfig.okhttpDir);
            // Byte cap for the disk cache in AppConfig.okhttpDir. getRetrofit uses the same shared
            // Cache instance.
            Cache cache = sharedCache(cacheDir);
            httpClient =
                    new OkHttpClient.Builder()
                            .cache(cache)
                            .readTimeout(20L, TimeUnit.SECONDS)
                            .connectTimeout(20L, TimeUnit.SECONDS)
                            .addInterceptor(new CityParamInterceptor(this))
                            .build();
            retrofit =
                    new Retrofit.Builder()
                            .baseUrl(baseUrl == null ? HostConfig.baseUrl : baseUrl)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(
                                    GsonConverterFactory.create(
                                            AppContext.getInstance().getGson()))
                            .client(httpClient)
                            .build();
        } catch (Exception e) {
            // On failure the exception is reported and construction goes on, leaving retrofit
            // unset for this instance.
            ErrorReporter.report(e);
        }
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * synchronized so that concurrent first calls create only one Cache; the directory from the
     * first call is kept and later arguments are ignored.
     */
    private static synchronized Cache sharedCache(File cacheDir) {
        if (sharedCache == null) {
            sharedCache = new Cache(cacheDir, 419430400L);
        }
        return sharedCache;
    }

    public void setAttachLocation(boolean attachLocation) {
        this.attachLocation = attachLocation;
    }


    public Retrofit getRetrofit() {
        if (cachedRetrofit != null) {
            return cachedRetrofit;
        }
        try {
            File cacheDir = new File(AppConfig.okhttpDir);
            Cache cache = sharedCache(cacheDir);
            // Unlike the client in initRetrofit, this one is not stored in httpClient, and its
            // interceptor rewrites every request without checking attachLocation.
            OkHttpClient okHttpClient =
                    new OkHttpClient.Builder()
                            .cache(cache)
                            .readTimeout(20L, TimeUnit.SECONDS)
                            .connectTimeout(20L, TimeUnit.SECONDS)
                            .addInterceptor(
                                    chain -> {
                                        Request request = appendLocationParams(chain);
                                        return chain.proceed(request);
                                    })
                            .build();

            cachedRetrofit =
                    new Retrofit.Builder()
                            .baseUrl(baseUrl == null ? HostConfig.baseUrl : baseUrl)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(AppContext.getInstance().getGson()))
                            .client(okHttpClient)
                            .build();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return cachedRetrofit;
    }

    // Encrypts form fields into a single "p" parameter and adds the location and abi headers
    private Request appendLocationParams(Interceptor.Chain chain) {
        // Saved last location, or an empty string when nothing is stored under that key.
        String lastLocation = AppContext.getString2("sp_key_city_js", "");

        StringBuilder sb = new StringBuilder();
        Request request  = chain.request();
        RequestBody requestBody = request.body();
        // Only form bodies are rewritten: fields a=1 and b=2 are joined as "a=1&b=2", encrypted,
        // and sent as the single field p.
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
        // A request with no body, such as a GET, is returned untouched and gets neither header;
        // any other body, rewritten or not, is re-attached with post(), so the method becomes
        // POST.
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

    /**
     * The sign most calls send: MD5 of the sign key + "ab" + (timestamp + 934).
     */
    static String sign(long timestamp) {
        // Example: sign key "k" at timestamp 66 hashes "kab1000".
        return Md5Utils.md5(NonceUtils.getSignKey() + "ab" + (timestamp + 934));
    }

    /**
     * On an HTTP error other than 200 or 301 while the host is not yet hostAlt, switches to hostAlt
     * and runs retry, which repeats the call on a fresh instance; other errors pass on.
     */
    static <T> Observable<T> withHostFallback(Observable<T> observable, Callable<Observable<T>> retry) {
        // Only HttpException is checked; other errors go straight to Observable.error. After one
        // switch, host equals hostAlt, so a second failure is passed on.
        return observable.onErrorResumeNext(throwable -> {
            if (throwable instanceof HttpException) {
                int code = ((HttpException) throwable).code();
                if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                    HostConfig.setHost(HostConfig.hostAlt);
                    return retry.call();
                }
            }
            return Observable.error(throwable);
        });
    }

    public static Observable emptyObservable() {
        // The returned source never calls any Observer method, so subscribers get no item, no
        // error and no completion.
        return new EmptyObservable();
    }
}
