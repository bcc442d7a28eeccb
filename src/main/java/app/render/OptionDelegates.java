/*
 * Static forwarding helpers that let a ReadableConfig answer each Config query by passing it to
 * the config its getConfig() returns. ConfigDefaults.EmptyConfig routes all eight of its query
 * methods through these, one helper per method.
 */
package app.render;

import java.util.Set;

/**
 * Each helper forwards to config.getConfig(). A config whose h() returns itself would recurse without end
 * when its own methods call these helpers.
 */
public final class OptionDelegates {
    public static boolean containsOption(androidx.camera.core.impl.ReadableConfig config, androidx.camera.core.impl.Config.Option option) {
        return config.getConfig().containsOption(option);
    }

    /**
     * Passes the search string and matcher on unchanged; deciding which options match and visiting
     * them is left entirely to the backing config.
     */
    public static void findOptions(androidx.camera.core.impl.ReadableConfig config, String str, androidx.camera.core.impl.Config.OptionMatcher visitor) {
        config.getConfig().findOptions(str, visitor);
    }

    public static androidx.camera.core.impl.Config.OptionPriority getPriority(androidx.camera.core.impl.ReadableConfig config, androidx.camera.core.impl.Config.Option option) {
        return config.getConfig().getOptionPriority(option);
    }

    /**
     * Returns the set of priority levels at which the backing config holds a value for this
     * option.
     */
    public static Set getPriorities(androidx.camera.core.impl.ReadableConfig config, androidx.camera.core.impl.Config.Option option) {
        return config.getConfig().getPriorities(option);
    }

    public static Set listOptions(androidx.camera.core.impl.ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    /**
     * Single-argument lookup with no fallback value; contrast retrieveOptionOrDefault, which hands
     * obj to the backing config to return when the option is missing.
     */
    public static Object retrieveOption(androidx.camera.core.impl.ReadableConfig config, androidx.camera.core.impl.Config.Option option) {
        return config.getConfig().retrieveOption(option);
    }

    public static Object retrieveOptionOrDefault(androidx.camera.core.impl.ReadableConfig config, androidx.camera.core.impl.Config.Option option, Object obj) {
        return config.getConfig().retrieveOption(option, obj);
    }

    /**
     * Reads the value stored at the given priority level, rather than whichever priority the plain
     * lookup would pick.
     */
    public static Object retrieveOptionWithPriority(androidx.camera.core.impl.ReadableConfig config, androidx.camera.core.impl.Config.Option option, androidx.camera.core.impl.Config.OptionPriority priority) {
        return config.getConfig().retrieveOptionWithPriority(option, priority);
    }
}
