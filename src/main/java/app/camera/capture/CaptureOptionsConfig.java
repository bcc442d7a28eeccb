/*
 * Exposes a fixed Config as a read-only ReadableConfig: every read method forwards to
 * OptionDelegates with this object, whose getConfig returns the wrapped options. The nested
 * Builder collects options in a mutable bundle and can be seeded from another config's capture
 * request options. Its build method creates a new instance over an OptionsBundle made from that
 * bundle.
 */
package app.camera.capture;

import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import androidx.camera.core.ExtendableBuilder;
import app.render.OptionDelegates;
import app.camera.control.OptionCopier;

import java.util.Set;

public class CaptureOptionsConfig implements ReadableConfig {
    public final Config options;

    public CaptureOptionsConfig(final Config options) {
        this.options = options;
    }

    /**
     * getConfig returns the wrapped options object.
     */
    @Override
    public Config getConfig() {
        return options;
    }

    @Override
    public Object retrieveOption(Config.Option option) {
        // Reads pass this wrapper rather than the options field to OptionDelegates, so the
        // delegates see it through the ReadableConfig interface.
        return OptionDelegates.retrieveOption(this, option);
    }

    @Override
    public boolean containsOption(Config.Option option) {
        return OptionDelegates.containsOption(this, option);
    }

    @Override
    public Set listOptions() {
        return OptionDelegates.listOptions(this);
    }

    @Override
    public Object retrieveOption(Config.Option option, Object _value) {
        // Unlike the one-argument form, this returns the supplied value when the option is absent.
        return OptionDelegates.retrieveOptionOrDefault(this, option, _value);
    }

    @Override
    public Config.OptionPriority getOptionPriority(Config.Option option) {
        return OptionDelegates.getPriority(this, option);
    }

    @Override
    public void findOptions(String s, Config.OptionMatcher option) {
        OptionDelegates.findOptions(this, s, option);
    }

    @Override
    public Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority _value) {
        return OptionDelegates.retrieveOptionWithPriority(this, option, _value);
    }

    @Override
    public Set getPriorities(Config.Option option) {
        return OptionDelegates.getPriorities(this, option);
    }

    public static final class Builder implements ExtendableBuilder<CaptureOptionsConfig> {
        /**
         * Each builder owns one bundle: fromConfig fills it, setters reach it through
         * getMutableConfig, and build reads it.
         */
        public final MutableOptionsBundle mutableConfig = MutableOptionsBundle.create();

        public static CaptureOptionsConfig.Builder fromConfig(final Config config) {
            // OptionCopier gets both the new builder and the source config, so each option that
            // findOptions matches can be copied from one into the other.
            CaptureOptionsConfig.Builder builder = new CaptureOptionsConfig.Builder();
            // copy every capture request option of the given config
            config.findOptions("camera2.captureRequest.option.", new OptionCopier(builder, config));
            return builder;
        }

        @Override
        public MutableConfig getMutableConfig() {
            return mutableConfig;
        }

        public CaptureOptionsConfig build() {
            // Each call creates a new config from the bundle's current contents, so a builder can
            // be built more than once.
            return new CaptureOptionsConfig(OptionsBundle.from(mutableConfig));
        }
    }
}
