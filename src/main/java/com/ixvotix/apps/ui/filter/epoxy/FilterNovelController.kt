/*
 * Builds the novel filter list from a FilterNovelViewState as four chip models, always added in
 * the order category, type, status, then sort order. Type, status and order toggles are passed on
 * to actionListener. Taps on the category chip go into a relay, which callers observe through
 * bindOpenCategoryListRelay. Each model takes its id from FilterSection, so every rebuild produces
 * the same ids and Epoxy can diff the chips instead of recreating them.
 */
package com.ixvotix.apps.ui.filter.epoxy

import app.epoxy.filter.CategoryFilterModel2
import app.epoxy.filter.FilterNovelTypeChipGroupModel
import app.epoxy.filter.NovelOrderFilterModel
import app.epoxy.filter.NovelStatusFilterModel
import app.novel3.ChipToggleListener
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.ui.filter.model.FilterNovelViewState
import kotlin.Unit
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class FilterNovelController : TypedEpoxyController<FilterNovelViewState>() {
    /**
     * The listener is read when a chip is toggled, not when the models are built, so it can be set
     * or replaced later; while it is null, toggles are dropped.
     */
    var actionListener: ChipToggleListener? = null
    /**
     * Created once and handed to the category model on every rebuild, so a subscription made once
     * keeps receiving taps across rebuilds.
     */
    private val openCategoryListRelay by lazy { PublishRelay.create<Unit>() }
    /**
     * hide() returns a plain Observable that cannot be cast back to the relay, so subscribers
     * cannot push events into it.
     */
    fun bindOpenCategoryListRelay(): Observable<Unit> {
        return openCategoryListRelay.hide()
    }

    /**
     * A null state builds no models and leaves the list empty.
     */
    override fun buildModels(data: FilterNovelViewState?) {
        data?.run {
            // category chip
            CategoryFilterModel2()
                .id(FilterSection.CATEGORY.id)
                .categorySelected(novelCategorySelected.categoryText)
                .openCategoryListRelay(openCategoryListRelay)
            .addTo(this@FilterNovelController)
            // novel type chip
            FilterNovelTypeChipGroupModel()
                .id(FilterSection.NOVEL_TYPE.id)
                .novelTypeSelected(novelTypeSelected)
                .listener { checkedId ->
                    actionListener?.onNovelTypeChipToggleAction(checkedId)
                }
                .addTo(this@FilterNovelController)
            // novel status chip
            NovelStatusFilterModel()
                .id(FilterSection.NOVEL_STATUS.id)
                .novelStatusSelected(novelStatusSelected)
                .listener { checkedId ->
                    actionListener?.onNovelStatusChipToggleAction(checkedId)
                }
                .addTo(this@FilterNovelController)
            // novel order chip
            NovelOrderFilterModel()
                .id(FilterSection.NOVEL_ORDER.id)
                .novelOrderSelected(novelOrderSelected)
                .listener { checkedId ->
                    actionListener?.onNovelOrderChipToggleAction(checkedId)
                }
                .addTo(this@FilterNovelController)
        }

    }
}
