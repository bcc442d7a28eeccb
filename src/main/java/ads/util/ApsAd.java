/*
 * Declares ApsAd as a subclass of h_2 that adds no members.
 */
package ads.util;

import com.amazon.device.ads.h_2;

public class ApsAd extends h_2
{
}
