/*
 * Turns Resource values from Rx streams into actions on the profile view model, with the branch
 * fixed by the mode given at construction. The premium branch always emits two events: ShowPremium
 * carrying the flag from the success payload or false, then Refresh. The other branch calls logout
 * on success and otherwise forwards the Resource to handleResult.
 */
package app.profile.listeners;

import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel;
import id.co.obtedex.model.response.token.AnonymousDomainModel;
import id.co.cyvaren.presentation.profile.ProfileViewModel;

import rx.state.Resource;

public final class ProfileViewModelConsumer implements io.reactivex.functions.Consumer {


    /**
     * 0 selects the premium branch, and every other value selects the anonymous token branch.
     */
    private final int mode;
    private final ProfileViewModel viewModel;

    public ProfileViewModelConsumer(ProfileViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {

        // Mode 0 handles the premium status result, any other mode the anonymous token result
        switch (mode){
            case 0:
                ProfileViewModel this$0 = viewModel;
                Resource it = (Resource) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean is_premium = false;
                ProfileViewModel.Event.ShowPremium status;
                // Any Resource other than Success is reported as not premium, so failures still
                // emit ShowPremium(false).
                if (it instanceof Resource.Success) {
                    Resource.Success<UserIsPremiumDomainModel> data = (Resource.Success) it;
                    status = new ProfileViewModel.Event.ShowPremium(data.data.isPremium());
                    // ShowPremium is set before Refresh, so the events value ends as Refresh after
                    // each emission.
                    this$0.getEvents().setValue(status);
                    this$0.getEvents().setValue(ProfileViewModel.Event.Refresh.INSTANCE);
                } else {
                    status = new ProfileViewModel.Event.ShowPremium(is_premium);
                    this$0.getEvents().setValue(status);
                    this$0.getEvents().setValue(ProfileViewModel.Event.Refresh.INSTANCE);
                }

                break;
            default:
                this$0 = viewModel;
                it = (Resource) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The success payload is not read, and only the notification matters. Every other
                // Resource goes unchanged to handleResult.
                if (it instanceof Resource.Success) {
                    Resource.Success<AnonymousDomainModel> data = (Resource.Success) it;
                    // Success of the anonymous token request leads straight to logout.
                    this$0.logout();
                }else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                    this$0.handleResult(it);
                }
        }

    }
}
