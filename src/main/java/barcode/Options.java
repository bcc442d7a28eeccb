/*
 * Message holding a name string and a list of items, whose only shared state is a default instance
 * handed to zzec.i at class load. The n method answers the initialization query with 1 without
 * keeping any cached byte, and returns null for the set request and unknown codes. For the other
 * codes it yields a RawMessageInfo naming OptionItem.class, a fresh Options, a DeviceInfo built
 * with 1, or the default.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import proto.EmptyMessageLists;
import proto.RawMessageInfo;

public final class Options extends zzec implements zzfm {
    private static final Options DEFAULT_INSTANCE;

    static {
        Options options = new Options();
        DEFAULT_INSTANCE = options;
        zzec.i(Options.class, options);
    }

    private int bitField0;
    private zzek items;
    private String name;

    public Options() {
        this.name = "";
        // The list starts as the shared EmptyMessageLists.f rather than a new list.
        this.items = EmptyMessageLists.f;
    }

    public static Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int operation, Object o, Object o2) {
        Object[] objects;
        String str;
        switch (operation - 1) {
            case 0:
                return (byte) 1;

            case 1:
                break;

            case 2:
                objects = new Object[4];
                objects[0] = str = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = OptionItem.class;
                return new RawMessageInfo(DEFAULT_INSTANCE, str, objects);

            case 3:
                return new Options();

            case 4:
                return new DeviceInfo(1);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;

        }

        return null;
    }
}
