/*
 * Has the same shape as ActionCallback: a Boolean flag and a string passed to onResult.
 */
package app.callback2;

public interface ResultCallback {
    void onResult(Boolean checked, String value);
}
