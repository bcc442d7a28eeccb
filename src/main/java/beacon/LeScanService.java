/*
 * Service base bound to a BeaconScanner, with null as its second argument.
 */
package beacon;

public class LeScanService extends com.kontakt.sdk.android.ble.service.b_2 {
  public LeScanService(BeaconScanner scanner) {
    super(scanner, null);
  }
}
