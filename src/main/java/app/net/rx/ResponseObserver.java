/*
 * A base RxJava subscriber for one request, in which subclasses supply onNext. Completion and
 * failure both close the view's loading dialog, and failure also shows a fixed network-failure
 * string.
 */
package app.net.rx;

import com.caltalor.androidapp.R;

import app.home.presenter.LoadView;
import app.util.ResourceUtils;
import rx.Subscriber;

/**
 * Subscriber for one request. The view may be null (a presenter with no view attached); when it is
 * set, the loading dialog is closed when the request ends, and a failure is reported with showError.
 */
public abstract class ResponseObserver<T> extends Subscriber<T> {
    public LoadView loadView;

    public ResponseObserver(LoadView loadView) {
        this.loadView = loadView;
    }

    @Override
    public void onCompleted() {
        if (loadView != null) loadView.hideLoading();
    }

    @Override
    public void onError(Throwable th) {
        // The Throwable is never shown or logged here; a subclass that needs it must override
        // onError.
        if (loadView != null) {
            loadView.hideLoading();
            loadView.showError(ResourceUtils.getString(R.string.request_net_fail));
        }
    }
}
