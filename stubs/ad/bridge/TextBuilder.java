// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names TextBuilder:
// ad/bridge/ConfigFactory calls build() anew on each invoke.
package ad.bridge;

public interface TextBuilder {

    String build();
}
