/*
 * Converts a device record between JSON and the Device model using Gson's streaming JsonReader and
 * JsonWriter. Reading walks the top-level object once. Device-level keys go into a Device builder
 * and beacon configuration keys into a separate Config builder. Nested objects and arrays for
 * future IDs, venue, tags and plans are handled by inline loops, and profiles, power saving,
 * packets and RSSI are handed to the shared ConfigAdapter. The Config is built and attached only
 * after the object closes, so configuration keys may come before or after device keys. Writing
 * uses a fixed key order and writes explicit nulls for absent future IDs, tags, venue and
 * subscription plans, while an absent config is left out entirely.
 */
package kontakt.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.kontakt.sdk.android.common.model.Config;
import com.kontakt.sdk.android.common.model.Device;
import com.kontakt.sdk.android.common.model.EddystoneUid;
import com.kontakt.sdk.android.common.model.IBeaconId;
import com.kontakt.sdk.android.common.model.Shuffles;
import com.kontakt.sdk.android.common.model.Venue;
import com.kontakt.sdk.android.common.model.a_2;
import com.kontakt.sdk.android.common.model.c_2;
import com.kontakt.sdk.android.common.model.e_2;
import com.kontakt.sdk.android.common.model.h_2;
import com.kontakt.sdk.android.common.model.i_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import util.Checks;

/**
 * Each call to read starts from fresh builders, so nothing carries over between devices except
 * through configAdapter.
 */
public class DeviceAdapter extends JsonAdapter {

    /**
     * Shared by read and write: read hands it the nested profile, power saving, packet and RSSI
     * values, and write hands it the whole configuration.
     */
    public final ConfigAdapter configAdapter = new ConfigAdapter();

