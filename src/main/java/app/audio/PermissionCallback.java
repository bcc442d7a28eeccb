/*
 * Callback that receives a permission request's code, the requested permissions and their grant
 * results.
 */
package app.audio;

public interface PermissionCallback {
    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
