/*
 * Header view with a horizontal, single-select strip of novel categories, a loading placeholder,
 * and close and edit buttons. setUpNovelCategorySelectedList must run first: it creates the
 * adapter, picks the initially selected category from the deeplink value or the first item, and
 * configures the list. After that, selectNovelCategoryAction moves the selection. loadState and
 * completeState swap between the loading view and the list.
 */
package com.ixvotix.apps.ui.apponboarding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentNovelRecommendedForeverTitleBinding
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao
import analytics2.hide
import analytics2.show
import app.common.SpaceItemDecoration
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class ComponentNovelRecommendedForeverTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, then added by hand in initView; the init block is what first
     * touches this lazy value.
     */
    private val binding by lazy { ComponentNovelRecommendedForeverTitleBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Assigned only in setUpNovelCategorySelectedList, so calling selectNovelCategoryAction before
     * setup throws UninitializedPropertyAccessException.
     */
    private lateinit var onBoardingAdapter: AppOnBoardingSingleSelectAdapter

    init {
        initView()
    }

    private fun initView() {
        binding.systemUISpaceView.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.transparent))
        addView(binding.root)
    }

    fun completeState() {
        binding.componentNovelRecommendedForeverTitleLoadingState.hide()
        binding.novelCategoryRecyclerView.show()
    }

    fun loadState() {
        binding.componentNovelRecommendedForeverTitleLoadingState.show()
        binding.novelCategoryRecyclerView.hide()
    }

    /**
     * Changes the highlighted category from outside, for example after a tap reported through
     * OnNovelCategoryClickListener.
     */
    fun selectNovelCategoryAction(id: Int) {
        onBoardingAdapter.categorySelectedId = id
        // A full rebind redraws both the old and the new selected item, since the adapter only
        // holds the id.
        binding.novelCategoryRecyclerView.adapter?.notifyDataSetChanged()
    }

    // Falls back to the first category when none matches the deeplink
    private fun findSelectedCategoryId(
        novelCategorySelectedList: ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>,
        deeplinkSelectedCat: String
    ) : Int {
        // Matches on the text form of groupCategory, so a category with groupCategory 7 matches
        // the deeplink "7".
        for (novelCategory in novelCategorySelectedList) {
            if (novelCategory.groupCategory.toString() == deeplinkSelectedCat) return novelCategory.groupCategory ?: 0
        }
        // Index 0 needs a non-empty list; both callers check isNotEmpty before calling.
        return novelCategorySelectedList[0].groupCategory ?: 0
    }

    fun setUpNovelCategorySelectedList(
        novelCategorySelectedList: ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>,
        actionHandler: OnNovelCategoryClickListener,
        deeplinkSelectedCat: String
    ) {
        val linearLayoutManager =
            LinearLayoutManager(binding.novelCategoryRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        linearLayoutManager.initialPrefetchItemCount = 3
        onBoardingAdapter = AppOnBoardingSingleSelectAdapter(novelCategorySelectedList, actionHandler)
        // With an empty list neither branch assigns, so the adapter keeps its own default
        // categorySelectedId.
        if (deeplinkSelectedCat.isNotEmpty()) {
            if (novelCategorySelectedList.isNotEmpty()) onBoardingAdapter.categorySelectedId = findSelectedCategoryId(novelCategorySelectedList, deeplinkSelectedCat)
        } else {
            if (novelCategorySelectedList.isNotEmpty()) onBoardingAdapter.categorySelectedId = novelCategorySelectedList[0].groupCategory ?: 0
        }
        binding.novelCategoryRecyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = onBoardingAdapter
            // Setup can run more than once on the same RecyclerView; the count check stops the 8dp
            // spacing from stacking on each call.
            if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_8dp)))
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so a repeat
        // setup reuses the helper attached the first time.
        if (binding.novelCategoryRecyclerView.onFlingListener == null) {
            val snapHelper = GravitySnapHelper(Gravity.START)
            snapHelper.attachToRecyclerView(binding.novelCategoryRecyclerView)
            // Items snap against the RecyclerView's start padding rather than its raw edge.
            snapHelper.setSnapToPadding(true)
        }
    }

    fun setOnClickCloseListener(listener: View.OnClickListener) {
        binding.btnClose.setOnClickListener(listener)
    }

    fun setOnClickEditListListener(listener: View.OnClickListener) {
        binding.btnEdit.setOnClickListener(listener)
    }

}
