package games

import app.listeners.BaseViewModel
import data.model.GamesDataModel
import id.co.cyvaren.presentation.games.GamesVM
import io.reactivex.functions.Consumer
import rx.state.Resource

class GamesSummaryConsumer(private val viewModel: GamesVM) : Consumer<Resource<List<GamesDataModel>>> {

    override fun accept(resource: Resource<List<GamesDataModel>>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.postState(BaseViewModel.ViewState.ShowConnections)
                viewModel._state.value = GamesVM.State.OnFailed(resource.code, resource.message)
            }
            is Resource.Error -> {
                viewModel.postState(BaseViewModel.ViewState.ShowToast(resource.message))
                viewModel._state.value = GamesVM.State.OnFailed(resource.code, resource.message)
            }
            is Resource.Failure -> {
                viewModel.postState(BaseViewModel.ViewState.ShowToast(resource.message))
                viewModel._state.value = GamesVM.State.OnFailed(resource.code, resource.message)
            }
            is Resource.Success -> {
                viewModel._state.value = GamesVM.State.OnSuccessData(resource.data)
            }
        }
    }
}
