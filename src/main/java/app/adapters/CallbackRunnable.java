/*
 * Packs one deferred call into a Runnable. Each constructor records a fixed kind number and two
 * arguments. run() switches on that kind, casts the two stored objects back to the types that
 * constructor took, and passes them to one static helper. Kind 1 runs a task and then hands a
 * latch to DispatchRunnable, and kind 5 builds and shows the transparency-report dialog itself. No
 * state changes between runs, so running the same instance again repeats the same call.
 */
package app.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ogury.ed.internal.eb_2;
import com.ogury.ed.internal.jq_2;
import com.ogury.ed.internal.nr_2;
import com.ogury.mobileads.internal.OguryWrapper;
import com.ogury.sdk.OguryConfiguration;
import com.yandex.mobile.ads.banner.h_2;
import com.yandex.mobile.ads.common.AdImpressionData;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.BidderTokenLoadListener;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.cj0;
import com.yandex.mobile.ads.impl.d3_2;
import com.yandex.mobile.ads.impl.e50_2;
import com.yandex.mobile.ads.impl.fi1;
import com.yandex.mobile.ads.impl.g5_2;
import com.yandex.mobile.ads.impl.g60_2;
import com.yandex.mobile.ads.impl.gf_2;
import com.yandex.mobile.ads.impl.gp0;
import com.yandex.mobile.ads.impl.h3_2;
import com.yandex.mobile.ads.impl.i61;
import com.yandex.mobile.ads.impl.in1;
import com.yandex.mobile.ads.impl.ji1;
import com.yandex.mobile.ads.impl.l01;
import com.yandex.mobile.ads.impl.lv0;
import com.yandex.mobile.ads.impl.nk0;
import com.yandex.mobile.ads.impl.oh_2;
import com.yandex.mobile.ads.impl.os_2;
import com.yandex.mobile.ads.impl.pc_2;
import com.yandex.mobile.ads.impl.pt_2;
import com.yandex.mobile.ads.impl.rf_2;
import com.yandex.mobile.ads.impl.rt_2;
import com.yandex.mobile.ads.impl.vw_2;
import com.yandex.mobile.ads.impl.x21;
import com.yandex.mobile.ads.instream.InstreamAd;

import id.co.cyvaren.R;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import app.transparency.SendReportClickListener;
import app.transparency.TransparencyReasonAdapter;

import app.dispatch3.DispatchRunnable;

import config.LibraryInfo;

import threading.Threads;

