// Stand-in for an ad SDK's internal adapter contract (not served here) that adapters/BaseAdapter2
// implements; it declares nothing that BaseAdapter2 calls.
package contracts;

public interface AdapterContract {
}
