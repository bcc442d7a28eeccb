package app.camera.capture;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.q_2;
import androidx.camera.core.impl.x_2;
import androidx.camera.core.impl.y_2;
import androidx.camera.core.impl.z_2;

import app.camera.build.OptionsBuilder;
import app.render.OptionDelegates;
import app.camera.control.OptionCopier;

import java.util.Set;

/**
 * Wraps an options object and forwards every other accessor to OptionDelegates with itself. The
 * behaviour of those accessors lives in OptionDelegates.
 */
public class CaptureOptionsConfig implements b0_2 {
    public final q_2 options;

    /**
     * The options object is stored as given.
     */
    public CaptureOptionsConfig(final q_2 options) {
        this.options = options;
    }

    /**
     * h returns the wrapped options object.
     */
    @Override
    public q_2 h() {
        return options;
    }

    @Override
    public Object a(q_2.a_2 option) {
        return OptionDelegates.retrieveOptionDelegate(this, option);
    }

    @Override
    public boolean b(q_2.a_2 option) {
        return OptionDelegates.containsOptionDelegate(this, option);
    }

    @Override
    public Set c() {
        return OptionDelegates.listOptionsDelegate(this);
    }

    @Override
    public Object d(q_2.a_2 option, Object _value) {
        return OptionDelegates.putOptionDelegate(this, option, _value);
    }

    @Override
    public q_2.c_2 e(q_2.a_2 option) {
        return OptionDelegates.findOptionBundleDelegate(this, option);
    }

    @Override
    public void k(String s, q_2.b_2 option) {
        OptionDelegates.visitOptionsDelegate(this, s, option);
    }

    @Override
    public Object l(q_2.a_2 option, q_2.c_2 _value) {
        return OptionDelegates.getOptionValueDelegate(this, option, _value);
    }

    @Override
    public Set q(q_2.a_2 option) {
        return OptionDelegates.findOptionNamesDelegate(this, option);
    }

    public static final class Builder implements OptionsBuilder<CaptureOptionsConfig> {
        /**
         * Each builder owns its own mutable config.
         */
        public final y_2 mutableConfig = y_2.D();

        /**
         * Only options under the "camera2.captureRequest.option." prefix are copied, and
         * everything else in config is left out.
         */
        public static CaptureOptionsConfig.Builder fromConfig(final q_2 config) {
            CaptureOptionsConfig.Builder builder = new CaptureOptionsConfig.Builder();
            // copy every capture request option of the given config
            config.k("camera2.captureRequest.option.", new OptionCopier(builder, config));
            return builder;
        }

        @Override
        public x_2 getMutableConfig() {
            return mutableConfig;
        }

        public CaptureOptionsConfig build() {
            return new CaptureOptionsConfig(z_2.C(mutableConfig));
        }
    }
}
