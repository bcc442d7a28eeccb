/*
 * Holds screen and app properties: device and view sizes, scale, a dpi string, an ortb device type
 * code, a device type name, package and version names, and orientation. Every field is final and
 * set once in the constructor, and the no-argument constructor fills in defaults. equals and
 * hashCode cover all eleven fields in declaration order.
 */
package ad.bridge;

import androidx.recyclerview.widget.o_2;
import util.core.StringBuilderFactory;
import floats.FloatHash;
import kotlin.jvm.internal.Intrinsics;
import strings.StringHash;

public final class DeviceInfo {
    public final int deviceWidth;
    public final int deviceHeight;
    public final int width;
    public final int height;
    public final float scale;
    public final String dpi;
    public final int ortbDeviceType;
    public final String deviceType;
    public final String packageName;
    public final String versionName;
    public final boolean isPortrait;

    /**
     * Only deviceType is checked for null and throws when null; dpi, packageName and versionName
     * may be null, and equals and hashCode handle that.
     */
    public DeviceInfo(int deviceWidth, int deviceHeight, int width, int height, float scale, String dpi, int ortbDeviceType, String deviceType, String packageName, String versionName, boolean isPortrait) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.dpi = dpi;
        this.ortbDeviceType = ortbDeviceType;
        this.deviceType = deviceType;
        this.packageName = packageName;
        this.versionName = versionName;
        this.isPortrait = isPortrait;
    }

    public DeviceInfo() {
        // Defaults are zero sizes and scale, an empty dpi, ortbDeviceType 4 with deviceType
        // "phone", no package or version name, and portrait.
        this(0, 0, 0, 0, 0.0f, "", 4, "phone", null, null, true);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        if (this.deviceWidth != deviceInfo.deviceWidth) {
            return false;
        }
        if (this.deviceHeight != deviceInfo.deviceHeight) {
            return false;
        }
        if (this.width != deviceInfo.width) {
            return false;
        }
        if (this.height != deviceInfo.height) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
        if (Float.compare(this.scale, deviceInfo.scale) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dpi, deviceInfo.dpi)) {
            return false;
        }
        if (this.ortbDeviceType != deviceInfo.ortbDeviceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceType, deviceInfo.deviceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, deviceInfo.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, deviceInfo.versionName)) {
            return false;
        }
        return this.isPortrait == deviceInfo.isPortrait;
    }

    public int hashCode() {
        // Folds the four int sizes left to right, multiplying by 31 after each, and passes that
        // running value to FloatHash.accumulate with scale. For example, all-zero sizes give a
        // seed of 0 before scale is mixed in.
        int hash = FloatHash.accumulate(this.scale, ((((((this.deviceWidth * 31) + this.deviceHeight) * 31) + this.width) * 31) + this.height) * 31, 31);
        String str = this.dpi;
        // dpi (0 when null) and ortbDeviceType are added next. deviceType is then folded in
        // without a null test, because the constructor already rejected null.
        int hash2 = StringHash.accumulate(this.deviceType, (((hash + (str == null ? 0 : str.hashCode())) * 31) + this.ortbDeviceType) * 31, 31);
        String str2 = this.packageName;
        int hashCode = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.versionName;
        int hashCode2 = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
        int i = this.isPortrait ? 1 : 0;
        return hashCode2 + i;
    }

    public String toString() {
        // The text starts with DeviceBodyFields, not the class name, so searches in the logs must
        // use that label.
        StringBuilder m = StringBuilderFactory.create("DeviceBodyFields(deviceWidth=");
        m.append(this.deviceWidth);
        m.append(", deviceHeight=");
        m.append(this.deviceHeight);
        m.append(", width=");
        m.append(this.width);
        m.append(", height=");
        m.append(this.height);
        m.append(", scale=");
        m.append(this.scale);
        m.append(", dpi=");
        m.append(this.dpi);
        m.append(", ortbDeviceType=");
        m.append(this.ortbDeviceType);
        m.append(", deviceType=");
        m.append(this.deviceType);
        m.append(", packageName=");
        m.append(this.packageName);
        m.append(", versionName=");
        m.append(this.versionName);
        m.append(", isPortrait=");
        return o_2.a(m, this.isPortrait, ')');
    }
}
