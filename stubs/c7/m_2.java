// Stand-in for a Smart AdServer SDK internal (not served here) under its minified name c7.m_2: a remote
// file's address, production and development, that config/BridgeUrls declares for the VPAID wrapper and
// the MRAID bridges; it keeps them.
package c7;

public class m_2 {

    public final String prodUrl;
    public final String devUrl;
    public final boolean useDev;

    public m_2(String prodUrl, String devUrl, boolean useDev) {
        this.prodUrl = prodUrl;
        this.devUrl = devUrl;
        this.useDev = useDev;
    }
}
