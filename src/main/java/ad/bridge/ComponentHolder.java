package ad.bridge;

/**
 * Holds one component. The variant argument never changes what is stored.
 */
public class ComponentHolder {
    public final Component component;

    public ComponentHolder(Component component, int variant) {
        // Every variant stores the component the same way.
        if (variant != 1) {
            this.component = component;
            return;
        }
        this.component = component;
    }
}
