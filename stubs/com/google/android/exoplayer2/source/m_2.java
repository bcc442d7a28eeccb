// Stand-in for an ExoPlayer internal known only by its minified name m_2; the app names only its a_2 type.
package com.google.android.exoplayer2.source;

public final class m_2 {

    private m_2() {
    }

    public interface a_2 {
    }
}
