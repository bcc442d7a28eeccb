/*
 * Holds one of five unrelated field layouts, chosen by the constructor and recorded in kind, and
 * reuses the same untyped fields for each. Built around a zzajr owner, it parses a binary section.
 * It checks two header bytes and reads a program number and a 13-bit value into owner.p. It then
 * walks each entry's stream type, PID and descriptors, asks owner.d for a reader for each new PID
 * and registers those readers in owner.e. The no-argument layout drives toString, which prints
 * mode, ecLevel, version, maskPattern and matrix; every other layout falls back to
 * Object.toString.
 */
package ad.bridge;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.gms.internal.ads.zzaaz;
import com.google.android.gms.internal.ads.zzacc;
import com.google.android.gms.internal.ads.zzacd;
import com.google.android.gms.internal.ads.zzace;
import com.google.android.gms.internal.ads.zzaji;
import com.google.android.gms.internal.ads.zzajr;
import com.google.android.gms.internal.ads.zzajs;
import com.google.android.gms.internal.ads.zzajt;
import com.google.android.gms.internal.ads.zzajv;
import com.google.android.gms.internal.ads.zzajw;
import com.google.android.gms.internal.ads.zzez;
import com.google.android.gms.internal.ads.zzfa;
import com.google.android.gms.internal.ads.zzfh;
import com.google.android.gms.internal.ads.zzfot;

import java.util.ArrayList;
import java.util.Arrays;

public class StreamSectionParser implements zzaji {
    // Records which constructor filled the shared fields.
    public final int kind;
    /**
     * Holds the constructor's int argument: the value, the start, the retry count, or openCost,
     * which is the owner.e key removed after each parsed section. The no-argument form sets it to
     * -1.
     */
    public int programNumber;
    /**
     * Kind 3 keeps a five-byte zzez bit buffer here, refilled by each header read in a; kind 4
     * leaves it to be set by callers before toString.
     */
    public Object payload;
    /**
     * In kind 3 this maps each new PID of the current section to its reader, which may be null; it
     * is cleared at the start of every section.
     */
    public Object trackMap;
    /**
     * In kind 3 this holds the current section's new PIDs, each stored with itself as the value,
     * alongside trackMap.
     */
    public Object pidMap;
    public Object owner;

    public StreamSectionParser(zzace firstHeader, zzacc secondHeader, byte[] headerData, zzacd[] entries, int value) {
        this.kind = 2;
        this.payload = firstHeader;
        this.trackMap = secondHeader;
        this.pidMap = headerData;
        this.owner = entries;
        this.programNumber = value;
    }

    public StreamSectionParser(String summary, String label, int start, String text2, ads.AdUnitDetails output) {
        this.kind = 0;
        // label and text2 must be non-null; summary and output may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "location");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text2, "adTypeName");
        this.payload = summary;
        this.trackMap = label;
        this.programNumber = start;
        this.pidMap = text2;
        this.owner = output;
    }

    public StreamSectionParser(com.chartboost.sdk.impl.a2_2 listener, Integer inParam, Integer outParam, String text, int retryCount) {
        this.kind = 1;
        this.trackMap = listener;
        this.pidMap = inParam;
        this.owner = outParam;
        this.payload = text;
        this.programNumber = retryCount;
    }

    public StreamSectionParser(zzajr payload, int openCost) {
        this.kind = 3;
        this.owner = payload;
        // Five bytes covers the largest fixed read in a, which is the entry header.
        this.payload = new zzez(new byte[5], 5);
        this.trackMap = new SparseArray();
        this.pidMap = new SparseIntArray();
        this.programNumber = openCost;
    }

    /**
     * All object fields stay null here, so toString prints them as null until callers set them.
     */
    public StreamSectionParser() {
        this.kind = 4;
        this.programNumber = -1;
    }

