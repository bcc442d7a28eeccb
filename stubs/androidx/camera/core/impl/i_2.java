// Stand-in for camera-core's CameraConfig under its minified name i_2 (the shrunk app's copy, whose methods are
// minified, so the served CameraConfig can't take their place): h() is its underlying config (getConfig), and a, b, c,
// d, e, k, l and q are retrieveOption, containsOption, listOptions, retrieveOption with a default, getOptionPriority,
// findOptions, retrieveOptionWithPriority and getPriorities. It is a ReadableConfig whose getConfig() is h().
package androidx.camera.core.impl;

import java.util.Set;

public interface i_2 extends ReadableConfig {
    Config h();

    @Override
    default Config getConfig() {
        return h();
    }

    Object a(Config.Option option);

    boolean b(Config.Option option);

    Set c();

    Object d(Config.Option option, Object defaultValue);

    Config.OptionPriority e(Config.Option option);

    void k(String idSearchString, Config.OptionMatcher matcher);

    Object l(Config.Option option, Config.OptionPriority priority);

    Set q(Config.Option option);
}
