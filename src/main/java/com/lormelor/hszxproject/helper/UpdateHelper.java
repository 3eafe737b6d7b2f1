package com.lormelor.hszxproject.helper;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.AppVersionBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for the published app versions (HttpClient.getAppVersion, a blocking call run on
 * an io thread) and hands them to the listener on the main thread, which decides whether to offer
 * the update. When the server gives no version info (no reply, unparsable reply or no data) the
 * listener is not called.
 */
public class UpdateHelper {

    public interface OnUpdateListener {
        void onUpdate(AppVersionBean appVersionBean);
    }

    public static void getLoadInstallVersion(final OnUpdateListener listener) {
        Observable.create(new ObservableOnSubscribe<AppVersionBean>() {
            @Override
            public void subscribe(ObservableEmitter<AppVersionBean> emitter) throws Exception {
                // Blocking network call. It runs on an io thread because of subscribeOn below,
                // never on the main thread.
                ResultBean<AppVersionBean> result = HttpClient.getInstance().getAppVersion();
                // With no reply or no data the stream completes without onNext, so the listener is
                // never called.
                if (result != null && result.getData() != null) {
                    emitter.onNext(result.getData());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppVersionBean>() {
                    @Override
                    public void accept(AppVersionBean appVersionBean) throws Exception {
                        // Runs on the main thread (observeOn). The listener must not be null.
                        listener.onUpdate(appVersionBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors thrown by the request end here and are only logged. Without this
                        // consumer RxJava would pass them to its global error handler.
                        throwable.printStackTrace();
                    }
                });
    }
}
