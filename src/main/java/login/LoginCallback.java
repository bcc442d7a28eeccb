package login;

import id.co.cyvaren.presentation.login.LoginActivity;

/**
 * Injects the LoginActivity activity; called once, when it first attaches.
 */
public interface LoginCallback {
    void injectLoginActivity(LoginActivity loginActivity);
}