    @Override
    public Object read(final JsonReader reader) throws IOException {
        // The two builders fill in parallel as keys arrive and are joined only after the object is
        // closed.
        final Device.b_2 deviceBuilder = new Device.b_2();
        final Config.b_2 config = new Config.b_2();
        reader.beginObject();
        while (reader.hasNext()) {
            final String key = reader.nextName();
            // A JSON null is consumed and ignored, leaving whatever the builder already holds; the
            // same pattern repeats at every nesting level below.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (key) {
                case "id":
                    // UUID.fromString throws IllegalArgumentException on a malformed string, which
                    // aborts the whole read.
                    deviceBuilder.b = UUID.fromString(reader.nextString());
                    break;
                case "uniqueId":
                    // The unique ID is stored in both builders, so the built Config and Device
                    // carry the same value.
                    config.a = deviceBuilder.a = reader.nextString();
                    break;
                case "futureId":
                    // futureId is an object keyed by beacon type; each recognised type replaces
                    // the matching list in the Shuffles builder, and any other type is skipped.
                    final Shuffles.b_2 shuffles = new Shuffles.b_2();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        final String name = reader.nextName();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        switch (name) {
                            case "IBEACON":
                                // The array must already be open when the loop starts, since each
                                // element is read with beginObject until hasNext reports the end,
                                // and endArray then closes it.
                                final List<IBeaconId> iBeaconIds = ListJsonHelper.readList(reader);
                                while (reader.hasNext()) {
                                    // Missing keys leave proximity null and major and minor at
                                    // zero, so an empty element {} still yields an IBeaconId.
                                    UUID proximity = null;
                                    int major = 0;
                                    int minor = 0;
                                    reader.beginObject();
                                    while (reader.hasNext()) {
                                        final String nextName = reader.nextName();
                                        if (reader.peek() == JsonToken.NULL) {
                                            reader.skipValue();
                                            continue;
                                        }
                                        switch (nextName) {
                                            case "proximity":
                                                proximity = UUID.fromString(reader.nextString());
                                                break;
                                            case "major":
                                                major = reader.nextInt();
                                                break;
                                            case "minor":
                                                minor = reader.nextInt();
                                                break;
                                            default:
                                                reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    iBeaconIds.add(new IBeaconId(proximity, major, minor));
                                }
                                reader.endArray();
                                Checks.checkNotNull(iBeaconIds, "iBeacon IDs cannot be null");
                                for (final IBeaconId iBeaconId : iBeaconIds) {
                                    Checks.checkNotNull(iBeaconId, "iBeacon IDs cannot contain null value");
                                }
                                // Clearing before addAll replaces rather than appends, so if
                                // IBEACON appears twice only the later array is kept.
                                shuffles.b.clear();
                                shuffles.b.addAll(iBeaconIds);
                                break;
                            case "EDDYSTONE":
                                final List<EddystoneUid> eddystoneUids = ListJsonHelper.readList(reader);
                                while (reader.hasNext()) {
                                    String namespace = null;
                                    String instanceId = null;
                                    reader.beginObject();
                                    while (reader.hasNext()) {
                                        final String nextName = reader.nextName();
                                        if (reader.peek() == JsonToken.NULL) {
                                            reader.skipValue();
                                            continue;
                                        }
                                        switch (nextName) {
                                            case "namespace":
                                                namespace = reader.nextString();
                                                break;
                                            case "instanceId":
                                                instanceId = reader.nextString();
                                                break;
                                            default:
                                                reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    // An element without namespace or instanceId still produces an
                                    // EddystoneUid, with null for the missing part.
                                    eddystoneUids.add(new EddystoneUid(namespace, instanceId));
                                }
                                reader.endArray();
                                Checks.checkNotNull(eddystoneUids, "eddystone IDs cannot be null");
                                for (final EddystoneUid eddystoneUid : eddystoneUids) {
                                    Checks.checkNotNull(eddystoneUid, "eddystone IDs cannot contain null value");
                                }
                                // As with IBEACON, the later of two EDDYSTONE arrays wins.
                                shuffles.a.clear();
                                shuffles.a.addAll(eddystoneUids);
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    // The Shuffles instance is built only once the futureId object closes; if
                    // futureId is null the device builder keeps its previous value.
                    deviceBuilder.c = new Shuffles(shuffles);
                    break;
                case "mac":
                    deviceBuilder.d = reader.nextString();
                    break;
                case "firmware":
                    deviceBuilder.h = reader.nextString();
                    break;
                case "alias":
                    deviceBuilder.i = reader.nextString();
                    break;
                case "profiles":
                    // Profiles are parsed by ConfigAdapter and go to the config builder, not the
                    // device builder.
                    config.c(this.configAdapter.readProfiles(reader));
                    break;
                case "deviceType":
                    // Enum.valueOf is case-sensitive and throws IllegalArgumentException for an
                    // unknown name, which aborts the read; the same holds for specification,
                    // access and subscription plans.
                    deviceBuilder.k = c_2.valueOf(reader.nextString());
                    break;
                case "specification":
                    deviceBuilder.l = h_2.valueOf(reader.nextString());
                    break;
                case "model":
                    final String modelName = reader.nextString();
                    // unrecognised model names fall back to UNKNOWN
                    e_2 model = e_2.UNKNOWN;
                    if (modelName != null) {
                        // Matching ignores case, so a lower-case spelling of a constant's name
                        // selects that constant, and the loop stops at the first match.
                        for (final e_2 candidate : e_2.values()) {
                            if (modelName.equalsIgnoreCase(candidate.name())) {
                                model = candidate;
                                break;
                            }
                        }
                    }
                    deviceBuilder.m = model;
                    break;
                case "product":
                    deviceBuilder.n = reader.nextString();
                    break;
                case "managerId":
                    deviceBuilder.o = UUID.fromString(reader.nextString());
                    break;
                case "venue":
                    // Inside the venue object, id, name, access, lat and lng fill the venue
                    // builder, so they do not clash with the top-level keys of the same names.
                    final Venue.b_2 venueBuilder = new Venue.b_2();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        final String name = reader.nextName();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        switch (name) {
                            case "name":
                                venueBuilder.b = reader.nextString();
                                break;
                            case "description":
                                venueBuilder.c = reader.nextString();
                                break;
                            case "id":
                                venueBuilder.a = UUID.fromString(reader.nextString());
                                break;
                            case "coverType":
                                venueBuilder.f = reader.nextString();
                                break;
                            case "image":
                                venueBuilder.g = reader.nextString();
                                break;
                            case "access":
                                venueBuilder.j = a_2.valueOf(reader.nextString());
                                break;
                            case "devicesCount":
                                final int devicesCount = reader.nextInt();
                                // A negative count is passed to Checks.checkArgument as a failed
                                // condition, whereas out-of-range configuration values further
                                // down are silently dropped.
                                Checks.checkArgument(devicesCount >= 0, "devices count cannot be negative");
                                venueBuilder.d = devicesCount;
                                break;
                            case "lat":
                                venueBuilder.i = reader.nextString();
                                break;
                            case "lng":
                                venueBuilder.h = reader.nextString();
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    deviceBuilder.p = new Venue(venueBuilder);
                    break;
                case "actionsCount":
                    final int actionsCount = reader.nextInt();
                    Checks.checkArgument(actionsCount >= 0, "actions count cannot be negative");
                    deviceBuilder.q = actionsCount;
                    break;
                case "access":
                    deviceBuilder.r = a_2.valueOf(reader.nextString());
                    break;
                case "lat":
                    deviceBuilder.s = reader.nextString();
                    break;
                case "lng":
                    deviceBuilder.t = reader.nextString();
                    break;
                case "lastSeen":
                    final Long lastSeen = reader.nextLong();
                    deviceBuilder.x = lastSeen == null ? -1L : lastSeen;
                    break;
                case "queriedBy":
                    deviceBuilder.u = reader.nextString();
                    break;
                case "subscriptionPlans":
                    // Each plan name must match an i_2 constant exactly, or valueOf throws.
                    final List<i_2> subscriptionPlans = ListJsonHelper.readList(reader);
                    while (reader.hasNext()) {
                        subscriptionPlans.add(i_2.valueOf(reader.nextString()));
                    }
                    reader.endArray();
                    deviceBuilder.v = subscriptionPlans;
                    break;
                case "orderId":
                    deviceBuilder.w = reader.nextString();
                    break;
                case "shuffled":
                    final boolean shuffled = reader.nextBoolean();
                    // The top-level shuffled, namespace, instanceId and name values belong to the
                    // configuration, not the device.
                    config.m = shuffled;
                    break;
                case "namespace":
                    final String namespace = reader.nextString();
                    config.f = namespace;
                    break;
                case "instanceId":
                    final String instanceId = reader.nextString();
                    config.d = instanceId;
                    break;
                case "name":
                    final String name = reader.nextString();
                    config.g = name;
                    break;
                case "url":
                    final String url = reader.nextString();
                    // url is set through config.d rather than by assigning a field.
                    config.d(url);
                    break;
                case "minor":
                    final int minor = reader.nextInt();
                    // Top-level major and minor feed the config, unlike those inside futureId; a
                    // negative value is ignored, so minor -5 leaves the config builder unchanged.
                    if (minor >= 0) {
                        config.j = minor;
                    }
                    break;
                case "major":
                    final int major = reader.nextInt();
                    if (major >= 0) {
                        config.i = major;
                    }
                    break;
                case "proximity":
                    // A top-level proximity feeds the config builder, not the device builder, and
                    // a malformed UUID string aborts the read.
                    final UUID proximity = UUID.fromString(reader.nextString());
                    config.h = proximity;
                    break;
                case "txPower":
                    final int txPower = reader.nextInt();
                    // txPower outside 0..7 is dropped silently: 3 is stored, while 8 leaves the
                    // config unchanged.
                    if (txPower >= 0 && txPower <= 7) {
                        config.c = txPower;
                    }
                    break;
                case "password":
                    final String password = reader.nextString();
                    config.n = password;
                    break;
                case "temperatureOffset":
                    final int temperatureOffset = reader.nextInt();
                    // Accepted offsets run from -128 to 126 inclusive, so 127 is dropped like any
                    // other out-of-range value.
                    if (temperatureOffset >= -128 && temperatureOffset <= 126) {
                        config.s = temperatureOffset;
                    }
                    break;
                case "powerSaving":
                    config.p = this.configAdapter.readPowerSaving(reader);
                    break;
                case "packets":
                    config.b(this.configAdapter.readPackets(reader));
                    break;
                case "customConfiguration":
                    // A malformed customConfiguration does not fail the whole device, because any
                    // exception while parsing it is caught and the value skipped.
                    try {
                        // String and number values are read as strings and other values are
                        // skipped. If the same name appears twice, the later value wins through
                        // HashMap.put.
                        final HashMap<String, String> customPayload = new HashMap<>();
                        reader.beginObject();
                        while (reader.hasNext()) {
                            final String customKey = reader.nextName();
                            final JsonToken customToken = reader.peek();
                            if (customToken == JsonToken.STRING || customToken == JsonToken.NUMBER) {
                                customPayload.put(customKey, reader.nextString());
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                        config.w = customPayload;
                    } catch (Exception e) {
                        reader.skipValue();
                    }
                    break;
                case "tags":
                    // Numbers are accepted as their string form by nextString, while any other
                    // element type makes it throw.
                    final List<String> tags = ListJsonHelper.readList(reader);
                    while (reader.hasNext()) {
                        tags.add(reader.nextString());
                    }
                    reader.endArray();
                    deviceBuilder.j = tags;
                    break;
                case "interval":
                    final int interval = reader.nextInt();
                    // Interval is kept only within 20..10240 inclusive: 100 is stored, while 10 is
                    // ignored.
                    if (interval >= 20 && interval <= 10240) {
                        config.b = interval;
                    }
                    break;
                case "rssi1m":
                    // rssi1m and rssi0m are both parsed by ConfigAdapter.readRssi but fill
                    // different config fields.
                    config.q = this.configAdapter.readRssi(reader);
                    break;
                case "rssi0m":
                    config.r = this.configAdapter.readRssi(reader);
                    break;
                case "secureProximity":
                    // secureProximity and secureNamespace go to the device builder, unlike
                    // proximity and namespace, which go to the config.
                    final UUID secureProximity = UUID.fromString(reader.nextString());
                    deviceBuilder.e = secureProximity;
                    break;
                case "secureNamespace":
                    final String secureNamespace = reader.nextString();
                    deviceBuilder.f = secureNamespace;
                    break;
                default:
                    // skipValue consumes the whole value of an unknown key, including nested
                    // objects or arrays, so the reader stays aligned on the next name.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The config is built only here, after every key has been seen, and must be attached
        // before the Device is constructed from its builder.
        Config deviceConfig = config.a();
        Checks.checkNotNull(deviceConfig, "config cannot be null");
        deviceBuilder.g = deviceConfig;
        return new Device(deviceBuilder);
    }

    @Override
    public void write(final JsonWriter writer, final Object value) throws IOException {
        // The cast throws ClassCastException if value is not a Device.
        final Device device = (Device) value;
        writer.beginObject();
        writer.name("uniqueId").value(device.c);
        writeUuid(writer, "id", device.d);
        writer.name("futureId");
        final Shuffles futureId = device.c();
        // A missing Shuffles is written as futureId: null. Inside it, EDDYSTONE is written before
        // IBEACON, and a missing list becomes null rather than an empty array.
        if (futureId != null) {
            writer.beginObject();
            writer.name("EDDYSTONE");
            final List<EddystoneUid> eddystoneIds = futureId.c();
            if (eddystoneIds != null) {
                writer.beginArray();
                for (final EddystoneUid eddystoneId : eddystoneIds) {
                    writer.beginObject();
                    writer.name("namespace").value(eddystoneId.c);
                    writer.name("instanceId").value(eddystoneId.d);
                    writer.endObject();
                }
                writer.endArray();
            } else {
                writer.nullValue();
            }
            writer.name("IBEACON");
            final List<IBeaconId> iBeaconIds = futureId.d();
            if (iBeaconIds != null) {
                writer.beginArray();
                for (final IBeaconId iBeaconId : iBeaconIds) {
                    writer.beginObject();
                    writeUuid(writer, "proximity", iBeaconId.c);
                    writer.name("major").value(iBeaconId.d);
                    writer.name("minor").value(iBeaconId.e);
                    writer.endObject();
                }
                writer.endArray();
            } else {
                writer.nullValue();
            }
            writer.endObject();
        } else {
            writer.nullValue();
        }
        writer.name("mac").value(device.f);
        writeUuid(writer, "secureProximity", device.g);
        writer.name("secureNamespace").value(device.h);
        // When a config is present, configAdapter.write uses the same writer while the device
        // object is still open; when absent, nothing is written for it, not even a null.
        if (device.i != null) {
            this.configAdapter.write(writer, device.i);
        }
        writer.name("firmware").value(device.j);
        writer.name("alias").value(device.k);
        final List<String> tags = device.l;
        writer.name("tags");
        // A null tag list is written as null rather than as an empty array.
        if (tags == null) {
            writer.nullValue();
        } else {
            writer.beginArray();
            for (final String tag : tags) {
                writer.value(tag);
            }
            writer.endArray();
        }
        writeEnum(writer, "deviceType", device.m);
        writeEnum(writer, "specification", device.n);
        writeEnum(writer, "model", device.o);
        writer.name("product").value(device.p);
        writeUuid(writer, "managerId", device.q);
        final Venue venue = device.r;
        writer.name("venue");
        // The venue keys mirror those accepted by read, so a written venue parses back into the
        // same builder slots.
        if (venue != null) {
            writer.beginObject();
            writer.name("name").value(venue.d);
            writer.name("description").value(venue.e);
            writeUuid(writer, "id", venue.c);
            writer.name("coverType").value(venue.h);
            writer.name("image").value(venue.i);
            writeEnum(writer, "access", venue.k);
            writer.name("devicesCount").value(venue.f);
            writer.name("lat").value(venue.m);
            writer.name("lng").value(venue.l);
            writer.endObject();
        } else {
            writer.nullValue();
        }
        writer.name("actionsCount").value(device.s);
        writeEnum(writer, "access", device.t);
        writer.name("lat").value(device.u);
        writer.name("lng").value(device.v);
        List<i_2> subscriptionPlans = device.x;
        writer.name("subscriptionPlans");
        if (subscriptionPlans != null) {
            writer.beginArray();
            for (final i_2 subscriptionPlan : subscriptionPlans) {
                // Plans are written by their enum name, matching the exact-name valueOf lookup
                // used when reading.
                writer.value(subscriptionPlan.name());
            }
            writer.endArray();
        } else {
            writer.nullValue();
        }
        writer.name("orderId").value(device.z);
        writer.endObject();
    }
}
