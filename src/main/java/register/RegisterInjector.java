package register;

import id.co.cyvaren.presentation.register.v2.RegisterActivityV2;

/**
 * Injects the RegisterActivityV2 activity; called once, when it first attaches.
 */
public interface RegisterInjector {
    void injectRegisterActivity(RegisterActivityV2 registerActivityV2);
}
