// Stand-in for an internal type of an SDK not served here, that the tree names location.LocationLiveData
// (a name the renaming gave several unrelated classes); ads/controller/ScriptCall's one-argument
// constructor only keeps one.
package location;

public class LocationLiveData {
}
