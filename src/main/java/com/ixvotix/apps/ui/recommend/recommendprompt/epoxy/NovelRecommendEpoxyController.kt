/*
 * Builds the Epoxy models for the novel recommendation prompt from a NovelRecommendViewState. With
 * no state set it shows a single loading model. Otherwise it adds a title and a horizontal
 * carousel of novel cards. The title and card models receive the two relays to push events into.
 * Outside code subscribes through the bind methods, which expose the relays as read-only
 * Observables via hide().
 */
package com.ixvotix.apps.ui.recommend.recommendprompt.epoxy

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.ui.recommend.recommendprompt.model.NovelRecommendViewState
import favorite.NovelRecommendLoadingModelBuilder
import favorite.NovelRecommendNovelCardModelBuilder
import favorite.NovelRecommendTitleModelBuilder
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class NovelRecommendEpoxyController(private val context: Context) :
    TypedEpoxyController<NovelRecommendViewState>() {

    /**
     * Lazy, so the relay is created on first use by either its bind method or buildModels, and
     * both then share the same instance.
     */
    private val favoriteRecommendSeeAllRelay: PublishRelay<Pair<String, Int>> by lazy {
        PublishRelay.create()
    }

    private val novelRecommendedRelay: PublishRelay<NovelCollectionDao> by lazy {
        PublishRelay.create()
    }

    fun bindFavoriteRecommendSeeAllRelay(): Observable<Pair<String, Int>> =
        favoriteRecommendSeeAllRelay.hide()

    fun bindNovelRecommendedRelay(): Observable<NovelCollectionDao> = novelRecommendedRelay.hide()

    /**
     * Epoxy calls this with the data given to setData; null means nothing has loaded yet.
     */
    override fun buildModels(data: NovelRecommendViewState?) {
        if (data == null) {
            val loadingModel =
                NovelRecommendLoadingModelBuilder().id("NOVEL_REC_LOADING")

            add(loadingModel)

            return
        }

        // With an empty recommendation list nothing at all is added, so neither the title nor the
        // carousel appears.
        data.novelRecommendList.takeIf { it.isNotEmpty() }?.let {
            NovelRecommendTitleModelBuilder()
                .id("FAV_REC_TITLE")
                .title(context.getString(R.string.novel_recommend_title))
                .novelTitle(data.novelTitle)
                .novelId(data.novelId)
                .favoriteRecommendSeeAllRelay(favoriteRecommendSeeAllRelay)
                .addTo(this)

            // onBind scrolls back to the first card each time the carousel is bound. Card ids are
            // built from the list index, so a card at the same position keeps its id even when its
            // novel changes.
            CarouselModel_()
                .id("CAROUSEL_NOVEL_RECOMMEND")
                .padding(Carousel.Padding.dp(16, 0, 16, 0, 8))
                .onBind { _, view, _ ->
                    view.scrollToPosition(0)
                }
                .models(it.mapIndexed { index, favRec ->
                    NovelRecommendNovelCardModelBuilder()
                        .id("NOVEL_REC_ITEM", index.toString())
                        .novelItem(favRec)
                        .novelRecommendedRelay(novelRecommendedRelay)
                })
                .addTo(this)
        }
    }
}
