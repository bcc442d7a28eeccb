package app.consent;

import android.app.Application;

/**
 * Carries the Application to the consent component when it is first created.
 */
public class ApplicationHolder {

    /**
     * Which holder role the caller asked for; stored only.
     */
    public final int kind;
    public Application application;

    public ApplicationHolder(int kind) {
        this.kind = kind;
    }
}
