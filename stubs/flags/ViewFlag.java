// Stand-in for DivKit's experiment flags (not served here). The app's screen module builder copies
// each flag's current value when it is made; every flag starts off until a caller turns it on.
package flags;

public enum ViewFlag {
    TAP_BEACONS_ENABLED,
    VISIBILITY_BEACONS_ENABLED,
    LONGTAP_ACTIONS_PASS_TO_CHILD_ENABLED,
    IGNORE_ACTION_MENU_ITEMS_ENABLED,
    HYPHENATION_SUPPORT_ENABLED,
    VIEW_POOL_PROFILING_ENABLED,
    VISUAL_ERRORS_ENABLED,
    MULTIPLE_STATE_CHANGE_ENABLED,
    ACCESSIBILITY_ENABLED;

    public boolean enabled;
}
