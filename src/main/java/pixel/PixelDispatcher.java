package pixel;

import beacon.BeaconClient;
import beacon.BeaconSender;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;
import support.Md5Hasher;
import util.core.ColorFormatter;

public class PixelDispatcher {

    public ArrayList<Pixel> pixels;
    public Map<String, String> macros;
    public BeaconClient reporter;

    /**
     * The DeviceInfo argument must be a PixelList, or the cast throws ClassCastException.
     */
    public PixelDispatcher(DeviceInfo pixels, Map<String, String> macros) {
        BeaconSender sender = BeaconSender.getInstance(null);
        // The list is copied, so removing single-use pixels never changes the caller's list.
        this.pixels = new ArrayList<>(((PixelList) pixels).pixels);
        this.macros = macros;
        // Stored as a BeaconClient, but sendPixel casts it back to BeaconSender.
        this.reporter = sender;
    }

    public final String render(      // Render the pixel using "macros" in the arguments.
                          String url,
                          Map<String, String> extraMacros,
                          Map<String, String> extras) {
        url = Md5Hasher.substitute(url, this.macros);       // Substitute the known macros.
        url = Md5Hasher.substitute(url, extras);      // Substitute the extras passed down as the argument

        // extraMacros must be non-null; when it is empty, only the two map substitutions apply.
        if (extraMacros.size() == 0) {      // No extra macros to render
            return url;
        }

        for (Map.Entry<String, String> me : extraMacros.entrySet()) {
            String name = me.getKey();
            String value = me.getValue();
            // The text searched for in the URL is the key without braces, e.g. "a{b}c" becomes
            // "abc", with prefix "a" and suffix "c".
            String macro = name.replace("{", "").replace("}", "");
            // A macro key has the form "prefix{name}suffix".
            String[] macrosParts = name.split(Pattern.quote("{"), -1);
            int partsCount = macrosParts.length;
            String acc = null;
            // Only keys with one '{' followed by one '}' yield a replacement; any other shape
            // leaves acc null and the key is skipped.
            if (partsCount == 2) {
                String prefix = macrosParts[0];
                String[] suffixParts = macrosParts[macrosParts.length - 1].split(Pattern.quote("}"), -1);
                if (suffixParts.length == 2) {
                    acc = ColorFormatter.format(prefix, value, suffixParts[suffixParts.length - 1]);
                }
            }

            if (acc != null) {      // Performing substitution
                // replace swaps every occurrence of the macro, not just the first.
                if (url.contains(macro)) {
                    url = url.replace(macro, acc);
                }
            }
        }

        return url;
    }

    /**
     * Sends a rendered pixel if it is still registered.
     * Single-use pixels are removed after they have been sent.
     */
    synchronized public void sendPixel(
                                       Pixel pixel,
                                       Map<String, String> extraMacros,
                                       Map<String, String> extras) {
        // Membership is tested with equals, so a removed single-use pixel is silently ignored on
        // later calls.
        if (!pixels.contains(pixel)) {      // Unknown or already used pixel.
            return;
        }

        ((BeaconSender) reporter).send(render(pixel.getUrl(), extraMacros, extras), true);
        // Removing only after the send means a failed render leaves the pixel registered.
        if (pixel.isSingleUse()) {      // Is this pixel for one-time use only?
            pixels.remove(pixel);
        }
    }

    /**
     * Sends all pixels registered for the given event type.
     *
     * @return false if no pixel matches the event type
     */
    synchronized public boolean fireEvent(String eventType,
                                          Map<String, String> extraMacros,
                                          Map<String, String> extras) {
        // Matches are gathered first because sendPixel can remove from pixels, which would break
        // iteration over that list.
        ArrayList<Pixel> eventPixels = new ArrayList<>();

        for (Pixel pixel : pixels) {
            // Every registered pixel must return a non-null event type.
            if (pixel.getEventType().equals(eventType)) {
                eventPixels.add(pixel);
            }
        }

        // No match returns false and sends nothing.
        if (eventPixels.size() == 0) {
            return false;
        }

        for (Pixel pixel : eventPixels) {
            sendPixel(pixel, extraMacros, extras);
        }
        return true;
    }
}
