package consumer

import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesViewModel
import io.reactivex.functions.Consumer

/**
 * Receives whether the user is premium: premium users get no banner, everyone else triggers a
 * banner request through RefreshState.
 */
class CategoryResultConsumer(
    private val viewModel: LoyaltyCategoriesViewModel
) : Consumer<Boolean> {
    override fun accept(isPremium: Boolean) {
        viewModel.state.value = if (isPremium) {
            LoyaltyCategoriesViewModel.UiState.EmptyState
        } else {
            LoyaltyCategoriesViewModel.UiState.RefreshState
        }
    }
}
