/*
 * AsyncQueryHandler bound to the given ContentResolver; the SonyHomeBadger argument is accepted
 * but not kept.
 */
package badge;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class BadgeQueryHandler extends AsyncQueryHandler {

   public BadgeQueryHandler(SonyHomeBadger context, ContentResolver cr) {
            super(cr);
   }
}
