// Stand-in for the option-copying step of camera-camera2's CaptureRequestOptions.Builder.from (a lambda there; camera-camera2
// is not served here) under the name app.camera.control.OptionCopier: each option the config matches is put into the
// builder's mutable config with the same priority and value, and matching goes on.
package app.camera.control;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;

public final class OptionCopier implements Config.OptionMatcher {

    private final ExtendableBuilder<?> builder;
    private final Config config;

    public OptionCopier(ExtendableBuilder<?> builder, Config config) {
        this.builder = builder;
        this.config = config;
    }

    @Override
    public boolean onOptionMatched(Config.Option<?> option) {
        copy(option);
        return true;
    }

    private <T> void copy(Config.Option<T> option) {
        builder.getMutableConfig().insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
    }
}
