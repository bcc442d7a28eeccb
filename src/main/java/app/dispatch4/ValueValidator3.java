/*
 * Bundles validation predicates selected by an integer kind, with shared instances created once as
 * static fields. isValid accepts a List only when it has at least one element, whatever the kind,
 * and throws on a null list. e checks one value whose expected type depends on kind: a
 * non-negative or strictly positive Long, a non-empty String, or a Double from 0 to 1 inclusive.
 * Callers must pass the type their kind expects, because the casts and unboxing throw otherwise.
 */
package app.dispatch4;

import java.util.List;

import app.dispatch4.a3_2;
import app.dispatch4.b2_2;
import app.dispatch4.b3_2;
import app.dispatch4.d3_2;
import app.dispatch4.e2_2;
import app.dispatch4.j2_2;
import app.dispatch4.k2_2;
import app.dispatch4.l2_2;
import app.dispatch4.q2_2;
import app.dispatch4.q_2;
import app.dispatch4.r2_2;
import app.dispatch4.u1_2;
import app.dispatch4.u2_2;
import app.dispatch4.x2_2;
import app.dispatch4.y1_2;
import app.dispatch4.y2_2;
import app.dispatch4.z1_2;
import app.dispatch4.z2_2;

/**
 * Implements both ct.e_2 and ct.k_2, so one instance can serve either interface. A kind with a
 * case in only one method still answers the other through its default branch; for example, rule0
 * passed to e gets the default Long check.
 */
public final class ValueValidator3 implements ct.e_2, ct.k_2 {
    public static final ValueValidator3 rule0 = new ValueValidator3(0);
    public static final ValueValidator3 rule2 = new ValueValidator3(2);
    public static final ValueValidator3 rule3 = new ValueValidator3(3);
    public static final ValueValidator3 rule4 = new ValueValidator3(4);
    public static final ValueValidator3 rule5 = new ValueValidator3(5);
    public static final ValueValidator3 rule6 = new ValueValidator3(6);
    public static final ValueValidator3 rule7 = new ValueValidator3(7);
    public static final ValueValidator3 rule8 = new ValueValidator3(8);
    public static final ValueValidator3 rule10 = new ValueValidator3(10);
    public static final ValueValidator3 rule11 = new ValueValidator3(11);
    public static final ValueValidator3 rule12 = new ValueValidator3(12);
    public static final ValueValidator3 rule13 = new ValueValidator3(13);
    public static final ValueValidator3 rule14 = new ValueValidator3(14);
    public static final ValueValidator3 rule15 = new ValueValidator3(15);
    public static final ValueValidator3 rule16 = new ValueValidator3(16);
    public static final ValueValidator3 rule17 = new ValueValidator3(17);
    public static final ValueValidator3 rule18 = new ValueValidator3(18);
    public static final ValueValidator3 rule19 = new ValueValidator3(19);
    public static final ValueValidator3 rule20 = new ValueValidator3(20);
    public static final ValueValidator3 rule21 = new ValueValidator3(21);
    public static final ValueValidator3 rule22 = new ValueValidator3(22);
    public static final ValueValidator3 rule23 = new ValueValidator3(23);
    public static final ValueValidator3 rule24 = new ValueValidator3(24);
    public static final ValueValidator3 rule25 = new ValueValidator3(25);
    public static final ValueValidator3 rule26 = new ValueValidator3(26);
    public static final ValueValidator3 rule27 = new ValueValidator3(27);
    public static final ValueValidator3 rule28 = new ValueValidator3(28);
    public static final ValueValidator3 rule29 = new ValueValidator3(29);

    // Selects which of the merged validation rules this instance applies.
    public final int kind;

