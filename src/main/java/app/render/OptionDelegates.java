package app.render;

import java.util.Set;

/**
 * Each helper forwards to config.h(). A config whose h() returns itself would recurse without end
 * when its own methods call these helpers.
 */
public final class OptionDelegates {
    public static boolean containsOption(androidx.camera.core.impl.b0_2 config, androidx.camera.core.impl.q_2.a_2 option) {
        return config.h().b(option);
    }

    public static void findOptions(androidx.camera.core.impl.b0_2 config, String str, androidx.camera.core.impl.q_2.b_2 visitor) {
        config.h().k(str, visitor);
    }

    public static androidx.camera.core.impl.q_2.c_2 getPriority(androidx.camera.core.impl.b0_2 config, androidx.camera.core.impl.q_2.a_2 option) {
        return config.h().e(option);
    }

    public static Set getPriorities(androidx.camera.core.impl.b0_2 config, androidx.camera.core.impl.q_2.a_2 option) {
        return config.h().q(option);
    }

    public static Set listOptions(androidx.camera.core.impl.b0_2 config) {
        return config.h().c();
    }

    public static Object retrieveOption(androidx.camera.core.impl.b0_2 config, androidx.camera.core.impl.q_2.a_2 option) {
        return config.h().a(option);
    }

    public static Object retrieveOptionOrDefault(androidx.camera.core.impl.b0_2 config, androidx.camera.core.impl.q_2.a_2 option, Object obj) {
        return config.h().d(option, obj);
    }

    public static Object retrieveOptionWithPriority(androidx.camera.core.impl.b0_2 config, androidx.camera.core.impl.q_2.a_2 option, androidx.camera.core.impl.q_2.c_2 priority) {
        return config.h().l(option, priority);
    }
}
