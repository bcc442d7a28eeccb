// Stand-in for the IronSource mediation SDK's base class of a network "smash" (one ad-network
// instance of a waterfall; not served here), as app/waterfall's BaseSmashQueue and
// PriorityComparator read it: the key under which its provider config is stored.
package ads.fullscreen;

public abstract class AdBase<Listener> {
    public abstract String getConfigKey();

    // As app/waterfall/ReadyQueue reads them: the ad unit data of this smash and its instance name.
    public AdUnitData adUnitData;
    public String instanceName;

    public String getInstanceName() {
        return instanceName;
    }
}
