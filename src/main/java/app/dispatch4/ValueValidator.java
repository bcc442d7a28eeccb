/*
 * Holds many small validation rules in one class, with the final kind field choosing which rule an
 * instance applies. The single-value method e takes a Long, Double or String depending on the
 * kind, and checks either a numeric range or non-emptiness. isValid checks that a list is
 * non-empty. Each call tests only its argument and changes no state. A value of the wrong type for
 * the kind fails with ClassCastException rather than returning false.
 */
package app.dispatch4;

import app.dispatch4.a4_2;
import app.dispatch4.c4_2;
import app.dispatch4.c6_2;
import app.dispatch4.d4_2;
import app.dispatch4.e4_2;
import app.dispatch4.i4_2;
import app.dispatch4.l4_2;
import app.dispatch4.o3_2;
import app.dispatch4.q3_2;
import app.dispatch4.q_2;
import app.dispatch4.s4_2;
import app.dispatch4.t3_2;
import app.dispatch4.w3_2;
import app.dispatch4.w4_2;
import app.dispatch4.w5_2;
import app.dispatch4.y4_2;
import app.dispatch4.y5_2;

import java.util.List;

/**
 * Implements both validator interfaces. The kind decides which branch of e runs, while isValid
 * gives the same result for every kind.
 */
public final class ValueValidator implements ct.e_2, ct.k_2 {
    // Selects which of the merged validators this instance performs.
    public final int kind;
    /**
     * Shared instances by kind. None exists for kinds 2 and 4, which e still handles when an
     * instance is built through the constructor.
     */
    public static final ValueValidator VALIDATOR_0 = new ValueValidator(0);
    public static final ValueValidator VALIDATOR_1 = new ValueValidator(1);
    public static final ValueValidator VALIDATOR_3 = new ValueValidator(3);
    public static final ValueValidator VALIDATOR_5 = new ValueValidator(5);
    public static final ValueValidator VALIDATOR_6 = new ValueValidator(6);
    public static final ValueValidator VALIDATOR_7 = new ValueValidator(7);
    public static final ValueValidator VALIDATOR_8 = new ValueValidator(8);
    public static final ValueValidator VALIDATOR_9 = new ValueValidator(9);
    public static final ValueValidator VALIDATOR_10 = new ValueValidator(10);
    public static final ValueValidator VALIDATOR_11 = new ValueValidator(11);
    public static final ValueValidator VALIDATOR_12 = new ValueValidator(12);
    public static final ValueValidator VALIDATOR_13 = new ValueValidator(13);
    public static final ValueValidator VALIDATOR_14 = new ValueValidator(14);
    public static final ValueValidator VALIDATOR_15 = new ValueValidator(15);
    public static final ValueValidator VALIDATOR_16 = new ValueValidator(16);
    public static final ValueValidator VALIDATOR_17 = new ValueValidator(17);
    public static final ValueValidator VALIDATOR_18 = new ValueValidator(18);
    public static final ValueValidator VALIDATOR_19 = new ValueValidator(19);
    public static final ValueValidator VALIDATOR_20 = new ValueValidator(20);
    public static final ValueValidator VALIDATOR_21 = new ValueValidator(21);
    public static final ValueValidator VALIDATOR_22 = new ValueValidator(22);
    public static final ValueValidator VALIDATOR_23 = new ValueValidator(23);
    public static final ValueValidator VALIDATOR_24 = new ValueValidator(24);
    public static final ValueValidator VALIDATOR_25 = new ValueValidator(25);
    public static final ValueValidator VALIDATOR_26 = new ValueValidator(26);
    public static final ValueValidator VALIDATOR_27 = new ValueValidator(27);
    public static final ValueValidator VALIDATOR_28 = new ValueValidator(28);

    /**
     * Stores kind without checking it; a kind that e does not list reaches its final else branch,
     * the non-negative Long check.
     */
    public ValueValidator(int i) {
        this.kind = i;
    }