    /**
     * Parses one section in place and updates owner. Past the first-byte check only the kind-3
     * layout survives the casts. After registering readers it removes the owner.e entry keyed by
     * programNumber, resets owner.k to 0, calls owner.j.b() and sets owner.l, so those steps run
     * only for a section that passes both header checks.
     */
    @Override
    public void a(zzfa section) {
        // The first byte must equal 2 and the second must have its top bit set; otherwise the
        // method returns without changing any state.
        if (section.p() != 2) {
            return;
        }
        // owner.a must hold at least one element, even for a section the next check rejects; that
        // first element goes to every reader set up below.
        zzfh firstEntry = (zzfh) ((zzajr) this.owner).a.get(0);
        if ((section.p() & 128) == 0) {
            return;
        }
        section.g(1);
        // After one skipped byte, these two bytes are the program number that goes into each new
        // reader's zzajv.
        int unsignedShort = section.s();
        section.g(3);
        // Two bytes are loaded into the bit buffer; 3 bits are skipped and the next 13 bits are
        // stored in owner.p.
        section.a((zzez) this.payload, 2);
        ((zzez) this.payload).j(3);
        ((zzajr) this.owner).p = ((zzez) this.payload).c(13);
        section.a((zzez) this.payload, 2);
        ((zzez) this.payload).j(4);
        // The 12-bit length read here gives how many bytes to skip before the first entry.
        section.g(((zzez) this.payload).c(12));
        ((SparseArray) this.trackMap).clear();
        ((SparseIntArray) this.pidMap).clear();
        // trackMap and pidMap were just cleared, so only PIDs from this section are registered
        // below.
        int length;
        // i starts as the bytes left in the section and drops by each entry's full size, five
        // header bytes plus its descriptor length.
        for (int i = section.i(); i > 0; i -= length) {
            // Entry header layout: an 8-bit stream type, 3 skipped bits, a 13-bit PID, 4 skipped
            // bits and a 12-bit descriptor length.
            section.a((zzez) this.payload, 5);
            int entryStreamType = ((zzez) this.payload).c(8);
            ((zzez) this.payload).j(3);
            int entryPid = ((zzez) this.payload).c(13);
            ((zzez) this.payload).j(4);
            int streamType2 = ((zzez) this.payload).c(12);
            // streamType3 and streamType4 bound this entry's descriptor bytes; for example, at
            // position 40 with length 6 the range is 40 to 46.
            int streamType3 = section.b;
            int streamType4 = streamType3 + streamType2;
            String outputPool2 = null;
            ArrayList descriptorEntries = null;
            // -1 means that no descriptor refined the type.
            int streamType5 = -1;
            // Walk the descriptors of this entry to refine its stream type.
            while (true) {
                if (section.b >= streamType4) {
                    break;
                }
                int streamType6 = section.p();
                int streamType7 = section.p();
                int streamType8 = section.b + streamType7;
                // A descriptor that claims more bytes than the entry holds ends the scan; the f
                // call after the loop still moves to the entry's end.
                if (streamType8 > streamType4) {
                    break;
                }
                // Tag 5 carries a four-byte identifier that is compared with four constants; an
                // unmatched identifier leaves the type unchanged.
                if (streamType6 == 5) {
                    long streamType9 = section.w();
                    if (streamType9 != 1094921523) {
                        if (streamType9 != 1161904947) {
                            if (streamType9 != 1094921524) {
                                if (streamType9 == 1212503619) {
                                    streamType5 = 36;
                                }
                            } else {
                                streamType5 = 172;
                            }
                        } else {
                            streamType5 = 135;
                        }
                    } else {
                        streamType5 = 129;
                    }
                } else if (streamType6 != 106) {
                    if (streamType6 == 122) {
                        streamType5 = 135;
                    } else if (streamType6 == 127) {
                        // This reads one more byte of the body; the skip at the end of the loop
                        // accounts for it.
                        if (section.p() == 21) {
                            streamType5 = 172;
                        }
                    } else if (streamType6 == 123) {
                        streamType5 = 138;
                    } else if (streamType6 == 10) {
                        outputPool2 = section.B(3, zzfot.c).trim();
                    } else if (streamType6 == 89) {
                        // The body is read as eight-byte records, each a trimmed three-byte
                        // string, one skipped byte and four copied bytes, until the descriptor's
                        // end.
                        descriptorEntries = new ArrayList();
                        while (section.b < streamType8) {
                            String entryName = section.B(3, zzfot.c).trim();
                            section.p();
                            byte[] entryBytes = new byte[4];
                            System.arraycopy(section.a_6, section.b, entryBytes, 0, 4);
                            section.b += 4;
                            descriptorEntries.add(new zzajs(entryName, entryBytes));
                        }
                        streamType5 = 89;
                    } else if (streamType6 == 111) {
                        streamType5 = 257;
                    }
                } else {
                    streamType5 = 129;
                }
                // Skips any body bytes the branch did not read, so the next tag is read at
                // streamType8.
                section.g(streamType8 - section.b);
            }
            section.f(streamType4);
            // The zzajt gets the refined type, the string, the record list and a copy of the
            // entry's raw descriptor bytes.
            zzajt info = new zzajt(streamType5, outputPool2, descriptorEntries, Arrays.copyOfRange(section.a_6, streamType3, streamType4));
            // Only entry types 5 and 6 are replaced; for example, type 6 with a tag-123 descriptor
            // becomes 138, while type 27 stays 27. The replacement is -1 when no descriptor
            // matched.
            if (entryStreamType == 6 || entryStreamType == 5) {
                entryStreamType = streamType5;
            }
            // For example, a descriptor length of 6 means this entry consumes 11 bytes.
            length = streamType2 + 5;
            // PIDs already marked in owner.f are skipped; for a new PID the factory's reader, even
            // if null, is recorded.
            if (!((zzajr) this.owner).f.get(entryPid)) {
                zzajw reader = ((zzajr) this.owner).d.a(entryStreamType, info);
                ((SparseIntArray) this.pidMap).put(entryPid, entryPid);
                ((SparseArray) this.trackMap).put(entryPid, reader);
            }
        }
        // pidMap and trackMap hold the same keys, each sorted by key, so index i2 refers to the
        // same PID in both.
        int size = ((SparseIntArray) this.pidMap).size();
        // Every new PID is marked in owner.f and owner.g even without a reader, so later sections
        // skip it.
        for (int i2 = 0; i2 < size; i2++) {
            int keyAt = ((SparseIntArray) this.pidMap).keyAt(i2);
            int valueAt = ((SparseIntArray) this.pidMap).valueAt(i2);
            ((zzajr) this.owner).f.put(keyAt, true);
            ((zzajr) this.owner).g.put(valueAt, true);
            zzajw reader = (zzajw) ((SparseArray) this.trackMap).valueAt(i2);
            if (reader != null) {
                // The reader gets owner.a's first element, owner.j and a zzajv made of the program
                // number, the PID and 8192, and is then stored in owner.e under its PID.
                reader.b(firstEntry, ((zzajr) this.owner).j, new zzajv(unsignedShort, keyAt, 8192));
                ((zzajr) this.owner).e.put(valueAt, reader);
            }
        }
        ((zzajr) this.owner).e.remove(this.programNumber);
        ((zzajr) this.owner).k = 0;
        ((zzajr) this.owner).j.b();
        ((zzajr) this.owner).l = true;
    }

    @Override
    public String toString() {
        // Only kind 4 gets the formatted dump; the casts accept null, which prints as null.
        switch (this.kind) {
            case 4:
                StringBuilder sb = new StringBuilder(200);
                sb.append("<<\n");
                sb.append(" mode: ");
                sb.append((kj.h_2) this.payload);
                sb.append("\n ecLevel: ");
                sb.append((kj.f_2) this.trackMap);
                sb.append("\n version: ");
                sb.append((kj.j_2) this.pidMap);
                sb.append("\n maskPattern: ");
                sb.append(this.programNumber);
                // A null matrix prints on one line; otherwise the matrix's own toString follows on
                // a new line.
                if (((ri.c_2) this.owner) == null) {
                    sb.append("\n matrix: null\n");
                } else {
                    sb.append("\n matrix:\n");
                    sb.append((ri.c_2) this.owner);
                }
                sb.append(">>\n");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void b(zzfh output, zzaaz sink, zzajv generator) {
    }
}
