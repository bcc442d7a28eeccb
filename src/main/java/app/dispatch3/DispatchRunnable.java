/*
 * Runs one of twenty-seven deferred actions, picked by an integer kind that each constructor
 * overload fixes together with the one target object the action needs. run() switches on kind and
 * casts target back to the type that overload took. It then either hands target to a static method
 * on a library class or does a small step on an app activity, fragment, binding or helper: showing
 * or hiding views, pressing back, swapping a child fragment, releasing a latch, flushing a pending
 * update or sizing a scanner frame. Instances share no state, and each acts only on its own
 * target.
 */
package app.dispatch3;

import android.graphics.RectF;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.RelativeLayout;

import id.co.cyvaren.databinding.ActivityCctvPlayerBinding;
import app.util6.ViewExtensionsKt;

import binder.ViewBinder;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.inmobi.media.f_2;
import com.inmobi.media.r1_2;
import com.inmobi.media.v2_2;
import com.inmobi.media.x0_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ogury.ed.internal.jq_2;
import com.yandex.mobile.ads.common.BidderTokenLoadListener;
import com.yandex.mobile.ads.exo.drm.c_2;
import com.yandex.mobile.ads.impl.as0;
import com.yandex.mobile.ads.impl.fz0;
import com.yandex.mobile.ads.impl.g60_2;
import com.yandex.mobile.ads.impl.g71;
import com.yandex.mobile.ads.impl.ih1;
import com.yandex.mobile.ads.impl.in1;
import com.yandex.mobile.ads.impl.lv0;
import com.yandex.mobile.ads.impl.nk0;
import com.yandex.mobile.ads.impl.vv0;
import com.yandex.mobile.ads.impl.xv0;

import core.SyncHelper;

import deferred.DeferredUpdate;

import id.co.cyvaren.R;
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity;
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity;
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;
import id.co.cyvaren.presentation.home.HomeFragment;
import id.co.cyvaren.presentation.homebanner.BannerFragmentV2;
import id.co.cyvaren.presentation.solnonia.SolnoNiaFragment;
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity;
import id.co.cyvaren.utils.widgets.ViewFinderOverlay;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import tracking.VisibilityInfo;

import ui.factory.BindView;
import ui.factory.VisibilityHandler;
import ui.factory.VisibilityTracker;

