/*
 * Holds a bid price as a CPM amount with a currency, and the constructor rejects a CPM that is not
 * positive or a currency that is empty.
 */
package ads.sas.bidding;

public class BiddingAdPrice {
    public double cpm;

    public String currency;

    public BiddingAdPrice(double cpm, String currency) throws IllegalArgumentException {
        // Zero is rejected as well, so 0.01 passes while 0 and -1 throw.
        if (cpm <= 0) throw new IllegalArgumentException(
                "Failed to create the SASBiddingAdPrice: The cpm must be > 0.");
        if (currency.length() == 0) throw new IllegalArgumentException(
                "Failed to create the SASBiddingAdPrice: The currency is empty.");
        this.cpm = cpm;
        this.currency = currency;
    }
}
