/*
 * Wraps a deferred call as a Runnable. Each constructor stores a target, an argument and a numeric
 * code, and run() switches on that code, casts both fields back to the types that constructor
 * took, and hands them to one static method. Most codes go to static methods on the imported ad
 * classes, while codes 26 to 29 hand data to the Cctv fragments and CctvRouteActivity. The fields
 * are final and set only by the constructors, so an instance runs the same call every time run()
 * is invoked. Constructor order does not follow code order, so find a code by its constructor's
 * signature.
 */
package app.ads.dispatch;

import android.app.Activity;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.kt0;
import com.yandex.mobile.ads.impl.l01;
import com.yandex.mobile.ads.impl.r40_2;
import com.yandex.mobile.ads.impl.rh_2;
import com.yandex.mobile.ads.impl.rt_2;
import com.yandex.mobile.ads.impl.sh_2;
import com.yandex.mobile.ads.impl.tk0;
import com.yandex.mobile.ads.impl.ue_2;
import com.yandex.mobile.ads.impl.uv0;
import com.yandex.mobile.ads.impl.vv0;
import com.yandex.mobile.ads.impl.w2_2;
import com.yandex.mobile.ads.impl.w70_2;
import com.yandex.mobile.ads.impl.wv0;
import com.yandex.mobile.ads.impl.xv0;
import com.yandex.mobile.ads.impl.ya0;
import com.yandex.mobile.ads.impl.ya_2;
import com.yandex.mobile.ads.impl.yv0;
import com.yandex.mobile.ads.impl.z4_2;
import com.yandex.mobile.ads.impl.zv0;
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.SliderAd;
import com.yandex.mobile.ads.rewarded.Reward;

import id.co.obtedex.model.response.cctv.CctvDomainModel;
import id.co.cyvaren.base.DataListActivity;
import id.co.cyvaren.base.DataListFragmentV2;
import id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteFragment;
import id.co.cyvaren.presentation.cctvlist.CctvListFragment;
import id.co.cyvaren.presentation.cctvnear.CctvNearFragment;
import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

/**
 * Runs one of several actions on a target and an argument; the constructor used picks the action.
 */

