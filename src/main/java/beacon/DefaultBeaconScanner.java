/*
 * Concrete BeaconScanner with no extra behaviour; it forwards config, scan handler and profile
 * store to the base.
 */
package beacon;

import handling.ScanHandler;
import config.ScannerConfig;
import profiles.ProfileStore;

public class DefaultBeaconScanner extends BeaconScanner {

  public DefaultBeaconScanner(ScannerConfig params, ScanHandler screen, ProfileStore profileStore) {
    super(params, screen, profileStore, null);
  }

}
