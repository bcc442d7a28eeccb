/*
 * Wraps an AdChain as a ChainLink so a banner unit can reach the chain that loads it.
 */
package ads.banner2;

public class ChainLinkAdapter implements AdChain.ChainLink {

    public final AdChain chain;

    public ChainLinkAdapter(AdChain chain) {
        this.chain = chain;
    }

}
