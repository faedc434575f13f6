/*
 * Adds onStringList, which hands a List of String to a LoadView implementer.
 */
package app.callback;

import app.home.presenter.LoadView;

import java.util.List;

public interface StringListCallback extends LoadView {
    void onStringList(List<String> list);
}
