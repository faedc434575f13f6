/*
 * Lets components that share this ViewModel learn that a dialog was dismissed.
 * notifyDialogDismissed stores true in LiveData that observers read through getDialogDismissed.
 */
package com.caltalor.androidapp.app.history.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<Boolean> dialogDismissed = new MutableLiveData<>();

    public LiveData<Boolean> getDialogDismissed() {
        return dialogDismissed;
    }

    public void notifyDialogDismissed() {
        // setValue must be called on the main thread. Each call dispatches again, even though the
        // value is always true.
        dialogDismissed.setValue(true);
    }
}
