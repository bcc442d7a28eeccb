/*
 * Loads a rewards screen in two steps. Category results are stored in the shared `categories`
 * list, turned into a short menu, and only then does the view model ask for rewards. The rewards
 * result is combined with those stored categories into one feed list. Each outcome goes out
 * through `state` as a `State` event, and each event is followed at once by `Handled`. Favorite
 * results only adjust loading, toast and failure state.
 */
package id.co.cyvaren.presentation.vallerix

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import extensions.observe
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.CategoriesDomainModel
import id.co.obtedex.model.response.rewards.CategoryData
import id.co.obtedex.model.response.rewards.FeedItemRewards
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardData
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import id.co.cyvaren.R
import rewards2.RewardsRepository
import rx.state.Resource
import api.UserSession
import app.common.AppContextProvider as ApiKeys
import app.listeners.BaseViewModel
import id.co.cyvaren.presentation.vallerix.ValleRixViewModelV2.State.*

public class ValleRixViewModelV2(
  public val repository: UserSession,
  public val userSession: RewardsRepository,
) : BaseViewModel() {
  // Since LiveData replays its last value to any new observer, each event is followed by
  // `Handled`, so a re-attached view sees `Handled` and not the old event. `setValue` must run on
  // the main thread.
  public var state: MutableLiveData<State> = MutableLiveData()

  // Filled by the categories callback and read later when rewards arrive, so the order of those
  // two results matters.
  public val categories: MutableList<CategoryData> = mutableListOf<CategoryData>()

  override fun attachOwner(owner: LifecycleOwner) {
    // All three streams come from `userSession`. Success and failure are routed to the handlers
    // below, and any other `Resource` state is ignored.
    observe(owner, userSession.getCategories()) { resource: Resource<CategoriesDomainModel> ->
      if (resource is Resource.Success) {
        // The list is cleared first so a repeated emission replaces the categories rather than
        // appending duplicates.
        categories.clear()
        categories.addAll((resource as Resource.Success<CategoriesDomainModel>).data.data)
        createFeedMenus()
      } else if (resource is Resource.Failure) {
        onGetFailedCategories((resource as Resource.Failure<CategoriesDomainModel>).message,
            (resource as Resource.Failure<CategoriesDomainModel>).code)
      }
    }
    observe(owner, userSession.getRewards()) { resources: Resource<RewardsDomainModel> ->
      if (resources is Resource.Success) {
        onGetSuccessRewards((resources as Resource.Success<RewardsDomainModel>).data.data)
      } else if (resources is Resource.Failure) {
        onGetFailedRewards((resources as Resource.Failure<RewardsDomainModel>).message,
            (resources as Resource.Failure<RewardsDomainModel>).code)
      }
    }
    observe(owner, userSession.getFavoriteResult()) { fav: Resource<RewardAddFavoriteDomainModel> ->
      if (fav is Resource.Success) {
        onGetSuccessAddFav((fav as Resource.Success<RewardAddFavoriteDomainModel>).data)
      } else if (fav is Resource.Failure) {
        onGetFailedAddFav((fav as Resource.Failure<RewardAddFavoriteDomainModel>).message)
      }
    }
  }

  private fun onGetFailedCategories(message: String, code: Int) {
    // Category load failures are shown as the list's error state.
    onGetFailedRewards(message, code)
  }

  private fun onGetSuccessRewards(data: List<RewardData>) {
    if (data.isNotEmpty()) {
      // With 5 stored categories and a non-empty rewards list, the feed is one `MenuRewards` item
      // followed by whatever `toFeed` produces. With no categories, the menu item and
      // `OnGetCategories` are skipped.
      val ds = with(RewardsDomainModel) { data.toFeed() }
      val viewTypes = mutableListOf<FeedItemRewards>()
      if (categories.isNotEmpty()) {
        state.setValue(OnGetCategories(categories))
        state.setValue(Handled)
        viewTypes.add(FeedItemRewards.MenuRewards(categories))
      }
      viewTypes.addAll(ds)
      state.setValue(OnGetSuccessRewards(viewTypes))
      state.setValue(Handled)
    } else {
      // An empty rewards list never reaches `toFeed` and never shows the category menu.
      state.setValue(EmptyRewards)
      state.setValue(Handled)
    }
  }

  private fun onGetFailedRewards(message: String, code: Int) {
    state.setValue(OnGetFailedRewards(message, code))
    state.setValue(Handled)
  }

  private fun onGetSuccessAddFav(data: RewardAddFavoriteDomainModel) {
    postState(ViewState.HideLoading)
  }

  // The toast carries the repository's failure message unchanged.
  public fun onGetFailedAddFav(message: String) {
    postState(ViewState.HideLoading)
    postState(ViewState.ShowToast(message))
    state.setValue(FavoriteFailed)
    state.setValue(Handled)
  }

  private fun createFeedMenus() {
    val mutableCategories = mutableListOf<CategoryData>()
    // Keeps indices 0 to 2. Five categories give three, two give both, and the extra entry below
    // is always appended, so the menu holds at most four items.
    categories.forEachIndexed { index: Int, category: CategoryData ->
      if(index <= 2){
        mutableCategories.add(category)
      }
    }
    val add: String = ApiKeys.getString(R.string.lr_more)
    val more2: String = ApiKeys.getString(R.string.lr_more)
    val itemEcMore = CategoryData(17, add, more2, "", "", "")

    mutableCategories.add(itemEcMore)
    val menu = mutableCategories
    state.setValue(OnGetMenu(menu))
    state.setValue(Handled)
    // Rewards are requested only after the categories have been stored and the menu emitted.
    val rewards = RequestRewards(6, 1)
    userSession.loadRewards(compositeDisposable, rewards)
  }

  public sealed class State {
    public object Loading : State()

    public data class OnGetMenu(
      public val dataList: List<CategoryData>,
    ) : State()

    public data class OnGetCategories(
      public val dataList: List<CategoryData>,
    ) : State()

    public data class OnGetSuccessRewards(
      public val data: List<FeedItemRewards>,
    ) : State()

    public object EmptyRewards : State()

    public data class OnGetFailedRewards(
      public val message: String,
      public val code: Int,
    ) : State()

    public object FavoriteFailed : State()

    public object Handled : State()
  }
}
