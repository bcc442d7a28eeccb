/*
 * Collects unrelated static helpers: sRGB colour conversion and blending, argument and range
 * checks, error objects for mediation adapters, camera exception mapping and device quirk
 * detection. It also holds lazily created shared executors, level-gated logging, an RTP data spec
 * and request extras. No state is shared except the instance fields of the executor classes, which
 * each getter fills once under that class's lock. blendColors depends on srgbToLinear and
 * linearToSrgb; the other methods stand alone.
 */
package app.ads.util;

import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

import app.camera.compat.CameraCharacteristicsCache;
import app.camera.executor.BackgroundExecutor;
import app.camera.executor.DefaultExecutor;
import app.camera.executor.HandlerScheduledExecutorService;
import app.camera.executor.IoExecutor;
import app.camera.executor.MainThreadScheduler;
import app.camera.quirk.BackCameraModelQuirk;
import app.camera.quirk.BackLensModelQuirk;
import app.camera.quirk.DeviceListQuirk;
import app.camera.quirk.FrontCameraModelQuirk;
import app.camera.quirk.FrontLensModelQuirk;
import app.camera.quirk.LegacyApi21Quirk;
import app.camera.quirk.LegacyCharacteristicsQuirk;
import app.camera.quirk.LegacyDeviceQuirk;
import app.camera.quirk.LegacyHardwareQuirk;
import app.camera.quirk.LegacyModeQuirk;
import app.camera.quirk.LegacyOnlyQuirk;
import app.camera.quirk.RearCameraModelQuirk;
import app.camera.quirk.RearLensModelQuirk;
import app.camera.quirk.SamsungFrontCameraQuirk;
import app.camera.quirk.SpecificModelQuirk;
import app.math.Interpolation;
import app.render.KeyframeList;
import app.runtime.RuntimeComponent;

