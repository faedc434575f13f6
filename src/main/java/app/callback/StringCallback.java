/*
 * Adds onString, which hands one String to a LoadView implementer.
 */
package app.callback;

import app.home.presenter.LoadView;

public interface StringCallback extends LoadView {
    void onString(String str);
}
