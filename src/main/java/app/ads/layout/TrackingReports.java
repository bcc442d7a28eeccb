/*
 * Builds an s_2 report from a tracking id through its nested a_2 class.
 */
package app.ads.layout;

import com.mbridge.msdk.foundation.same.report.s_2;

public final class TrackingReports {
	public static s_2 buildReport(String trackingId) {
		return new s_2.a_2(trackingId).a();
	}
}