public final class DispatchRunnable implements Runnable {
	/**
	 * Branch selector for run(). Only the constructors set it, one value per parameter type from 0
	 * to 26, so it always agrees with target's runtime type.
	 */
	public final int kind;
	/**
	 * Argument for the chosen action, typed Object so one field serves every overload. run() casts
	 * it back, and a kind that did not match its type would fail with ClassCastException.
	 */
	public final Object target;
	@Override
	public final void run() {
		// Kinds 0 to 3, 5 and 9 to 19 only unwrap target and pass it to a static method, so the
		// work and any null handling happen there. The other kinds first check target with
		// Kotlin's Intrinsics, which throws if it is null.
		switch (this.kind) {
			case 0 : {
				r1_2.a(
					(r1_2) this.target
				);
				return;
			}
			case 1 : {
				v2_2.a(
					(v2_2) this.target
				);

				return;
			}
			case 2 : {
				x0_2.b(
					(f_2) this.target
				);

				return;
			}
			case 3 : {
				InMobiUnifiedIdService.b(
					(InMobiUnifiedIdInterface) this.target
				);

				return;
			}
			case 4 : {
				// countDown lowers the latch by one and, on reaching zero, wakes every thread
				// blocked in await(). On a latch already at zero it does nothing.
				final CountDownLatch latch = (CountDownLatch) this.target;
				final SyncHelper helper = SyncHelper.INSTANCE;

				Intrinsics.checkNotNullParameter(latch, "$latch");

				latch.countDown();

				return;
			}
			case 5 : {
				jq_2.d(
					(jq_2) this.target
				);

				return;
			}
			case 6 : {
				BindView bindView = (BindView) this.target;

				int i = BindView.DEFAULT_INDEX;

				Intrinsics.checkNotNullParameter(bindView, "this$0");

				ViewBinder.bind(
					bindView,
					bindView
				);

				return;
			}
			case 7 : {
				VisibilityTracker holder = (VisibilityTracker) this.target;

				Intrinsics.checkNotNullParameter(holder, "this$0");

				// The listener is reached through the tracker's handler, so a missing handler
				// fails at requireNonNull below, before the listener is touched.
				VisibilityHandler helper = holder.handler;
				WeakHashMap<View, VisibilityInfo> visibleViews = holder.visibleViews;

				Objects.requireNonNull(helper);

				Intrinsics.checkNotNullParameter(
					visibleViews,
					"visibleViews"
				);

				// The listener receives the tracker's own WeakHashMap, not a copy. Entries whose
				// View keys have been garbage-collected are purged by the map itself.
				helper.listener.onViewsVisible(visibleViews);

				// Cleared only after the listener returns, so while the listener runs, or if it
				// throws, the tracker still reads as scheduled.
				holder.isScheduled = false;

				return;
			}
			case 8 : {
				DeferredUpdate view = (DeferredUpdate) this.target;

				Intrinsics.checkNotNullParameter(view, "this$0");

				// apply runs only when an update is pending, and always with true as its second
				// argument. pending is cleared in both cases, so running this a second time does
				// nothing until pending is set again.
				if (view.pending) {
					view.apply(view.value, true);
				}

				view.pending = false;

				return;
			}
			case 9 : {
				c_2.g_2.b(
					(com.yandex.mobile.ads.exo.drm.b_2) this.target
				);

				return;
			}
			case 10 : {
				as0.c(
					(as0) this.target
				);

				return;
			}
			case 11 : {
				fz0.c_2.b(
					(fz0.c_2) this.target
				);

				return;
			}
			case 12 : {
				g60_2.a(
					(g60_2) this.target
				);

				return;
			}
			case 13 : {
				g71.b_2.b(
					(g71) this.target
				);

				return;
			}
			case 14 : {
				ih1.a(
					(ih1) this.target
				);

				return;
			}
			case 15 : {
				in1.e(
					(BidderTokenLoadListener) this.target
				);

				return;
			}
			case 16 : {
				lv0.h(
					(lv0) this.target
				);

				return;
			}
			case 17 : {
				nk0.d(
					(nk0) this.target
				);

				return;
			}
			case 18 : {
				vv0.d(
					(vv0) this.target
				);

				return;
			}
			case 19 : {
				xv0.f(
					(xv0) this.target
				);

				return;
			}
			case 20 : {
				AdsExoPlayerActivity activity = (AdsExoPlayerActivity) this.target;
				int i = AdsExoPlayerActivity.DEFAULT_INDEX;

				Intrinsics.checkNotNullParameter(activity, "this$0");

				// The relAds container and the exoAdsPlayer view are both hidden with the gone
				// helper, in this order. Each checkNotNullExpressionValue throws if the binding
				// hands back null.
				RelativeLayout controlsLayout = activity.getBinding().relAds;
				Intrinsics.checkNotNullExpressionValue(controlsLayout, "binding.relAds");
				ViewExtensionsKt.gone(controlsLayout);

				StyledPlayerView playerView = activity.getBinding().exoAdsPlayer;
				Intrinsics.checkNotNullExpressionValue(playerView, "binding.exoAdsPlayer");
				ViewExtensionsKt.gone(playerView);

				return;
			}
			case 21 : {
				DetailVideoAdsActivity activity = (DetailVideoAdsActivity) this.target;
				int i = DetailVideoAdsActivity.DEFAULT_VALUE;

				Intrinsics.checkNotNullParameter(activity, "this$0");

				// Runs the same onBackPressed path that a system back press would.
				activity.onBackPressed();

				return;
			}
			case 22 : {
				CctvExoPlayerActivity activity = (CctvExoPlayerActivity) this.target;
				int i = CctvExoPlayerActivity.DEFAULT_VALUE;

				Intrinsics.checkNotNullParameter(activity, "this$0");

				// Makes the ivAdSticky image visible; nothing else on screen changes in this
				// branch.
				AppCompatImageView imageThree = activity.getBinding().ivAdSticky;
				Intrinsics.checkNotNullExpressionValue(imageThree, "binding.ivAdSticky");
				ViewExtensionsKt.visible(imageThree);

				return;
			}
			case 23 : {
				// Unlike the other UI branches, the target here is the view binding itself rather
				// than its activity, so ivCloseSticky is reached without getBinding().
				ActivityCctvPlayerBinding binding = (ActivityCctvPlayerBinding) this.target;
				int i = CctvPlayerActivity.DEFAULT_INDEX;

				Intrinsics.checkNotNullParameter(binding, "$this_apply");

				android.widget.ImageView iconSix = binding.ivCloseSticky;
				Intrinsics.checkNotNullExpressionValue(iconSix, "ivCloseSticky");
				ViewExtensionsKt.visible(iconSix);

				return;
			}
			case 24 : {
				HomeFragment fragment = (HomeFragment) this.target;
				int i = HomeFragment.DEFAULT_INDEX;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				// commit() throws IllegalStateException when the fragment's state has already been
				// saved. That case is swallowed, so the promotion container is simply left as it
				// was.
				try {
					SolnoNiaFragment promoFragment = new SolnoNiaFragment();

					// replace removes whatever fragment sits in container_promotion and adds a
					// fresh SolnoNiaFragment tagged REWARDS_FRAGMENT. commit only schedules the
					// change, which runs later on the main thread.
					fragment.getChildFragmentManager().beginTransaction().replace(
						R.id.container_promotion,
						promoFragment,
						"REWARDS_FRAGMENT"
					).commit();
				} catch (IllegalStateException unused) {
				}

				return;
			}
			case 25 : {
				BannerFragmentV2 fragment = (BannerFragmentV2) this.target;
				int i = BannerFragmentV2.DEFAULT_CODE;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				fragment.stopScanning();

				return;
			}
			default : {
				// Reached by kind 26, the one value no case names. The ScanLinkWebActivity
				// overload is the only constructor that sets it.
				ScanLinkWebActivity activity = (ScanLinkWebActivity) this.target;
				int i = ScanLinkWebActivity.defaultErrorCode;

				Intrinsics.checkNotNullParameter(activity, "this$0");

				ViewFinderOverlay viewFinderOverlay = activity.getBinding().viewFinderOverlay;

				float width = viewFinderOverlay.getWidth();
				// For a 1000 by 500 overlay the rectangle is left 200, top 160, right 800, bottom
				// 340. Before layout both sizes are 0 and the rectangle collapses to 0,0,0,0.
				float height = viewFinderOverlay.getHeight();

				// centered frame of 60% of the width and 36% of the height
				viewFinderOverlay.finderRect = new RectF(
					(width / ((float) 2)) - (((((float) 60) * width) / ((float) 100)) / ((float) 2)),
					(height / ((float) 2)) - (((((float) 36) * height) / ((float) 100)) / ((float) 2)),
					(width / ((float) 2)) + (((((float) 60) * width) / ((float) 100)) / ((float) 2)),
					(height / ((float) 2)) + (((((float) 36) * height) / ((float) 100)) / ((float) 2))
				);

				// invalidate() requests a redraw so the new finderRect is painted. Without it the
				// old frame stays on screen until something else redraws the overlay.
				viewFinderOverlay.invalidate();

				return;
			}
		}
	}

