package id.co.cyvaren.presentation.cctvroutecreate.contract;

import android.content.Intent;

/**
 * What the place picker returned: the result code (-1 is Activity.RESULT_OK, 2 an autocomplete error) and the
 * returned intent, which may be null.
 */
public final class PlaceResult {
    public final Intent dataIntent;
    public final int resultCode;

    public PlaceResult(Intent dataIntent, int resultCode) {
        this.dataIntent = dataIntent;
        this.resultCode = resultCode;
    }
}
