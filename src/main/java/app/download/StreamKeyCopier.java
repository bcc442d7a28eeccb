/*
 * Builds a T from a list of ExoPlayer StreamKey values.
 */
package app.download;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface StreamKeyCopier<T> {
    T copy(List<StreamKey> streamKeys);
}