    /**
     * Single-value rule chosen by kind. Kinds 2, 3, 19 and 25 need a Double above zero, and 12 and
     * 26 a Double from 0 to 1 inclusive. Kinds 5, 7, 8, 21, 24, 27, 28 and every unlisted kind
     * need a non-negative Long, and 18 a Long from 0 to 360. Kinds 4, 9, 11, 15, 16, 17 and 22
     * need a non-empty String.
     */
    @Override
    public final boolean e(Object obj) {
        boolean z;
        int i = this.kind;
        // Starts as accepted, so each branch only has to clear it when the value fails.
        boolean z2 = true;
        if (i == 2) {
            double doubleValue = ((Double) obj).doubleValue();
            q3_2.f_2 companion = q3_2.M;
            // Zero is rejected here: 0.0 fails and 0.001 passes.
            if (doubleValue <= 0.0d) {
                z2 = false;
            }
        } else if (i == 3) {
            double doubleValue2 = ((Double) obj).doubleValue();
            q3_2.f_2 companion2 = q3_2.M;
            if (doubleValue2 <= 0.0d) {
                z2 = false;
            }
        } else if (i != 4) {
            if (i != 5) {
                if (i == 7) {
                    long longValue = ((Long) obj).longValue();
                    q_2 holder = t3_2.M;
                    // Zero counts as valid, unlike in the positive-Double checks: 0 passes and -1
                    // fails.
                    if (longValue < 0) {
                        z2 = false;
                    }
                } else if (i == 8) {
                    long longValue2 = ((Long) obj).longValue();
                    w3_2.h_2 companion4 = w3_2.R;
                    if (longValue2 < 0) {
                        z2 = false;
                    }
                } else if (i == 9) {
                    String it = (String) obj;
                    w3_2.h_2 companion5 = w3_2.R;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    // Only length is tested, so a string of spaces counts as non-empty; null
                    // throws from the parameter check first.
                    z = it.length() >= 1;
                    z2 = z;
                } else if (i != 11) {
                    if (i == 12) {
                        double doubleValue3 = ((Double) obj).doubleValue();
                        q_2 holder2 = a4_2.R;
                        // Inclusive range: 0.0 and 1.0 pass, while 1.01 fails.
                        if (doubleValue3 < 0.0d || doubleValue3 > 1.0d) {
                            z2 = false;
                        }
                    } else if (i != 15) {
                        if (i == 16) {
                            String str = (String) obj;
                            qt.b_2<Boolean> reference = d4_2.e;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                            z = str.length() >= 1;
                            z2 = z;
                        } else if (i == 17) {
                            String it2 = (String) obj;
                            e4_2 instance = e4_2.a;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                            z = it2.length() >= 1;
                            z2 = z;
                        } else if (i != 18) {
                            if (i == 19) {
                                double doubleValue4 = ((Double) obj).doubleValue();
                                ct.k_2<Double> validator = l4_2.b;
                                if (doubleValue4 <= 0.0d) {
                                    z2 = false;
                                }
                            } else if (i == 21) {
                                long longValue3 = ((Long) obj).longValue();
                                s4_2.e_2 companion6 = s4_2.G;
                                if (longValue3 < 0) {
                                    z2 = false;
                                }
                            } else if (i != 22) {
                                if (i == 24) {
                                    long longValue4 = ((Long) obj).longValue();
                                    q_2 holder3 = w4_2.G;
                                    if (longValue4 < 0) {
                                        z2 = false;
                                    }
                                } else if (i == 25) {
                                    double doubleValue5 = ((Double) obj).doubleValue();
                                    y4_2 instance4 = y4_2.b_4;
                                    if (doubleValue5 <= 0.0d) {
                                        z2 = false;
                                    }
                                } else if (i != 26) {
                                    if (i == 27) {
                                        long longValue5 = ((Long) obj).longValue();
                                        qt.b_2<Long> reference2 = y5_2.g_4;
                                        if (longValue5 < 0) {
                                            z2 = false;
                                        }
                                    } else if (i == 28) {
                                        long longValue6 = ((Long) obj).longValue();
                                        qt.b_2<Long> reference3 = y5_2.g_4;
                                        if (longValue6 < 0) {
                                            z2 = false;
                                        }
                                    } else {
                                        // Fallback for any kind without a branch, including 0, 1,
                                        // 6, 10, 13, 14, 20 and 23; it expects a Long and rejects
                                        // negatives.
                                        long longValue7 = ((Long) obj).longValue();
                                        c6_2.g_2 companion8 = c6_2.L;
                                        if (longValue7 < 0) {
                                            z2 = false;
                                        }
                                    }
                                } else {
                                    // Kind 26 uses the same closed 0 to 1 range as kind 12.
                                    double doubleValue6 = ((Double) obj).doubleValue();
                                    w5_2.b_2 companion7 = w5_2.g;
                                    if (doubleValue6 < 0.0d || doubleValue6 > 1.0d) {
                                        z2 = false;
                                    }
                                }
                            } else {
                                // Kind 22 uses the same non-empty String rule as the other String
                                // kinds.
                                String it3 = (String) obj;
                                q_2 holder4 = w4_2.G;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                                z = it3.length() >= 1;
                                z2 = z;
                            }
                        } else {
                            // Kind 18 bounds a Long on both sides: 0 and 360 pass, while -1 and
                            // 361 fail.
                            long longValue8 = ((Long) obj).longValue();
                            i4_2 instance2 = i4_2.c;
                            if (longValue8 < 0 || longValue8 > 360) {
                                z2 = false;
                            }
                        }
                    } else {
                        // Kind 15 takes a String and accepts it only if its length is at least 1.
                        String it4 = (String) obj;
                        c4_2 instance3 = c4_2.a;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                        z = it4.length() >= 1;
                        z2 = z;
                    }
                } else {
                    // Kind 11 takes a String and applies the same length check.
                    String it5 = (String) obj;
                    q_2 holder5 = a4_2.R;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                    z = it5.length() >= 1;
                    z2 = z;
                }
            } else {
                // Kind 5 takes a Long and rejects only negative values.
                long longValue9 = ((Long) obj).longValue();
                q_2 holder6 = t3_2.M;
                if (longValue9 < 0) {
                    z2 = false;
                }
            }
        } else {
            // Kind 4 is the only kind from 2 to 5 that takes a String rather than a number.
            String it6 = (String) obj;
            q3_2.f_2 companion3 = q3_2.M;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
            z = it6.length() >= 1;
            z2 = z;
        }
        return z2;
    }

