package tracking;

/**
 * Per-network events that are counted and reported through the network event tracker.
 */
public enum TrackEvent {
    MEDIATION_NETWORK_DEFAULTED
}
