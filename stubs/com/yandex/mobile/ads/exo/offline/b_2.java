// Stand-in for the Yandex Mobile Ads SDK internal class exo.offline.b_2 (not served here), which
// download/helper/DownloadHelper only passes on.
package com.yandex.mobile.ads.exo.offline;

public class b_2 {
}
