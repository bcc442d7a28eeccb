/*
 * Context-available listener for a Hilt ChangePasswordActivity. It reads and sets the activity's
 * injected flag, then casts getValue() to ChangePasswordInjector and passes the activity, cast to
 * ChangePasswordActivity, to injectActivity.
 */
package changepassword.inject;

import android.content.Context;

import id.co.cyvaren.presentation.changepassword.ChangePasswordActivity;
import id.co.cyvaren.presentation.changepassword.Hilt_ChangePasswordActivity;

public class ChangePasswordActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

   /**
    * The Hilt base activity; this listener reads and writes its injected flag.
    */
   public final Hilt_ChangePasswordActivity activity;


   public ChangePasswordActivityInjector(Hilt_ChangePasswordActivity hilt_ChangePasswordActivity) {
      this.activity = hilt_ChangePasswordActivity;
   }

   // Injects the activity once, when its context becomes available.
   @Override
   public void onContextAvailable(Context context) {
      Hilt_ChangePasswordActivity hilt_ChangePasswordActivity = this.activity;
      // The flag is set before injecting, so a second context callback does nothing.
      if(!hilt_ChangePasswordActivity.injected) {
         hilt_ChangePasswordActivity.injected = true;
         ((ChangePasswordInjector)hilt_ChangePasswordActivity.getValue()).injectActivity((ChangePasswordActivity)hilt_ChangePasswordActivity);
      }

   }
}
