// Stand-in for the protobuf-lite message builder (GeneratedMessageLite.Builder) bundled in ML Kit barcode-scanning under
// the minified name zzdw (not served here): it keeps the message's default instance and starts a new message to build
// (dynamic method 4 of the message, a new instance).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class zzdw<MessageType extends zzec, BuilderType> implements zzfm {

    protected final MessageType defaultInstance;
    protected MessageType instance;

    @SuppressWarnings("unchecked")
    protected zzdw(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageType) defaultInstance.n(4, null, null);
    }
}