import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class AdUtils {

    public static RuntimeComponent runtimeComponent;

    /**
     * Standard sRGB decoding: values up to 0.04045 are divided by 12.92, and the rest use
     * ((c+0.055)/1.055)^2.4. Example: 0.04 gives about 0.0031, and 1.0 gives 1.0.
     */
    public static float srgbToLinear(float component) {
        return component <= 0.04045f ? component / 12.92f : (float) Math.pow((component + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear: values up to 0.0031308 are multiplied by 12.92, and the rest use
     * 1.055 * c^(1/2.4) - 0.055, where 0.41666 is 1/2.4. Example: 0.003 gives 0.03876, and 1.0
     * gives 1.0.
     */
    public static float linearToSrgb(float component) {
        return component <= 0.0031308f ? component * 12.92f : ((float) ((Math.pow(component, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d));
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * This and newInMobiSdkError differ only in the fixed domain string attached to the AdError.
     */
    public static AdError newInMobiAdError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, "com.google.ads.mediation.inmobi");
    }

    /**
     * Maps the compat exception's reason code: reasons 1 to 5 keep their value, 10001 becomes 6,
     * and every other reason becomes 0. Example: reason 3 yields code 3, and reason 7 yields 0.
     * The compat exception is passed along in each case.
     */
    public static CameraUnavailableException toCameraUnavailableException(CameraAccessExceptionCompat cameraAccessExceptionCompat) {
        int reason = cameraAccessExceptionCompat.c;
        int mapped = 1;
        int errorCode;
        if (reason != 1) {
            mapped = 2;
            if (reason != 2) {
                mapped = 3;
                if (reason != 3) {
                    mapped = 4;
                    if (reason != 4) {
                        mapped = 5;
                        if (reason != 5) {
                            // Reached only when the reason is none of 1 to 5.
                            if (reason != 10001) {
                                errorCode = 0;
                                return new CameraUnavailableException(errorCode, cameraAccessExceptionCompat);
                            }
                            errorCode = 6;
                            return new CameraUnavailableException(errorCode, cameraAccessExceptionCompat);
                        }
                    }
                }
            }
        }
        errorCode = mapped;
        return new CameraUnavailableException(errorCode, cameraAccessExceptionCompat);
    }

    public static AdError newInMobiSdkError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, "com.inmobi.sdk");
    }

    /**
     * Double-checked lazy creation: the unlocked read returns an existing instance, and the check
     * is repeated under the BackgroundExecutor class lock so concurrent first calls create just
     * one.
     */
    public static Executor getBackgroundExecutor() {
        if (BackgroundExecutor.instance != null) {
            return BackgroundExecutor.instance;
        }
        synchronized (BackgroundExecutor.class) {
            if (BackgroundExecutor.instance == null) {
                BackgroundExecutor.instance = new BackgroundExecutor();
            }
        }
        return BackgroundExecutor.instance;
    }

    /**
     * Blends two ARGB ints. Alpha is interpolated as is, while red, green and blue are decoded to
     * linear light with srgbToLinear, interpolated with Interpolation.lerp, re-encoded with
     * linearToSrgb and rounded back to 0..255. Equal inputs return color1 unchanged, with no
     * rounding.
     */
    public static int blendColors(float fraction, int color1, int color2) {
        if (color1 == color2) {
            return color1;
        }
        // Each channel is one byte taken by shift and mask, then scaled to 0..1. For example,
        // 0xFF336699 has red 0x33, which is 51/255 = 0.2.
        float alpha1 = ((color1 >> 24) & 255) / 255.0f;
        float red1 = srgbToLinear(((color1 >> 16) & 255) / 255.0f);
        float green1 = srgbToLinear(((color1 >> 8) & 255) / 255.0f);
        float blue1 = srgbToLinear((color1 & 255) / 255.0f);
        float red2 = srgbToLinear(((color2 >> 16) & 255) / 255.0f);
        float green2 = srgbToLinear(((color2 >> 8) & 255) / 255.0f);
        float blue2 = srgbToLinear((color2 & 255) / 255.0f);
        float alpha =
            Interpolation.lerp(((color2 >> 24) & 255) / 255.0f, alpha1, fraction, alpha1);
        // Rounded channels are shifted back into place, alpha into the top byte and blue into the
        // lowest, and combined with OR.
        return Math.round(255.0f * (alpha)) << 24
            | (Math.round(255.0f * (linearToSrgb(Interpolation.lerp(red2, red1, fraction, red1)))) << 16)
            | (Math.round(255.0f * (linearToSrgb(Interpolation.lerp(green2, green1, fraction, green1)))) << 8)
            | (Math.round(255.0f * (linearToSrgb(Interpolation.lerp(blue2, blue1, fraction, blue1)))));
    }

    /**
     * Returns min when value is below it, max when above, else value; clampFloat(1.5f, 0f, 1f)
     * gives 1.0. If min exceeds max, any value below min still returns min.
     */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Same rule for ints: clampInt(15, 0, 10) is 10, and clampInt(-3, 0, 10) is 0.
     */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Builds the list of camera quirks matching this camera and device, testing each candidate in
     * a fixed order. Each hardware-level test re-reads INFO_SUPPORTED_HARDWARE_LEVEL, and a null
     * level matches none of them. For LENS_FACING, 0 is front and 1 is back.
     */
    public static KeyframeList createCameraQuirks(CameraCharacteristicsCache cameraCharacteristicsCache) {
        ArrayList list = new ArrayList();
        boolean matches = false;

        // Hardware level 2 is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        Integer hardwareLevel = cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null && hardwareLevel == 2) {
            matches = true;
        }

        if (matches) {
            list.add(new LegacyHardwareQuirk(cameraCharacteristicsCache));
        }

        // A legacy-level camera on API 21 matches both this quirk and the one above.
        hardwareLevel = cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        matches = hardwareLevel != null && hardwareLevel == 2 && Build.VERSION.SDK_INT == 21;

        if (matches) {
            list.add(new LegacyApi21Quirk());
        }

        // Case conversion uses Locale.US so the device locale, such as Turkish dotless i, cannot
        // change the letters compared.
        if (DeviceListQuirk.devices.contains(Build.DEVICE.toLowerCase(Locale.US))) {
            list.add(new DeviceListQuirk());
        }

        hardwareLevel = cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        matches = hardwareLevel != null && hardwareLevel == 2;

        if (matches) {
            list.add(new LegacyCharacteristicsQuirk(cameraCharacteristicsCache));
        }

        // Requires both a listed model and a back-facing lens.
        if (BackCameraModelQuirk.models.contains(Build.MODEL.toUpperCase(Locale.US)) && cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.LENS_FACING) == 1) {
            list.add(new BackCameraModelQuirk());
        }

        if (RearCameraModelQuirk.models.contains(Build.MODEL.toUpperCase(Locale.US)) && cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.LENS_FACING) == 1) {
            list.add(new RearCameraModelQuirk());
        }

        // Three brand and model pairs, compared ignoring case, share one SpecificModelQuirk; each
        // later pair is checked only while no earlier pair has matched.
        matches = "motorola".equalsIgnoreCase(Build.BRAND) && "MotoG3".equalsIgnoreCase(Build.MODEL);

        if (!matches) {
            matches = "samsung".equalsIgnoreCase(Build.BRAND) && "SM-G532F".equalsIgnoreCase(Build.MODEL);
        }

        if (!matches) {
            matches = "samsung".equalsIgnoreCase(Build.BRAND) && "SM-J700F".equalsIgnoreCase(Build.MODEL);
        }

        if (matches) {
            list.add(new SpecificModelQuirk());
        }

        if (BackLensModelQuirk.models.contains(Build.MODEL.toUpperCase(Locale.US)) && cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.LENS_FACING) == 1) {
            list.add(new BackLensModelQuirk());
        }

        // Matches any front-facing camera of this brand below API 33, whatever the model.
        matches = Build.BRAND.equalsIgnoreCase("SAMSUNG") && Build.VERSION.SDK_INT < 33 && cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.LENS_FACING) == 0;

        if (matches) {
            list.add(new SamsungFrontCameraQuirk());
        }

        // This test and the next two are identical to the earlier legacy checks, so a legacy
        // camera collects five quirks from it, six on API 21.
        hardwareLevel = cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        matches = hardwareLevel != null && hardwareLevel == 2;

        if (matches) {
            list.add(new LegacyDeviceQuirk());
        }

        hardwareLevel = cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        matches = hardwareLevel != null && hardwareLevel == 2;

        if (matches) {
            list.add(new LegacyOnlyQuirk());
        }

        hardwareLevel = cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null && hardwareLevel == 2) {
            list.add(new LegacyModeQuirk());
        }

        // A model in frontModels also needs a front lens, while a model in models matches whatever
        // the lens facing.
        if ((FrontCameraModelQuirk.frontModels.contains(Build.MODEL.toLowerCase(Locale.US)) && cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.LENS_FACING) == 0) || FrontCameraModelQuirk.models.contains(Build.MODEL.toLowerCase(Locale.US))) {
            list.add(new FrontCameraModelQuirk());
        }

        if (RearLensModelQuirk.models.contains(Build.MODEL.toLowerCase(Locale.US)) && cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.LENS_FACING) == 1) {
            list.add(new RearLensModelQuirk());
        }

        if (FrontLensModelQuirk.models.contains(Build.MODEL.toLowerCase(Locale.US)) && cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.LENS_FACING) == 0) {
            list.add(new FrontLensModelQuirk());
        }

        return new KeyframeList(list, 0);
    }

    public static DataSpec createRtpDataSource(int port) {
        return new DataSpec(Uri.parse(Util.formatInvariant("%s:%d", new Object[]{"rtp://0.0.0.0", Integer.valueOf(port)})));
    }

    /**
     * Same lazy double-checked pattern as getBackgroundExecutor, locked on IoExecutor.class.
     */
    public static Executor getIoExecutor() {
        if (IoExecutor.instance != null) {
            return IoExecutor.instance;
        }
        synchronized (IoExecutor.class) {
            if (IoExecutor.instance == null) {
                IoExecutor.instance = new IoExecutor();
            }
        }
        return IoExecutor.instance;
    }

    /**
     * Same lazy double-checked pattern, locked on DefaultExecutor.class.
     */
    public static Executor getDefaultExecutor() {
        if (DefaultExecutor.instance != null) {
            return DefaultExecutor.instance;
        }
        synchronized (DefaultExecutor.class) {
            if (DefaultExecutor.instance == null) {
                DefaultExecutor.instance = new DefaultExecutor();
            }
        }
        return DefaultExecutor.instance;
    }

    /**
     * 2 is Log.VERBOSE; the message is written only when that level is loggable for the tag.
     */
    public static void logVerbose(String tag, String message) {
        if (Log.isLoggable(tag, 2)) {
            Log.v(tag, message);
        }
    }

    /**
     * 5 is Log.WARN, gated the same way.
     */
    public static void logWarning(String tag, String message) {
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, message);
        }
    }

    /**
     * The scheduler wraps a Handler on the main Looper and is created once under the
     * MainThreadScheduler class lock.
     */
    public static ScheduledExecutorService getMainThreadScheduler() {
        if (MainThreadScheduler.instance != null) {
            return MainThreadScheduler.instance;
        }
        synchronized (MainThreadScheduler.class) {
            if (MainThreadScheduler.instance == null) {
                MainThreadScheduler.instance = new HandlerScheduledExecutorService(new Handler(Looper.getMainLooper()));
            }
        }
        return MainThreadScheduler.instance;
    }

    /**
     * Adds the configuration's g value under admob_watermark only when both response and that
     * value are non-empty; otherwise the request is left untouched.
     */
    public static void addWatermarkExtra(PAGRequest request, String response, MediationAdConfiguration mediationAdConfiguration) {
        if (!TextUtils.isEmpty(response)) {
            String watermark = mediationAdConfiguration.g;
            if (!TextUtils.isEmpty(watermark)) {
                Map<String, Object> extraInfo = request.getExtraInfo();
                // A missing map is replaced by a new HashMap, which is why the map is set back on
                // the request. Existing entries are kept, and any earlier admob_watermark entry is
                // overwritten.
                if (extraInfo == null) {
                    extraInfo = new HashMap<>();
                }
                extraInfo.put("admob_watermark", watermark);
                request.setExtraInfo(extraInfo);
            }
        }
    }

}
