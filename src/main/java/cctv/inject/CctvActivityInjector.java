/*
 * Context-available listener for a Hilt CctvActivity. It reads and sets the activity's injected
 * flag, then casts getValue() to CctvInjector and passes the activity, cast to CctvActivity, to
 * injectActivity.
 */
package cctv.inject;

import android.content.Context;

import id.co.cyvaren.presentation.cctv.CctvActivity;
import id.co.cyvaren.presentation.cctv.Hilt_CctvActivity;

public class CctvActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

   public final Hilt_CctvActivity activity;


   public CctvActivityInjector(Hilt_CctvActivity hilt_CctvActivity) {
      this.activity = hilt_CctvActivity;
   }

   // Injects the activity once, when its context becomes available.
   @Override
   public void onContextAvailable(Context context) {
      Hilt_CctvActivity hilt_CctvActivity = this.activity;
      // The flag is set before injecting, so a repeat callback skips injection.
      if(!hilt_CctvActivity.injected) {
         hilt_CctvActivity.injected = true;
         ((CctvInjector)hilt_CctvActivity.getValue()).injectActivity((CctvActivity)hilt_CctvActivity);
      }

   }
}
