/*
 * Passes a boxed Boolean flag and a string to onResult; the flag may be null.
 */
package app.callback2;

public interface ActionCallback {
    void onResult(Boolean checked, String value);
}
