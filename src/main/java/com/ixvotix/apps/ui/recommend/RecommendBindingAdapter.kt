/*
 * Binds a list of recommended novels to a RecyclerView, reusing its RecommendNovelAdapter when
 * there is one and attaching a start-gravity snap helper once.
 */
package com.ixvotix.apps.ui.recommend

import android.view.Gravity
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.adapter.recycled.RecommendNovelAdapter
import com.ixvotix.apps.model.recycler.RecommendNovelItem
import com.ixvotix.apps.ui.novelcommon.EventActions
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

@BindingAdapter(value = ["novelRecommendList", "eventAction"], requireAll = true)
fun setRecommendNovel(
    recyclerView: RecyclerView,
    novelRecommendList: List<RecommendNovelItem>,
    eventAction: EventActions,
) {
    // An empty list leaves the RecyclerView, its adapter and its current items unchanged.
    if (novelRecommendList.isNotEmpty()) {
        // A reused adapter keeps the eventAction it was built with, so only the list is replaced
        // on rebinding.
        val adapter =
            recyclerView.adapter as? RecommendNovelAdapter ?: RecommendNovelAdapter(eventAction)
        adapter.recommendNovelItemList = novelRecommendList.toMutableList()

        recyclerView.adapter = adapter

        // A SnapHelper throws if the RecyclerView already has a fling listener, so this check
        // keeps rebinding from attaching a second one.
        if (recyclerView.onFlingListener == null) {
            val snapHelper = GravitySnapHelper(Gravity.START)
            snapHelper.attachToRecyclerView(recyclerView)
        }
    }
}
