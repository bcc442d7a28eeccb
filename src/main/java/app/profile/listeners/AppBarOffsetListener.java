/*
 * Hides the profile header when the app bar is fully collapsed and brings it back once the bar
 * expands again. Each offset change compares the absolute offset with the bar's total scroll
 * range. On a match, the header's profileLayout fades out and the fragment's reviewRequested flag
 * is set. The next offset that is not fully collapsed sees the flag, fades the header in and
 * clears the flag. The flag lives on the fragment, not on this listener.
 */
package app.profile.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.binding2.CollapsingHeaderBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.util6.ViewExtensionsKt;

import id.co.cyvaren.R;
import id.co.cyvaren.presentation.profile.ProfileFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private final ProfileFragment fragment;

    public AppBarOffsetListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBar, int offset) {
        ProfileFragment this$0 = fragment;
        int DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Fully collapsed: hide the header; otherwise show it again if it was hidden
        if (Math.abs(offset) - appBar.getTotalScrollRange() == 0) {
            // With a total scroll range of 300, an offset of -300 gives 300 - 300 = 0 and lands
            // here, while -299 gives -1 and falls through to the else branch.
            CollapsingHeaderBinding collapsingHeaderBinding = (CollapsingHeaderBinding) this$0.getBinding();
            RelativeLayout profileLayout = collapsingHeaderBinding.profileLayout;
            Animation animation = AnimationUtils.loadAnimation(this$0.requireContext(), R.anim.transition_fade_out);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileLayout, "this");
            profileLayout.setVisibility(View.INVISIBLE);
            profileLayout.setAnimation(animation);
            // Setting the flag lets the else branch run once on the next expanded offset, instead
            // of reloading the fade-in on every scroll step.
            this$0.reviewRequested = true;
        } else if (this$0.reviewRequested) {
            CollapsingHeaderBinding collapsingHeaderBinding2 = (CollapsingHeaderBinding) this$0.getBinding();
            RelativeLayout profileLayout = collapsingHeaderBinding2.profileLayout;
            Animation animation = AnimationUtils.loadAnimation(this$0.requireContext(), R.anim.transition_fade_in);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileLayout, "this");
            ViewExtensionsKt.visible(profileLayout);
            profileLayout.setAnimation(animation);
            // Clearing the flag stops further offsets from replaying the fade-in until the bar
            // collapses fully again.
            this$0.reviewRequested = false;
        }
    }
}