    /**
     * kind is not checked; a value with no explicit case uses each method's default branch.
     */
    public ValueValidator3(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch applies the same test, so the result never depends on kind. Example: an empty
     * list gives false and a one-element list gives true. A null list throws through
     * checkNotNullParameter instead of returning false.
     */
    @Override
    public boolean isValid(List list) {
        int current = kind;
        boolean valid = true;
        switch (current) {
            case 0:
                {
                    u1_2.b_2 holder = u1_2.c;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    // valid is never reassigned, so every non-empty list returns true.
                    return list.size() < 1 ? false : valid;
                }
            case 10:
                {
                    u2_2 holder = u2_2.f_4;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 12:
                {
                    x2_2.g_2 holder = x2_2.J;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 17:
                {
                    q_2 holder = y2_2.J;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 19:
                {
                    z2_2.g_2 holder = z2_2.N;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 20:
                {
                    z2_2.g_2 holder = z2_2.N;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 21:
                {
                    z2_2.g_2 holder = z2_2.N;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 23:
                {
                    q_2 holder = a3_2.N;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 25:
                {
                    b3_2.f_2 holder = b3_2.J;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 26:
                {
                    b3_2.f_2 holder = b3_2.J;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            case 28:
                {
                    q_2 holder = d3_2.J;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
            // Kinds with no case here, such as 1 or 29, get the same non-empty test.
            default:
                {
                    q_2 holder = d3_2.J;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() < 1 ? false : valid;
                }
        }
    }

    /**
     * The cast follows kind: Long for 1, 2, 5, 8, 13 to 16, 18 and the default branch; String for
     * 3, 6, 7, 9, 11 and 22; Double for 4 and 24. A mismatched or null argument throws
     * ClassCastException, a NullPointerException on unboxing, or Kotlin's null-parameter
     * exception.
     */
    @Override
    public boolean e(Object obj) {
        int current = kind;
        boolean fallback = false;
        switch (current) {
            case 1:
                {
                    long longValue = (Long) obj;
                    y1_2.c_2 holder = y1_2.f;
                    // Zero is accepted here, unlike kinds 14 and 18, which reject it.
                    return longValue >= 0L ? true : fallback;
                }
            case 2:
                {
                    long longValue = (Long) obj;
                    z1_2.h_2 holder = z1_2.f_4;
                    return longValue >= 0L ? true : fallback;
                }
            case 3:
                {
                    String it = (String) obj;
                    b2_2 holder = b2_2.c_5;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    // At least one character is required; "" fails, while a lone space passes
                    // because nothing is trimmed.
                    return it.length() >= 1 ? true : fallback;
                }
            case 4:
                {
                    double doubleValue = (Double) obj;
                    e2_2 holder = e2_2.e_4;
                    // Both bounds are inclusive, so 0.0 and 1.0 pass while 1.5 and -0.1 fail. NaN
                    // also fails, because every comparison with it is false.
                    return doubleValue >= 0.0 && doubleValue <= 1.0 ? true : fallback;
                }
            case 5:
                {
                    long longValue = (Long) obj;
                    ct.k_2<Long> holder = j2_2.b;
                    return longValue >= 0L ? true : fallback;
                }
            case 6:
                {
                    String it = (String) obj;
                    k2_2.a_2 holder = k2_2.a_2.d;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    return it.length() >= 1 ? true : fallback;
                }
            case 7:
                {
                    String it = (String) obj;
                    qt.b_2<Boolean> holder = l2_2.e;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    return it.length() >= 1 ? true : fallback;
                }
            case 8:
                {
                    long longValue = (Long) obj;
                    q2_2 holder = q2_2.c_5;
                    return longValue >= 0L ? true : fallback;
                }
            case 9:
                {
                    String it = (String) obj;
                    r2_2.b_2.b_3 holder = r2_2.b_2.f;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    return it.length() >= 1 ? true : fallback;
                }
            case 11:
                {
                    String it = (String) obj;
                    u2_2.g_2 holder = u2_2.g_2.f_4;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    return it.length() >= 1 ? true : fallback;
                }
            case 13:
                {
                    long longValue = (Long) obj;
                    x2_2.g_2 holder = x2_2.J;
                    return longValue >= 0L ? true : fallback;
                }
            case 14:
                {
                    long longValue = (Long) obj;
                    x2_2.g_2 holder = x2_2.J;
                    // Strictly positive: 0 returns false and 1 returns true.
                    return longValue > 0L ? true : fallback;
                }
            case 15:
                {
                    long longValue = (Long) obj;
                    q_2 holder = y2_2.J;
                    return longValue >= 0L ? true : fallback;
                }
            case 16:
                {
                    long longValue = (Long) obj;
                    q_2 holder = y2_2.J;
                    return longValue >= 0L ? true : fallback;
                }
            case 18:
                {
                    long longValue = (Long) obj;
                    q_2 holder = y2_2.J;
                    // Strictly positive like kind 14, while kinds 15 and 16, which read the same
                    // y2_2.J holder, accept zero.
                    return longValue > 0L ? true : fallback;
                }
            case 22:
                {
                    String it = (String) obj;
                    q_2 holder = a3_2.N;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    return it.length() >= 1 ? true : fallback;
                }
            case 24:
                {
                    double doubleValue = (Double) obj;
                    q_2 holder = a3_2.N;
                    // Same inclusive 0 to 1 range as kind 4.
                    return doubleValue >= 0.0 && doubleValue <= 1.0 ? true : fallback;
                }
            default:
                {
                    // Any kind without its own case here, such as 0, 10 or 29, must pass a Long
                    // and is accepted at zero or more.
                    long longValue = (Long) obj;
                    b3_2.f_2 holder = b3_2.J;
                    return longValue >= 0L ? true : fallback;
                }
        }
    }
}
