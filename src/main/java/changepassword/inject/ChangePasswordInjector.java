/*
 * Single-method target that receives a ChangePasswordActivity to inject.
 */
package changepassword.inject;

import id.co.cyvaren.presentation.changepassword.ChangePasswordActivity;

public interface ChangePasswordInjector {
   void injectActivity(ChangePasswordActivity activity);
}
