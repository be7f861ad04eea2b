/*
 * Bottom sheet that shows novel recommendations for one novel, taking its title and id from
 * fragment arguments and handing them to a view model shared with the host activity. Creating the
 * view subscribes to the view model's content and error LiveData and starts the first-page load;
 * the Epoxy controller renders the resulting view state. Each resume subscribes to the
 * controller's click relays: a "see all" click notifies the parent fragment or activity and
 * dismisses the sheet, and a novel click logs analytics and opens that novel's cover screen.
 * Stopping the sheet drops those relay subscriptions.
 */
package app.recommend.prompt

import analytics2.hide
import analytics2.show
import analytics3.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutFavoriteRecommendPromptBottomSheetDialogBinding
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.recommend.NovelRecommendViewModel
import com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.NovelRecommendEpoxyController
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class NovelRecommendPromptSheet : BaseBottomSheetFragment() {

  companion object {
    /**
     * Creates a new instance of this sheet from the given [Builder].
     * */
    fun newInstance(builder: Builder): NovelRecommendPromptSheet {
      // The arguments carry the title and id through fragment re-creation; onCreate reads them
      // back under the same keys.
      val fragment = NovelRecommendPromptSheet()
      val arg = Bundle()
      arg.putString("BUNDLE_STORY_TITLE", builder.getNovelTitle())
      arg.putInt("BUNDLE_STORY_ID", builder.getNovelId())
      fragment.arguments = arg
      return fragment
    }
  }

  private lateinit var binding: LayoutFavoriteRecommendPromptBottomSheetDialogBinding

  /**
   * Holds only the relay subscriptions; they are created in onResume and cleared in onStop.
   */
  private val subscriptions = CompositeDisposable()
  /**
   * Scoped to the activity, so the title and id written in onCreate are visible to anything else
   * sharing this view model.
   */
  private val viewModel: NovelRecommendViewModel by activityViewModels()

  @Inject
  lateinit var favoriteRecommendController: NovelRecommendEpoxyController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bundle = requireArguments()
    val title = bundle.getString("BUNDLE_STORY_TITLE", "")
    viewModel.novelTitle = title
    // The defaults match the Builder's defaults, so a missing argument yields the same "" and -1
    // as an unset Builder.
    viewModel.novelId = bundle.getInt("BUNDLE_STORY_ID", -1)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = LayoutFavoriteRecommendPromptBottomSheetDialogBinding.inflate(layoutInflater)
    // Observers are registered before initInstances requests the first page, so the first result
    // is not missed.
    observeViewModel()
    initInstances()
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    observeRelays()
  }

  override fun onStop() {
    super.onStop()
    subscriptions.clear()
  }

  /**
   * Prefers the parent fragment; only a sheet without a parent falls back to the activity. A host
   * that does not implement the interface is logged and yields null, so the "see all" click then
   * only dismisses the sheet.
   */
  private fun getSeeAllListener(): SeeAllListener? {
    val fragment = parentFragment
    return try {
      if (fragment != null)
        fragment as SeeAllListener
      else
        activity as SeeAllListener?
    } catch (e: ClassCastException) {
      Timber.tag("TAG_FAVORITE").d(e.toString())
      null
    }
  }

  private fun initInstances() {
    binding.run {
      btnCloseRecommendPrompt.setOnClickListener(::onCloseClick)
      recycleView.run {
        adapter = favoriteRecommendController.adapter
        // On detach from the window, Epoxy removes the adapter after a 1 ms delay.
        setRemoveAdapterWhenDetachedFromWindow(true)
        setDelayMsWhenRemovingAdapterOnDetach(1)
      }
    }
    viewModel.getFirstPageNovelRecommend()
  }

  private fun observeViewModel() {
    viewModel.run {
      novelRecommendViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
        if (viewState != null) {
          showRecommendGroup()
          favoriteRecommendController.setData(viewState)
        } else {
          favoriteRecommendController.setData(null)
        }

      }
      errorStateLiveData.observe(viewLifecycleOwner) { errorType ->
        showErrorState()
        // Connection loss and server failure show a retry button wired to retryLoading; any other
        // error shows a fixed not-found state with no button and no progress.
        when (errorType) {
          ErrorType.INTERNET_LOST_CONNECTION -> {
            binding.componentErrorStateView.run {
              setUpView(ErrorType.INTERNET_LOST_CONNECTION) { retryLoading() }
              showStateButton()
            }
          }
          ErrorType.SERVER_FAILED -> {
            binding.componentErrorStateView.run {
              setUpView(ErrorType.SERVER_FAILED) { retryLoading() }
              showStateButton()
            }
          }
          else -> {
            binding.componentErrorStateView.run {
              setUpCustomState(ErrorType.ITEM_NOT_FOUND,
                R.drawable.ic_novel_not_found,
                getString(R.string.state_recommend_item_not_found_title))
              hideStateButton()
              hideProgressLoading()
            }
          }
        }
      }
    }
  }

  /**
   * Subscribes to the controller's "see all" and novel click relays.
   * */
  private fun observeRelays() {
    // Clearing first keeps repeated resumes from stacking duplicate subscriptions on the same
    // relays.
    subscriptions.clear()
    // throttleLast passes on only the latest click in each 500 ms window; results are delivered on
    // the main thread because they dismiss the sheet or start an activity.
    subscriptions += favoriteRecommendController.bindFavoriteRecommendSeeAllRelay()
      .throttleLast(500, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = Timber::e,
        onNext = {
          notifySeeAllAndDismiss()
        }
      )

    subscriptions += favoriteRecommendController.bindNovelRecommendedRelay(
    ).throttleLast(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = Timber::e,
        onNext = {

          AnalyticsLogger.instance
            .sendEventAnalytics(it.analytics)
          openNovelCover(novelId = it.id)
        }
      )

  }

  override fun show(manager: FragmentManager, tag: String?) {
    // Failures while adding or committing the transaction, such as committing after the state has
    // been saved, are logged and swallowed instead of crashing.
    try {
      val fragmentTransaction = manager.beginTransaction()
      fragmentTransaction.add(this, tag)
      fragmentTransaction.commit()
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  private fun showRecommendGroup() {
    binding.groupRecommend.show()
    binding.componentErrorStateView.hide()
  }

  private fun showErrorState() {
    binding.groupRecommend.hide()
    binding.componentErrorStateView.show()
  }

  private fun onCloseClick(view: View) {
    dismiss()
  }

  private fun retryLoading() {
    // Shows the loading state at once, then waits one second on the main looper before asking the
    // view model to refresh.
    binding.componentErrorStateView.stateLoading()
    Handler(Looper.getMainLooper()).postDelayed({
      refreshRecommend()
    }, 1000)
  }

  private fun refreshRecommend() {
    viewModel.refreshData()
  }

  private fun notifySeeAllAndDismiss() {
    getSeeAllListener()?.onClickSeeAll()
    dismiss()
  }

  private fun openNovelCover(novelId: Int) {
    val context = requireContext()
    val starter = NovelCoverContentActivity.starterIntent(context, novelId)
    requireActivity().startActivity(starter)
  }

  /**
   * Its defaults are an empty title and id -1; build passes the current values through newInstance
   * into the arguments.
   */
  class Builder {

    private var novelTitle = ""
    private var novelId = -1

    fun build(): NovelRecommendPromptSheet {
      return newInstance(this)
    }

    fun getNovelTitle() = novelTitle

    fun getNovelId() = novelId

    fun setNovelId(novelId: Int): Builder {
      this.novelId = novelId
      return this
    }

  }

  /**
   * Implemented by the parent fragment or host activity to react when "see all" is clicked, just
   * before the sheet dismisses itself.
   */
  interface SeeAllListener {
    fun onClickSeeAll()
  }

}
