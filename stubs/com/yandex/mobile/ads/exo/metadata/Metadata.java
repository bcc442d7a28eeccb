// Stand-in for the Yandex Mobile Ads SDK's player Metadata (the media player SDK is not part of this build).
package com.yandex.mobile.ads.exo.metadata;

public final class Metadata {

    /** One metadata entry; metadata/MetadataUtils only takes entries and passes them on. */
    public interface Entry {
    }
}
