/*
 * Serializes a full telemetry collect event into one flat JSON object. Tracking ID, source ID,
 * formatted timestamp and rssi are always written. The three accelerometer axes are written only
 * when an acceleration is present. Each remaining integer reading goes through writeIntIfChanged,
 * which compares it with the paired reading of a freshly built empty telemetry and leaves the key
 * out when they match.
 */
package kontakt.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.kontakt.sdk.android.ble.spec.Acceleration;
import com.kontakt.sdk.android.ble.spec.KontaktTelemetry;
import com.kontakt.sdk.android.common.model.FullTelemetryCollectEvent;

import java.io.IOException;

import format.DateFormatter;

public class TelemetryEventAdapter extends JsonAdapter {

    @Override
    public Object read(final JsonReader reader) throws IOException {
        return null;
    }

    @Override
    public void write(final JsonWriter writer, final Object value) throws IOException {
        final FullTelemetryCollectEvent telemetryEvent = (FullTelemetryCollectEvent) value;
        //mostly used for setting default values
        final KontaktTelemetry emptyTelemetry = new KontaktTelemetry.b_2().a();

        writer.beginObject();
        writer.name("trackingId").value(telemetryEvent.d);
        writer.name("sourceId").value(telemetryEvent.c);
        // The timestamp is formatted by DateFormatter.formatTimestamp rather than written as a raw
        // number.
        writer.name("timestamp").value(DateFormatter.formatTimestamp(telemetryEvent.e));
        writer.name("rssi").value(telemetryEvent.u);
        writeIntIfChanged(writer, "batteryLevel", telemetryEvent.f, emptyTelemetry.d);
        final Acceleration accelerationCoordinates = telemetryEvent.g;
        // A null acceleration omits all three accelerometer keys rather than writing nulls.
        if (accelerationCoordinates != null) {
            writer.name("accelerometerX").value(accelerationCoordinates.c);
            writer.name("accelerometerY").value(accelerationCoordinates.d);
            writer.name("accelerometerZ").value(accelerationCoordinates.e);
        }
        // Each event field is paired with its own default field of the empty telemetry, and the
        // pairs do not line up by position, so changing one means checking both sides.
        writeIntIfChanged(writer, "accelerometerSensitivity", telemetryEvent.h, emptyTelemetry.h);
        writeIntIfChanged(writer, "timeSinceDoubleTap", telemetryEvent.i, emptyTelemetry.k);
        writeIntIfChanged(writer, "timeSinceTap", telemetryEvent.j, emptyTelemetry.x);
        writeIntIfChanged(writer, "timeSinceDoubleClick", telemetryEvent.k, emptyTelemetry.t);
        writeIntIfChanged(writer, "timeSinceClick", telemetryEvent.l, emptyTelemetry.r);
        writeIntIfChanged(writer, "movementCounter", telemetryEvent.m, emptyTelemetry.j);
        writeIntIfChanged(writer, "clickCounter", telemetryEvent.n, emptyTelemetry.s);
        writeIntIfChanged(writer, "secondButtonClickCounter", telemetryEvent.o, emptyTelemetry.C);
        writeIntIfChanged(writer, "lightIntensity", telemetryEvent.q, emptyTelemetry.m);
        writeIntIfChanged(writer, "humidity", telemetryEvent.p, emptyTelemetry.v);
        writeIntIfChanged(writer, "channel", telemetryEvent.r, emptyTelemetry.w);
        writeIntIfChanged(writer, "numberOfPeopleDetected", telemetryEvent.s, emptyTelemetry.G);
        writeIntIfChanged(writer, "secondsSincePeopleDetection", telemetryEvent.t, emptyTelemetry.H);
        writer.endObject();
    }

    /**
     * A value equal to valueToSkip leaves the key out, so a real reading that equals the default
     * looks absent: with valueToSkip 0, a value of 0 writes nothing while 5 writes the key.
     */
    public final void writeIntIfChanged(JsonWriter writer, String codeName, int value, int valueToSkip) throws IOException {
        if (value != valueToSkip) {
            writer.name(codeName).value(value);
        }
    }
}
