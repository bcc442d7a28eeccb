/*
 * Shared ad constants: response keys, hosts, and the OMID version with anything after its first
 * hyphen dropped and dots replaced by underscores; adSystemHost alone is mutable.
 */
package app.ads.core;

import com.iab.omid.library.amazon.Omid;

import java.util.Arrays;
import java.util.List;

public class AdConstants {
    public static final List<String> responseKeys = Arrays.asList("status", "errorCode", "instrPixelURL");
    public static final String aaxHost = "aax-us.amazon-adsystem.com";
    public static final String omidVersion = Omid.getVersion().split("-")[0].replace(".", "_");
    public static String adSystemHost = "s.amazon-adsystem.com";
}
