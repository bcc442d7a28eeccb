/*
 * Pixel source; PixelDispatcher casts its DeviceInfo here and copies this list.
 */
package pixel;

import java.util.List;

public class PixelList implements DeviceInfo {
    public List<Pixel> pixels;

    public PixelList(List<Pixel> pixels) {
        this.pixels = pixels;
    }
}
