package tracking;

/**
 * How often one event happened on one ad network; one entry of the network event report.
 */
public class NetworkEvent {
    public String networkId;
    public String event;
    public int count;
}
