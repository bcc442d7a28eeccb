package app.favorite

import app.listeners.BaseViewModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import io.reactivex.functions.Consumer
import rx.state.Resource

class FavoriteConsumer(
    private val callBack: (Boolean) -> Unit,
    private val viewModel: BaseViewModel
) : Consumer<Resource<CctvFavoriteDomainModel>> {

    override fun accept(result: Resource<CctvFavoriteDomainModel>) {
        when (result) {
            is Resource.Success -> {
                viewModel.postState(BaseViewModel.ViewState.HideLoading)
                callBack(result.data.favorite)
            }
            is Resource.Failure -> {
                viewModel.postState(BaseViewModel.ViewState.HideLoading)
                viewModel.postState(BaseViewModel.ViewState.ShowToast(result.message))
            }
            else -> {}
        }
    }
}
