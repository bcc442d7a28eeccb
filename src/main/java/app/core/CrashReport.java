/*
 * Holds one crash report and saves it as a row in the REPORTS table through Md5Hasher, used here
 * as an SQLiteOpenHelper. The class also provides static helpers that read this package's manifest
 * data: permission grant states, version name, install and update times, and installer name. Each
 * helper returns a fallback (empty string, -1 or a partly filled object) instead of throwing.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReport {

    public String crashDate;
    public String stackTrace;
    public String crashType;

    public CrashReport(int id, String stackTrace, String crashDate, String crashType) {
        this.crashDate = crashDate;
        this.stackTrace = stackTrace;
        this.crashType = crashType;
    }

    public CrashReport(String stackTrace, String crashDate, String crashType) {
        this.crashDate = crashDate;
        this.stackTrace = stackTrace;
        this.crashType = crashType;
    }

    /**
     * The insert runs in a transaction. endTransaction commits only when setTransactionSuccessful
     * has been reached, so a failed insert rolls back. Any exception still propagates after the
     * finally block ends the transaction and closes the database.
     */
    public void saveToDatabase() {
        SQLiteOpenHelper helper = new Md5Hasher(ActivityComponent.Holder.instance.context);
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            String stackTrace = this.stackTrace;
            String crashDate = this.crashDate;
            String crash_type = this.crashType;
            values.put("stack_trace", stackTrace);
            values.put("crash_date", crashDate);
            values.put("crashType", crash_type);
            db.insert("REPORTS", null, values);

            db.setTransactionSuccessful();
        }  finally {
            if (null != db) {
                db.endTransaction();
                db.close();
            }
        }
    }


    /**
     * An empty arr reports every permission the manifest requests; otherwise only the named ones
     * are reported, and names missing from the manifest get "notFoundInManifest". Any exception,
     * such as a null arr or a manifest that requests no permissions, is logged, and the object is
     * returned as filled so far. Example: ["android.permission.CAMERA"] with no camera entry gives
     * {"android.permission.CAMERA":"notFoundInManifest"}.
     */
    public static JSONObject getPermissionStates(Context c, JSONArray arr) {
        JSONObject obj = new JSONObject();
        try {
            PackageInfo info =
                    c.getPackageManager().getPackageInfo(
                            c.getPackageName(), PackageManager.GET_PERMISSIONS);

            if (arr.length() == 0) {
                for (int i = 0; i < info.requestedPermissions.length; ++i) {
                    // The grant state is the REQUESTED_PERMISSION_GRANTED bit of the flag at the
                    // same index as the permission name.
                    boolean grant = (info.requestedPermissionsFlags[i]
                                             & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
                    obj.put(info.requestedPermissions[i], grant ? "Granted" : "Rejected");
                }
            } else {
                List<String> permissions = Arrays.asList(info.requestedPermissions);
                for (int i = 0; i < arr.length(); ++i) {
                    String permission = arr.getString(i);
                    int index = permissions.indexOf(permission);
                    if (index != -1) {
                        boolean grant = (info.requestedPermissionsFlags[index]
                                                 & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
                        obj.put(permission, grant ? "Granted" : "Rejected");
                    } else
                        obj.put(permission, "notFoundInManifest");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns "" for a missing package or any other failure, so callers cannot tell a failure
     * apart from an empty version name.
     */
    public static String getVersionNameFor(Context context, String packageName) {
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception ex) {
            name = "";
        }
        return name;
    }

    /**
     * Returns -1 when the package cannot be found; getFirstInstallTime below follows the same
     * rule.
     */
    public static long getLastUpdateTime(Context context) {
        long lastUpdateTime;
        try {
            lastUpdateTime = getPackageInfo2(context).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            lastUpdateTime = -1L;
        }
        return lastUpdateTime;
    }

    public static long getFirstInstallTime(Context context) {
        long l;
        try {
            l = getPackageInfo2(context).firstInstallTime;
        } catch (PackageManager.NameNotFoundException n) {
            n.printStackTrace();
            l = -1L;
        }
        return l;
    }

    /**
     * Any Throwable, or a null or empty installer, gives "".
     */
    public static String getInstallerPackageName2(Context mActivity) {
        String packageInstaller = null;
        try {
            packageInstaller = mActivity.getPackageManager().getInstallerPackageName(mActivity.getPackageName());
        } catch (Throwable t) {
            // do nothing
        }
        return TextUtils.isEmpty(packageInstaller)? "" : packageInstaller;

    }

    public static String getVersionName(Context context) {
        String versionName;
        try {
            versionName = getPackageInfo2(context).versionName;
        } catch (PackageManager.NameNotFoundException n) {
            n.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * Flags 0 request basic package data without permissions; this lookup is shared by the version
     * and timestamp helpers.
     */
    public static PackageInfo getPackageInfo2(Context context)
            throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        String name = context.getPackageName();
        return packageManager.getPackageInfo(name, 0);
    }


}
