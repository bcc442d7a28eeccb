/*
 * Immutable holder for a single AdService reference set at construction.
 */
package ad.bridge;

public final class ServiceWrapper {
    public final AdService service;

    public ServiceWrapper(AdService adService) {
        this.service = adService;
    }
}
