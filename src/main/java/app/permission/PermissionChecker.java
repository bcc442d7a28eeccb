/*
 * Checks at runtime that the app holds the listed Bluetooth and network permissions and, from
 * Android M on, at least one location permission, throwing RuntimeException otherwise. The
 * constructor keeps only the application context, so the checker never holds on to an Activity.
 * Subclasses call checkPermissions when needed.
 */
package app.permission;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;

import appmodule.ApplicationModule;

/**
 * Controls Bluetooth permissions management
 */

public abstract class PermissionChecker {

  /**
   * Every entry must be granted; the first missing one fails the check at once.
   */
  public static final String[] bluetoothPermissions = {
          "android.permission.BLUETOOTH",
          "android.permission.BLUETOOTH_ADMIN",
          "android.permission.INTERNET"
  };

  /**
   * Only one of these needs to be granted, and only on API 23 and above.
   */
  public static final String[] locationPermissions = {
          "android.permission.ACCESS_FINE_LOCATION",
          "android.permission.ACCESS_COARSE_LOCATION"
  };

  public Context context;

  public PermissionChecker(Context context) {
    ApplicationModule.checkArgument(context != null, "Applied context instance is null");
    // A null context fails the argument check before getApplicationContext is reached.
    this.context = context.getApplicationContext();
  }

  public void release() {}

  /**
   * Checks that all Bluetooth permissions are granted and, on Android Marshmallow or higher,
   * that at least one location permission is granted. If not, an exception is thrown.
   */
  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
  public void checkPermissions() {
    Context context = this.context;
    ApplicationModule.checkNotNull(context, "Context cannot be null");

    for (String aPermission : bluetoothPermissions) {
      if (context.checkCallingOrSelfPermission(aPermission) != PackageManager.PERMISSION_GRANTED) {
        throw new RuntimeException(String.format("Permission %s is not granted", aPermission));
      }
    }

    // Below M the location list is skipped, so passing the first loop is enough.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ApplicationModule.checkNotNull(context, "Context cannot be null");
      for (String aPermission : locationPermissions) {
        if (context.checkCallingOrSelfPermission(aPermission)
                == PackageManager.PERMISSION_GRANTED) {
          // For example, with only coarse location granted, the first iteration fails and the
          // second returns here.
          return;
        }
      }
      // Reached only when neither location permission is granted.
      throw new RuntimeException(String.format("At least one of %s "
              + "must be granted for Android Marshmallow or higher", Arrays.toString(locationPermissions)));
    }
  }
}
