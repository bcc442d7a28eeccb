/*
 * Holds one shared EmptyConfig in EMPTY_OPTIONS. EmptyConfig answers each option query by handing
 * itself to the matching OptionDelegates helper, while h() returns a fixed static config taken
 * from z_2 rather than the object itself.
 */
package app.render;

import java.util.Set;

public class ConfigDefaults {
    /**
     * Created once when the class loads and shared by every caller that reads this field.
     */
    public static final androidx.camera.core.impl.i_2 EMPTY_OPTIONS = new EmptyConfig();

    /**
     * Each of the eight query methods below is a one-line forward to OptionDelegates with this as
     * the config, so the answers come from the config those helpers reach through it, not from
     * anything stored here.
     */
    public static final class EmptyConfig implements androidx.camera.core.impl.i_2 {
        public final ValueHolder store;

        public EmptyConfig() {
            // A fresh Object per instance means the stores of two EmptyConfig instances never wrap
            // the same value.
            Object identity = new Object();
            store = new ObjectHolder(identity);
        }

        @Override
        public androidx.camera.core.impl.Config h() {
            return androidx.camera.core.impl.z_2.A;
        }

        @Override
        public Object a(androidx.camera.core.impl.Config.Option option) {
            return OptionDelegates.retrieveOption(this, option);
        }

        @Override
        public boolean b(androidx.camera.core.impl.Config.Option option) {
            return OptionDelegates.containsOption(this, option);
        }

        @Override
        public Set c() {
            return OptionDelegates.listOptions(this);
        }

        @Override
        public Object d(androidx.camera.core.impl.Config.Option option, Object obj) {
            return OptionDelegates.retrieveOptionOrDefault(this, option, obj);
        }

        @Override
        public androidx.camera.core.impl.Config.OptionPriority e(androidx.camera.core.impl.Config.Option option) {
            return OptionDelegates.getPriority(this, option);
        }

        @Override
        public void k(String str, androidx.camera.core.impl.Config.OptionMatcher visitor) {
            OptionDelegates.findOptions(this, str, visitor);
        }

        @Override
        public Object l(androidx.camera.core.impl.Config.Option option, androidx.camera.core.impl.Config.OptionPriority priority) {
            return OptionDelegates.retrieveOptionWithPriority(this, option, priority);
        }

        @Override
        public Set q(androidx.camera.core.impl.Config.Option option) {
            return OptionDelegates.getPriorities(this, option);
        }
    }
}