public final class ActionRunnable implements Runnable {
    /**
     * Receiver of the call for most codes. For codes 7, 8, 12, 14, 17, 19 and 24 it holds the w2_2
     * or z4_2 passed first, and the object whose class owns the static method sits in argument
     * instead.
     */
    public final Object target;
    /**
     * Second value of the call. No constructor checks it for null, and a null passes the cast in
     * run() unchanged.
     */
    public final Object argument;
    /**
     * Selects the branch in run(). Each of the thirty constructors sets a different code from 0 to
     * 29, so every instance maps to exactly one branch; code 29 goes through default.
     */
    public final int type;
    @Override
    public void run() {
        // The casts in each branch repeat the parameter types of the constructor that set the
        // code, and the fields are final, so the casts cannot throw ClassCastException. Example:
        // new ActionRunnable(someVv0, impressionData) stores code 9, and run() reaches case 9 and
        // calls vv0.e with both values.
        switch (type){
            case 0:
                r40_2.b((r40_2) target, (InstreamAdRequestConfiguration) argument);
                break;
            case 1:
                rh_2.b((rh_2) target, (AdRequestConfiguration) argument);
                break;
            case 2:
                rt_2.d((rt_2) target, (kt0) argument);
                break;
            case 3:
                sh_2.b((sh_2) target, (AdRequestConfiguration) argument);
                break;
            case 4:
                tk0.a((tk0) target, (View) argument);
                break;
            case 5:
                ue_2.b((ue_2) target, (AdRequestConfiguration) argument);
                break;
            case 6:
                uv0.c((uv0) target, (ya_2) argument);
                break;
            case 7:
                // The static method belongs to the argument's class, uv0, and target is the w2_2.
                // Parameter order follows the callee, not the field names.
                uv0.b((w2_2) target, (uv0) argument);
                break;
            case 8:
                // Same inverted pattern: z4_2 is the target, and vv0 owns the method.
                vv0.b((z4_2) target, (vv0) argument);
                break;
            case 9:
                vv0.e((vv0) target, (ImpressionData) argument);
                break;
            case 10:
                w70_2.b((w70_2) target, (Activity) argument);
                break;
            case 11:
                wv0.c((wv0) target, (w70_2) argument);
                break;
            case 12:
                wv0.b((w2_2) target, (wv0) argument);
                break;
            case 13:
                xv0.h((xv0) target, (ImpressionData) argument);
                break;
            case 14:
                xv0.e((z4_2) target, (xv0) argument);
                break;
            case 15:
                ya_2.b((ya_2) target, (Activity) argument);
                break;
            case 16:
                ya0.c((ya0) target,(String) argument);
                break;
            case 17:
                yv0.b((w2_2) target,  (yv0) argument);
                break;
            case 18:
                yv0.c((yv0) target, (l01) argument);
                break;
            case 19:
                zv0.e((z4_2) target, (zv0) argument);
                break;
            case 20:
                zv0.h((zv0) target, (ImpressionData) argument);
                break;
            case 21:
                zv0.b((zv0) target, (Reward) argument);
                break;
            case 22:
                // The raw List cast checks only that the argument is a List, not its elements.
                com.yandex.mobile.ads.nativeads.t_2.e((com.yandex.mobile.ads.nativeads.t_2) target, (List) argument);
                break;
            case 23:
                com.yandex.mobile.ads.nativeads.t_2.d((com.yandex.mobile.ads.nativeads.t_2) target, (SliderAd) argument);
                break;
            case 24:
                // The inverted pattern again: w2_2 is the target, and t_2 owns the method.
                com.yandex.mobile.ads.nativeads.t_2.b((w2_2) target, (com.yandex.mobile.ads.nativeads.t_2) argument);
                break;
            case 25:
                com.yandex.mobile.ads.nativeads.t_2.c((com.yandex.mobile.ads.nativeads.t_2) target, (NativeAd) argument);
                break;
            // Cases 26 to 29 pass the data through CollectionsKt.toList before it reaches the
            // screen.
            case 26:
                {
                    // The target is cast to CctvFavoriteFragment and then used through
                    // DataListFragmentV2. updateData receives the toList result, not the argument
                    // object itself.
                    DataListFragmentV2 fragment = (CctvFavoriteFragment) target;
                    List cctvData = (List) argument;
                    fragment.updateData(CollectionsKt.toList(cctvData));
                    break;
                }
            case 27:
                {
                    DataListFragmentV2 fragment = (CctvListFragment) target;
                    // Unlike case 26, the argument may be any Collection. toList produces the List
                    // handed to updateData.
                    Collection data = (Collection) argument;
                    fragment.updateData(CollectionsKt.toList(data));
                    break;
                }
            case 28:
                {
                    DataListFragmentV2 fragment = (CctvNearFragment) target;
                    CctvDomainModel response = (CctvDomainModel) argument;
                    // The data comes from response.getData(), so a null CctvDomainModel throws
                    // NullPointerException here before updateData is reached.
                    fragment.updateData(CollectionsKt.toList(response.getData()));
                    break;
                }
            default:
                {
                    // Only code 29 reaches this branch. The route activity is updated through
                    // DataListActivity.showData, not updateData.
                    DataListActivity activity = (CctvRouteActivity) target;
                    List response = (List) argument;
                    activity.showData(CollectionsKt.toList(response));
                    break;
                }
        }

    }
    /**
     * The constructors differ only in parameter types, so overload resolution on the static types
     * of the two arguments picks the code. For example, a w2_2 target with a uv0 argument gives 7,
     * and with a yv0 argument gives 17.
     */
    public ActionRunnable(r40_2 target, InstreamAdRequestConfiguration argument) {
        this.type = 0;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(rh_2 target, AdRequestConfiguration argument) {
        this.type = 1;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(rt_2 target, kt0 argument) {
        this.type = 2;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(sh_2 target, AdRequestConfiguration argument) {
        this.type = 3;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(tk0 target, View argument) {
        this.type = 4;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(ue_2 target, AdRequestConfiguration argument) {
        this.type = 5;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(uv0 target, ya_2 argument) {
        this.type = 6;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(vv0 target, ImpressionData argument) {
        this.type = 9;
        this.target = target;
        this.argument = argument;
    }
    /**
     * The four w2_2 constructors map by argument type: uv0 to 7, wv0 to 12, yv0 to 17 and t_2 to
     * 24.
     */
    public ActionRunnable(w2_2 target, uv0 argument) {
        this.type = 7;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(w2_2 target, wv0 argument) {
        this.type = 12;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(w2_2 target, yv0 argument) {
        this.type = 17;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(w2_2 target, com.yandex.mobile.ads.nativeads.t_2 argument) {
        this.type = 24;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(w70_2 target, Activity argument) {
        this.type = 10;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(wv0 target, w70_2 argument) {
        this.type = 11;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(xv0 target, ImpressionData argument) {
        this.type = 13;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(ya0 target,String argument) {
        this.type = 16;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(ya_2 target, Activity argument) {
        this.type = 15;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(yv0 target, l01 argument) {
        this.type = 18;
        this.target = target;
        this.argument = argument;
    }
    /**
     * The three z4_2 constructors map by argument type: vv0 to 8, xv0 to 14 and zv0 to 19.
     */
    public ActionRunnable(z4_2 target, vv0 argument) {
        this.type = 8;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(z4_2 target, xv0 argument) {
        this.type = 14;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(z4_2 target, zv0 argument) {
        this.type = 19;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(zv0 target, ImpressionData argument) {
        this.type = 20;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(zv0 target, Reward argument) {
        this.type = 21;
        this.target = target;
        this.argument = argument;
    }
    /**
     * The three t_2 constructors map NativeAd to 25, SliderAd to 23 and List to 22. A bare null
     * second argument matches all three, so the call needs a cast to compile.
     */
    public ActionRunnable(com.yandex.mobile.ads.nativeads.t_2 target, NativeAd argument) {
        this.type = 25;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(com.yandex.mobile.ads.nativeads.t_2 target, SliderAd argument) {
        this.type = 23;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(com.yandex.mobile.ads.nativeads.t_2 target, List argument) {
        this.type = 22;
        this.target = target;
        this.argument = argument;
    }
    /**
     * CctvFavoriteFragment and CctvRouteActivity both take a List. The target's type alone
     * separates code 26 from code 29.
     */
    public ActionRunnable(CctvFavoriteFragment target, List argument) {
        this.type = 26;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(CctvListFragment target, Collection argument) {
        this.type = 27;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(CctvNearFragment target, CctvDomainModel argument) {
        this.type = 28;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(CctvRouteActivity target, List argument) {
        this.type = 29;
        this.target = target;
        this.argument = argument;
    }
    
}
