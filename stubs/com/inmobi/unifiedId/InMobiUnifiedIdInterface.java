// Stand-in for the InMobi SDK type InMobiUnifiedIdInterface; the app's merged dispatchers name it.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