    /**
     * List rule: whichever case a kind lands in, the result is true exactly when the list has at
     * least one element, so the separate cases give identical results. A null list throws from the
     * parameter check.
     */
    @Override
    public final boolean isValid(List list) {
        // Stays true unless a case finds the list empty. Every case ends in break, so none falls
        // through into the next.
        boolean z = true;
        switch (this.kind) {
            case 0:
                q_2 holder = o3_2.S;
                List it = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (it.size() < 1) {
                    z = false;
                    break;
                }
                break;
            case 1:
                q_2 holder2 = o3_2.S;
                List it2 = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                if (it2.size() < 1) {
                    z = false;
                    break;
                }
                break;
            // These numbers and default share one body, so kinds such as 2, 23 or 99 all get the
            // same emptiness test.
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            default:
                q_2 holder3 = w4_2.G;
                List it3 = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                if (it3.size() < 1) {
                    z = false;
                    break;
                }
                break;
            case 6:
                q_2 holder4 = t3_2.M;
                List it4 = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                if (it4.size() < 1) {
                    z = false;
                    break;
                }
                break;
            case 10:
                w3_2.h_2 companion = w3_2.R;
                List it5 = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                if (it5.size() < 1) {
                    z = false;
                    break;
                }
                break;
            case 13:
                q_2 holder5 = a4_2.R;
                List it6 = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
                if (it6.size() < 1) {
                    z = false;
                    break;
                }
                break;
            case 14:
                q_2 holder6 = a4_2.R;
                List it7 = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it7, "it");
                if (it7.size() < 1) {
                    z = false;
                    break;
                }
                break;
            case 20:
                s4_2.e_2 companion2 = s4_2.G;
                List it8 = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it8, "it");
                if (it8.size() < 1) {
                    z = false;
                    break;
                }
                break;
            case 22:
                q_2 holder7 = w4_2.G;
                List it9 = list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it9, "it");
                if (it9.size() < 1) {
                    z = false;
                    break;
                }
                break;
        }
        return z;
    }
}
