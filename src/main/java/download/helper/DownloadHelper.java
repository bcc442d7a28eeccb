/*
 * Provides a static download-state handler that ignores all its arguments and does nothing.
 */
package download.helper;

import com.yandex.mobile.ads.exo.offline.b_2;
import com.yandex.mobile.ads.exo.offline.c_2;

public final class DownloadHelper {

    public static void handle(c_2.c_3 downloadState, c_2 downloadManager, b_2 progressModifier) {
        // Intentionally empty.
    }
}
