package com.base.movie.view.activity;

/**
 * Hands out the data source behind each API interface; an interface declared with Retrofit
 * annotations and no source of its own is created by Retrofit on HostConfig.baseUrl.
 */
public class ServiceFactory {

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> service) {
        if (service == MovieApi.class) {
            return (T) new MovieApiClient();
        } else if (service == ChannelDataSource.class) {
            return (T) new ChannelRemoteSource();
        } else if (service == LikeDataSource.class) {
            return (T) new LikeRemoteSource();
        } else if (service == AdApi.class) {
            return (T) new AdPresenter();
        } else if (service == AppInfoApi.class) {
            return (T) new AppDownloadPresenter();
        } else if (service == ApiService.class) {
            return (T) new ApiRemoteSource();
        } else if (service == SearchApi.class) {
            return (T) new SearchRemoteSource();
        } else if (service == UserApi.class) {
            return (T) new UserRemoteSource();
        } else if (service == SubjectApi.class) {
            return (T) new SubjectRemoteSource();
        } else if (service == RankApi.class) {
            return (T) new RankRemoteSource();
        } else if (service == LiveApi.class) {
            return (T) new LiveRemoteSource();
        } else if (service == StringQueryApi.class) {
            return (T) new StringQueryRemoteSource();
        }
        return new BaseRemoteSource(null) {
        }.retrofit.create(service);
    }

    public static <T> T createService(Class<T> service) {
        return create(service);
    }

    public static <T> T getService(Class<T> service) {
        return create(service);
    }

    public static <T> T of(Class<T> service) {
        return create(service);
    }
}
