/*
 * Reports a boxed Boolean flag and a string value through onStatus.
 */
package app.callback2;

public interface StatusCallback {
    void onStatus(Boolean checked, String value);
}
