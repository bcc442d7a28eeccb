// Stand-in for the IronSource mediation SDK's per-ad-unit data (not served here), as
// app/waterfall/ReadyQueue reads it from a smash (ads.fullscreen.AdBase): the ad unit type, an enum
// (app.ads.BannerLoader.AdFormat in the tree, held loosely since that class is not built).
package ads.fullscreen;

public class AdUnitData {
    public final Enum<?> adUnit;

    public AdUnitData(Enum<?> adUnit) {
        this.adUnit = adUnit;
    }
}
