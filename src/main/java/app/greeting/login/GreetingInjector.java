package app.greeting.login;

import id.co.cyvaren.presentation.greeting.GreetingActivity;

// Injector GreetingActivity yang diperoleh dari Hilt_GreetingActivity.
// Dipakai GreetingContextListener.
public interface GreetingInjector {
    /**
     * Called at most once per activity, guarded by the injected flag in GreetingContextListener.
     */
    void inject(GreetingActivity activity);
}
