/*
 * Keeps a view of type V by weak reference and runs RxJava requests whose subscriptions share one
 * CompositeSubscription. attachView comes first, and destroy clears the view and cancels every
 * request started through execute.
 */
package app.home.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import rx.Observable;
import rx.Subscriber;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V extends BaseView> {
    /**
     * Weak, so a pending request does not keep the view alive; null before attachView and after
     * releaseView.
     */
    public WeakReference<V> view;
    public CompositeSubscription subscriptions = new CompositeSubscription();


    /**
     * 绑定View
     *
     * @param view view
     */
    @UiThread
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    @CallSuper
    public void destroy() {
        releaseView(false);
        // An unsubscribed composite cancels anything added to it later, so execute after destroy
        // stops its request at once.
        subscriptions.unsubscribe();
    }

    @UiThread
    public void releaseView(boolean fromActivty) {
        if (view != null) {
            view.clear();
            view = null;
        }
    }


    @Nullable
    @UiThread
    public BaseView getView() {
        if (view == null) return null;
        return view.get();
    }

    @UiThread
    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }


    public void execute(Observable _observable, Subscriber _observer, Observable.Transformer transformer) {
        subscriptions.add(_observable
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(_observer));
    }
}