	/**
	 * Each constructor stores its argument and the kind for that type. The compiler picks the
	 * overload from the argument's static type, so that type alone decides which action run()
	 * performs.
	 */
	public DispatchRunnable(
		ActivityCctvPlayerBinding target) {
		this.kind = 23;
		this.target = target;
	}

	public DispatchRunnable(
		f_2 target) {
		this.kind = 2;
		this.target = target;
	}

	public DispatchRunnable(
		r1_2 target) {
		this.kind = 0;
		this.target = target;
	}

	public DispatchRunnable(
		v2_2 target) {
		this.kind = 1;
		this.target = target;
	}

	public DispatchRunnable(
		InMobiUnifiedIdInterface target) {
		this.kind = 3;
		this.target = target;
	}

	public DispatchRunnable(
		jq_2 target) {
		this.kind = 5;
		this.target = target;
	}

	public DispatchRunnable(
		BidderTokenLoadListener target) {
		this.kind = 15;
		this.target = target;
	}

	public DispatchRunnable(
		com.yandex.mobile.ads.exo.drm.b_2 target) {
		this.kind = 9;
		this.target = target;
	}

	public DispatchRunnable(
		as0 target) {
		this.kind = 10;
		this.target = target;
	}

	public DispatchRunnable(
		fz0.c_2 target) {
		this.kind = 11;
		this.target = target;
	}

	public DispatchRunnable(
		g60_2 target) {
		this.kind = 12;
		this.target = target;
	}

	public DispatchRunnable(
		g71 target) {
		this.kind = 13;
		this.target = target;
	}

	public DispatchRunnable(
		ih1 target) {
		this.kind = 14;
		this.target = target;
	}

	public DispatchRunnable(
		lv0 target) {
		this.kind = 16;
		this.target = target;
	}

	public DispatchRunnable(
		nk0 target) {
		this.kind = 17;
		this.target = target;
	}

	public DispatchRunnable(
		vv0 target) {
		this.kind = 18;
		this.target = target;
	}

	public DispatchRunnable(
		xv0 target) {
		this.kind = 19;
		this.target = target;
	}

	public DispatchRunnable(
		VisibilityTracker target) {
		this.kind = 7;
		this.target = target;
	}

	public DispatchRunnable(
		BindView target) {
		this.kind = 6;
		this.target = target;
	}

	public DispatchRunnable(
		DeferredUpdate target) {
		this.kind = 8;
		this.target = target;
	}

	public DispatchRunnable(
		AdsExoPlayerActivity target) {
		this.kind = 20;
		this.target = target;
	}

	public DispatchRunnable(
		DetailVideoAdsActivity target) {
		this.kind = 21;
		this.target = target;
	}

	public DispatchRunnable(
		CctvExoPlayerActivity target) {
		this.kind = 22;
		this.target = target;
	}

	public DispatchRunnable(
		HomeFragment target) {
		this.kind = 24;
		this.target = target;
	}

	public DispatchRunnable(
		BannerFragmentV2 target) {
		this.kind = 25;
		this.target = target;
	}

	public DispatchRunnable(
		ScanLinkWebActivity target) {
		this.kind = 26;
		this.target = target;
	}

	public DispatchRunnable(
		CountDownLatch target) {
		this.kind = 4;
		this.target = target;
	}
}
