// Stand-in for an internal helper of Yandex's AdMob mediation adapter (not served here) that
// nativeads/ImageMapper holds; it keeps the mode it is made with and nothing calls into it.
package checks;

public final class ParameterChecks {
    public final int mode;

    public ParameterChecks(int mode) {
        this.mode = mode;
    }
}
