package changephone;

import id.co.cyvaren.presentation.changephone.ChangePhoneNumberActivity;

/**
 * Injects the ChangePhoneNumberActivity activity; called once, when it first attaches.
 */
public interface PhoneCodeInjector {
    void injectActivity(ChangePhoneNumberActivity changePhoneNumberActivity);
}
