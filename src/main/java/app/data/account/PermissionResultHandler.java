/*
 * Offers a static method shaped like the activity permission-result callback; calling it has no
 * effect.
 */
package app.data.account;

public class PermissionResultHandler {

    // Does nothing.
    public static void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
    }
}
