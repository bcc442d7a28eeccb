package ad.view2;

/**
 * Module that is placed in an ad container's view hierarchy.
 */
public interface AdModule
{
    /**
     * ModuleRemoveHandler passes modules of this type to the controller before removing their
     * view.
     */
    void applyOptions(com.adcolony.sdk.x_2 options);

    boolean isActive();

    void show();

    void destroy();

    int getAdcModuleId();

    int getModuleId();
}
