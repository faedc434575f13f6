package app.home.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import e2.d_2;
import e2.j_2;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

import s2.b_2;

/**
 * The view is held only weakly, so requests still running do not keep a finished screen alive.
 */
public abstract class BasePresenter<V extends BaseView> {
    public WeakReference<V> view;
    public b_2 subscriptions = new b_2();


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
        // Runs after the view is released, so late results find getView() returning null.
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
        // Attached means a reference was set and its view has not been collected.
        return view != null && view.get() != null;
    }


    /**
     * Every subscription is collected, so destroy() cancels it. The transformer is applied first,
     * and subscription work runs on the io scheduler.
     */
    public void execute(d_2 _observable, j_2 _observer, d_2.c_2 transformer) {
        subscriptions.a(_observable
                .a(transformer)
                .m(Schedulers.io())
                .f(g2.a_2.a())
                .k(_observer));
    }
}
