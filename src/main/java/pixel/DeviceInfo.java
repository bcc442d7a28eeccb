package pixel;

/**
 * The type that PixelDispatcher takes its pixel list as; PixelList implements it.
 */
public interface DeviceInfo {
}
