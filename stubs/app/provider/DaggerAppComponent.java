// Stand-in for the SDK's Dagger-generated app component (not served here): its builder keeps the
// application context and the configuration, and build() makes a component that holds them.
package app.provider;

import android.content.Context;

import app.di.ComponentConfig;

public final class DaggerAppComponent {

    public final Context applicationContext;
    public final ComponentConfig config;

    private DaggerAppComponent(Context applicationContext, ComponentConfig config) {
        this.applicationContext = applicationContext;
        this.config = config;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context applicationContext;
        private ComponentConfig config;

        public Builder applicationContext(Context context) {
            this.applicationContext = context;
            return this;
        }

        public Builder config(ComponentConfig config) {
            this.config = config;
            return this;
        }

        public DaggerAppComponent build() {
            if (applicationContext == null || config == null) {
                throw new IllegalStateException("applicationContext and config must be set");
            }
            return new DaggerAppComponent(applicationContext, config);
        }
    }
}