// Runs one of several deferred callbacks, selected by kind.
public final class CallbackRunnable implements Runnable {
    /**
     * Untyped slots filled by the constructors; their real types are fixed by kind and run() casts
     * them back, so a kind and its constructor's parameter types must always change together.
     */
    public final Object first, second;
    /**
     * Set only by the constructors, with values 0 to 29; the constructors are not written in kind
     * order, so look up the number in each one.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: InMobiSdk.c((SdkInitializationListener) first, (String) second); return;
            case 1: {
                Runnable runnable = (Runnable) first;
                CountDownLatch latch = (CountDownLatch) second;
                Threads threads = Threads.INSTANCE;
                // These checks throw a NullPointerException if the task or latch is null, before
                // either is used.
                Intrinsics.checkNotNullParameter(runnable, "$it");
                Intrinsics.checkNotNullParameter(latch, "$latch");
                // The task runs on the calling thread, and DispatchRunnable gets the latch only
                // after the task returns; if the task throws, that step is skipped.
                runnable.run();
                new DispatchRunnable(latch).run();
                return;
            }
            case 2: eb_2.b((eb_2) first, (nr_2) second); return;
            // Here the stored order is reversed: the constructor puts its String into second and
            // its jq_2 into first, and the helper takes the String first.
            case 3: jq_2.c((String) second, (jq_2) first); return;
            case 4: OguryWrapper.a((OguryConfiguration) first, (callbacks.AdListener2) second); return;
            case 5: {
                com.smartadserver.android.library.components.transparencyreport.a_2 report = (com.smartadserver.android.library.components.transparencyreport.a_2) first;
                callbacks.AdListener2 listener = (callbacks.AdListener2) second;
                Intrinsics.checkNotNullParameter(report, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$completionBlock");
                // Any failure while building or showing the dialog, including a null from
                // LibraryInfo.getInstance(), is caught and dropped, so run() still returns
                // normally.
                try {
                    // The report's a field serves as both the dialog context and the source of
                    // resources; the adapter supplies the list rows.
                    TransparencyReasonAdapter adapter = new TransparencyReasonAdapter(report.a);
                    // With a null click listener, the builder itself does nothing when a list row
                    // is tapped.
                    AlertDialog.Builder builder = new AlertDialog.Builder(report.a).setAdapter(adapter, (DialogInterface.OnClickListener) null);
                    Resources resources = report.a.getResources();
                    Object[] args = new Object[1];
                    Objects.requireNonNull(LibraryInfo.getInstance());
                    // The title resource takes one format argument, filled with this fixed text.
                    args[0] = "7.23.0";
                    // Title and button labels come from string resources; the send button's
                    // listener gets the report, adapter and completion listener, while the cancel
                    // button's listener gets only the completion listener.
                    AlertDialog dialog = builder.setTitle(resources.getString(R.string.sas_transparencyreport_dialog_report_title, args))
                            .setPositiveButton(report.a.getResources().getString(R.string.sas_transparencyreport_dialog_report_button_send), new SendReportClickListener(report, adapter, listener))
                            .setNegativeButton(report.a.getResources().getString(R.string.sas_transparencyreport_dialog_report_button_cancel), new app.transparency.DialogClickListener(listener))
                            .create();
                    // Set before show(), so the adapter already holds the dialog when its rows are
                    // first drawn.
                    adapter.dialog = dialog;
                    dialog.show();
                    // -1 is DialogInterface.BUTTON_POSITIVE, the send button; AlertDialog creates
                    // its buttons during show(), so this lookup must come after it. Send therefore
                    // starts disabled, and nothing in this method enables it.
                    Button button = dialog.getButton(-1);
                    if (button != null) { button.setEnabled(false); }
                } catch (Throwable ignored) {}
                return;
            }
            // Kinds 6 to 28 each forward the pair unchanged to one helper; several share a first
            // type and differ only in the second, such as kinds 6 and 7 or 13 and 14, so the
            // constructor overload alone picks the kind.
            case 6: com.yandex.mobile.ads.banner.e_2.e((com.yandex.mobile.ads.banner.e_2) first, (AdRequestError) second); return;
            case 7: com.yandex.mobile.ads.banner.e_2.c((com.yandex.mobile.ads.banner.e_2) first, (ImpressionData) second); return;
            case 8: h_2.a((h_2) first, (g5_2) second); return;
            case 9: com.yandex.mobile.ads.exo.drm.c_2.e_2.b((com.yandex.mobile.ads.exo.drm.c_2.e_2) first, (vw_2) second); return;
            case 10: bf_2.b((bf_2) first, (AdRequestConfiguration) second); return;
            case 11: cj0.b((cj0) first, (ViewPager2) second); return;
            case 12: d3_2.b((d3_2) first, (h3_2) second); return;
            case 13: e50_2.b((e50_2) first, (String) second); return;
            case 14: e50_2.a((e50_2) first, (InstreamAd) second); return;
            case 15: fi1.a_2.a((fi1.a_2) first, (String) second); return;
            case 16: fi1.a_2.b((fi1.a_2) first, (Exception) second); return;
            case 17: fi1.a_2.j((fi1.a_2) first, (ji1) second); return;
            case 18: g60_2.c((g60_2) first, (String) second); return;
            case 19: gf_2.b((gf_2) first, (AdRequestConfiguration) second); return;
            case 20: gp0.a((gp0) first, (gp0.b_2) second); return;
            case 21: i61.b((i61) first, (SurfaceTexture) second); return;
            case 22: in1.d((BidderTokenLoadListener) first, (String) second); return;
            case 23: l01.b((l01) first, (Activity) second); return;
            case 24: lv0.j((lv0) first, (x21) second); return;
            case 25: nk0.a((nk0) first, (AdImpressionData) second); return;
            case 26: oh_2.b((oh_2) first, (AdRequestConfiguration) second); return;
            case 27: os_2.c((rf_2) first, (String) second); return;
            case 28: pc_2.a_2.d((pc_2.a_2) first, (String) second); return;
            // Kind 29, set only by the pt_2 constructor, lands here, as does any kind without its
            // own case.
            default: pt_2.n((pt_2) first, (rt_2.d_2) second); return;
        }
    }
    /**
     * Each constructor fixes kind from its parameter types alone, so overload resolution at the
     * call site decides what run() will do.
     */
    public CallbackRunnable(SdkInitializationListener a, String b) { this.kind = 0; this.first = a; this.second = b; }
    public CallbackRunnable(Runnable a, CountDownLatch b) { this.kind = 1; this.first = a; this.second = b; }
    public CallbackRunnable(eb_2 a, nr_2 b) { this.kind = 2; this.first = a; this.second = b; }
    public CallbackRunnable(String a, jq_2 b) { this.kind = 3; this.second = a; this.first = b; }
    public CallbackRunnable(OguryConfiguration a, callbacks.AdListener2 b) { this.kind = 4; this.first = a; this.second = b; }
    public CallbackRunnable(com.smartadserver.android.library.components.transparencyreport.a_2 a, callbacks.AdListener2 b) { this.kind = 5; this.first = a; this.second = b; }
    public CallbackRunnable(com.yandex.mobile.ads.banner.e_2 a, AdRequestError b) { this.kind = 6; this.first = a; this.second = b; }
    public CallbackRunnable(com.yandex.mobile.ads.banner.e_2 a, ImpressionData b) { this.kind = 7; this.first = a; this.second = b; }
    public CallbackRunnable(h_2 a, g5_2 b) { this.kind = 8; this.first = a; this.second = b; }
    /**
     * Sits among the early constructors but sets kind 22, which passes the listener and String to
     * in1.d.
     */
    public CallbackRunnable(BidderTokenLoadListener a, String b) { this.kind = 22; this.first = a; this.second = b; }
    public CallbackRunnable(com.yandex.mobile.ads.exo.drm.c_2.e_2 a, vw_2 b) { this.kind = 9; this.first = a; this.second = b; }
    public CallbackRunnable(bf_2 a, AdRequestConfiguration b) { this.kind = 10; this.first = a; this.second = b; }
    public CallbackRunnable(cj0 a, ViewPager2 b) { this.kind = 11; this.first = a; this.second = b; }
    public CallbackRunnable(d3_2 a, h3_2 b) { this.kind = 12; this.first = a; this.second = b; }
    /**
     * Shares its first type with the next constructor; the static type of the second argument,
     * InstreamAd or String, chooses kind 14 or 13.
     */
    public CallbackRunnable(e50_2 a, InstreamAd b) { this.kind = 14; this.first = a; this.second = b; }
    public CallbackRunnable(e50_2 a, String b) { this.kind = 13; this.first = a; this.second = b; }
    public CallbackRunnable(fi1.a_2 a, ji1 b) { this.kind = 17; this.first = a; this.second = b; }
    public CallbackRunnable(fi1.a_2 a, Exception b) { this.kind = 16; this.first = a; this.second = b; }
    public CallbackRunnable(fi1.a_2 a, String b) { this.kind = 15; this.first = a; this.second = b; }
    public CallbackRunnable(g60_2 a, String b) { this.kind = 18; this.first = a; this.second = b; }
    public CallbackRunnable(gf_2 a, AdRequestConfiguration b) { this.kind = 19; this.first = a; this.second = b; }
    public CallbackRunnable(gp0 a, gp0.b_2 b) { this.kind = 20; this.first = a; this.second = b; }
    public CallbackRunnable(i61 a, SurfaceTexture b) { this.kind = 21; this.first = a; this.second = b; }
    public CallbackRunnable(l01 a, Activity b) { this.kind = 23; this.first = a; this.second = b; }
    public CallbackRunnable(lv0 a, x21 b) { this.kind = 24; this.first = a; this.second = b; }
    public CallbackRunnable(nk0 a, AdImpressionData b) { this.kind = 25; this.first = a; this.second = b; }
    public CallbackRunnable(oh_2 a, AdRequestConfiguration b) { this.kind = 26; this.first = a; this.second = b; }
    public CallbackRunnable(pc_2.a_2 a, String b) { this.kind = 28; this.first = a; this.second = b; }
    public CallbackRunnable(pt_2 a, rt_2.d_2 b) { this.kind = 29; this.first = a; this.second = b; }
    /**
     * Kind 27 calls os_2.c with the rf_2 and the String, not a method on rf_2 itself.
     */
    public CallbackRunnable(rf_2 a, String b) { this.kind = 27; this.first = a; this.second = b; }
}
