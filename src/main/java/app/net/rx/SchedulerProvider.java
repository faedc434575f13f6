/*
 * Supplies an RxJava transformer, applied with compose(), that subscribes on the io scheduler and
 * observes on the Android main thread. getTransformer returns the same as scheduler.
 */
package app.net.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its result on the main thread.
 */
public class SchedulerProvider {

    public static <T> Observable.Transformer<T, T> scheduler() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the request's work off the main thread, and observeOn brings
                // every callback back to it, so subscribers may touch views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<T, T> getTransformer() {
        return scheduler();
    }
}
