package app.favorite

import app.listeners.BaseViewModel
import id.co.cyvaren.presentation.cctvnear.CctvNearViewModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import io.reactivex.functions.Consumer
import rx.state.Resource

/**
 * The Near list's answer to a favourite toggle: the callback gets the new flag; a camera that
 * needs premium ("UpgradeToUnlock") asks for a subscription, any other error shows a toast.
 */
class FavoriteConsumer(
    private val callBack: (Boolean) -> Unit,
    private val viewModel: CctvNearViewModel
) : Consumer<Resource<CctvFavoriteDomainModel>> {

    override fun accept(result: Resource<CctvFavoriteDomainModel>) {
        when (result) {
            is Resource.Success -> {
                viewModel.postState(BaseViewModel.ViewState.HideLoading)
                callBack(result.data.favorite)
            }
            is Resource.Failure -> {
                viewModel.postState(BaseViewModel.ViewState.HideLoading)
                if (result.code == 400 && result.errorCode == "UpgradeToUnlock") {
                    viewModel.state.value = CctvNearViewModel.ViewState.NeedSubscription
                    viewModel.state.value = CctvNearViewModel.ViewState.Reset
                } else {
                    viewModel.postState(BaseViewModel.ViewState.ShowToast(result.message))
                }
            }
            else -> {}
        }
    }
}
