/*
 * Turns one nullable page state into a vertical Epoxy list for a single ebook: a loading row when
 * the state is null, otherwise an info header followed by up to three titled horizontal carousels,
 * or an empty-state block. Row models are given private PublishRelays, and the screen receives
 * their events through the bind functions, which return each relay as a read-only Observable.
 * TypedEpoxyController calls buildModels again every time setData is called, so each new state
 * rebuilds the whole list and Epoxy diffs it against the previous list by model id.
 */
package com.ixvotix.apps.ui.ebookseries.epoxy

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesCardViewState
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesViewState
import app.ebook.EbookType
import app.ebook.series.BookshelfNavigation
import app.ebook.series.EbookCardTarget
import app.ebook.series.EbookSeriesCardAction
import app.ebook.series.EbookSeriesCardEpoxyModel
import app.ebook.series.EbookSeriesEmptyStateEpoxyModel
import app.ebook.series.EbookSeriesLoadingEpoxyModel
import app.ebook.series.EbookSeriesSmallEmptyModel
import app.ebook.series.EbookSeriesTitleModel2
import app.ebook.series.EbookSeriesVerticalCardModel2
import app.ebook.series.EbookSeriesWriterInfoModel2
import app.ebook.series.SeeMoreAction
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the relays shared between the models it builds and the screen that subscribes to them, so
 * a relay must stay the same instance across rebuilds.
 */
class EBookSeriesEpoxyController(private val context: Context) :
    TypedEpoxyController<EbookSeriesViewState?>() {

    /**
     * Lazy creation builds each relay once on first access, so the instance handed to models and
     * the one exposed by the bind function are the same object.
     */
    private val ebookInfoRelay: PublishRelay<Pair<SeeMoreAction, Int>> by lazy { PublishRelay.create() }
    private val ebookSeriesRelay: PublishRelay<Pair<EbookSeriesCardAction, EbookSeriesCardViewState>> by lazy { PublishRelay.create() }
    /**
     * The three see-all relays share a Pair<String, Int> type, so subscribers tell them apart only
     * by which bind function they used.
     */
    private val ebookSeriesSeeAllRelay: PublishRelay<Pair<String, Int>> by lazy { PublishRelay.create() }
    private val ebookRecommendedSeeAllRelay: PublishRelay<Pair<String, Int>> by lazy { PublishRelay.create() }
    private val ebookRecommendedRelay: PublishRelay<Pair<EbookCardTarget, EbookSeriesCardViewState>> by lazy { PublishRelay.create() }
    private val ebookSimilarSeeAllRelay: PublishRelay<Pair<String, Int>> by lazy { PublishRelay.create() }
    private val ebookSimilarRelay: PublishRelay<Pair<EbookCardTarget, EbookSeriesCardViewState>> by lazy { PublishRelay.create() }
    private val emptyStateRelay: PublishRelay<BookshelfNavigation> by lazy { PublishRelay.create() }

    /**
     * hide() lets callers subscribe without being able to push events into the relay; a
     * PublishRelay replays nothing, so taps made before subscription are lost.
     */
    fun bindEbookInfoRelay(): Observable<Pair<SeeMoreAction, Int>> =
        ebookInfoRelay.hide()

    fun bindEbookRecommendedRelay(): Observable<Pair<EbookCardTarget, EbookSeriesCardViewState>> =
        ebookRecommendedRelay.hide()

    fun bindEbookRecommendedSeeAllRelay(): Observable<Pair<String, Int>> =
        ebookRecommendedSeeAllRelay.hide()

    fun bindEbookSeriesRelay(): Observable<Pair<EbookSeriesCardAction, EbookSeriesCardViewState>> =
        ebookSeriesRelay.hide()

    fun bindEbookSeriesSeeAllRelay(): Observable<Pair<String, Int>> =
        ebookSeriesSeeAllRelay.hide()

    fun bindEbookSimilarRelay(): Observable<Pair<EbookCardTarget, EbookSeriesCardViewState>> =
        ebookSimilarRelay.hide()

    fun bindEbookSimilarSeeAllRelay(): Observable<Pair<String, Int>> =
        ebookSimilarSeeAllRelay.hide()

    fun bindEmptyStateRelay(): Observable<BookshelfNavigation> =
        emptyStateRelay.hide()

    /**
     * A null state yields only the loading row; a non-null state whose ebookInfo.id is 0 or less
     * yields no rows at all, for example id = 0 leaves the list empty.
     */
    override fun buildModels(data: EbookSeriesViewState?) {
        if (data != null) {
            // Every section below is nested under this check, so no carousel or empty state is
            // shown without a valid info header.
            if (data.ebookInfo.id > 0) {
                EbookSeriesWriterInfoModel2()
                    .id(EbookSeriesItemId.EBOOK_INFO.id)
                    .ebookItem(data.ebookInfo)
                    .ebookInfoRelay(ebookInfoRelay)
                    .addIf(data.ebookInfo.id > 0,this)
                // Each section is led by a spacer model; the spacers share one base id and differ
                // by a second key ("recommended", "similar", "empty"), keeping ids unique within a
                // single build.
                if (data.ebookSeries.isNotEmpty()) {
                    EbookSeriesSmallEmptyModel()
                        .id(EbookSeriesItemId.EBOOK_SMALL_EMPTY.id)
                        .addTo(this)
                    // The see-all control shows only for more than one series entry: size 1 gives
                    // false, size 3 gives true. This title takes its novelId from
                    // ebookInfo.novelId, while the two later titles pass ebookInfo.id.
                    EbookSeriesTitleModel2()
                        .id(EbookSeriesItemId.EBOOK_SERIES_TITLE.id)
                        .title(context.getString(R.string.ebook_from_novel))
                        .novelTitle(data.ebookInfo.name)
                        .novelId(data.ebookInfo.novelId)
                        .isSeriesSample(data.ebookType == EbookType.SAMPLE)
                        .isShowAll(data.ebookSeries.size > 1)
                        .ebookSeeAllRelay(ebookSeriesSeeAllRelay)
                        .addTo(this)
                    // With Carousel.Padding.dp(left, top, right, bottom, itemSpacing), a single
                    // card fills the width (1f), while two or more give 1.1f so part of the next
                    // card peeks in.
                    CarouselModel_()
                        .id(EbookSeriesItemId.CAROUSEL_EBOOK_SERIES.id)
                        .padding(Carousel.Padding.dp(16, 0, 16, 0, 16))
                        .numViewsToShowOnScreen(
                            if(data.ebookSeries.size == 1) 1f else 1.1f
                        )
                        // Always start the carousel at its first item when bound
                        .onBind { _, view, _ -> view.scrollToPosition(0) }
                        .models(
                            data.ebookSeries
                                .mapIndexed { index, dao ->
                                    EbookSeriesCardEpoxyModel()
                                        .id(EbookSeriesItemId.EBOOK_SERIES_LIST.id, index.toString())
                                        .ebookItem(dao)
                                        .ebookType(data.ebookType.type)
                                        .ebookSeriesRelay(ebookSeriesRelay)
                                }
                        )
                        .addTo(this)
                }
                // Card ids combine a section id with the list index, for example index 2 gives the
                // key "2". A reordered list therefore rebinds cards in place instead of animating
                // moves.
                if (data.ebookListOfSuggestion.isNotEmpty()) {
                    EbookSeriesSmallEmptyModel()
                        .id(EbookSeriesItemId.EBOOK_SMALL_EMPTY.id, "recommended")
                        .addTo(this)
                    // The recommended and similar titles always offer see-all because they are
                    // built only when their list is non-empty.
                    EbookSeriesTitleModel2()
                        .id(EbookSeriesItemId.EBOOK_RECOMMENDED_TITLE.id)
                        .title(context.getString(R.string.ebook_you_liked))
                        .novelTitle(data.ebookInfo.novelTitle)
                        .novelId(data.ebookInfo.id)
                        .isShowAll(true)
                        .ebookSeeAllRelay(ebookRecommendedSeeAllRelay)
                        .addTo(this)
                    // Recommended and similar cards use the same vertical card model, and
                    // titleType passes the carousel id so the card can report which section it
                    // belongs to.
                    CarouselModel_()
                        .id(EbookSeriesItemId.CAROUSEL_EBOOK_RECOMMENDED.id)
                        .padding(Carousel.Padding.dp(16, 0, 8, 0, 8))
                        .onBind { _, view, _ -> view.scrollToPosition(0) }
                        .models(
                            data.ebookListOfSuggestion.mapIndexed { index, dao ->
                                EbookSeriesVerticalCardModel2()
                                    .id(EbookSeriesItemId.EBOOK_RECOMMENDED_LIST.id, index.toString())
                                    .ebookItem(dao)
                                    .titleType(EbookSeriesItemId.CAROUSEL_EBOOK_RECOMMENDED.id)
                                    .ebookRecommendedRelay(ebookRecommendedRelay)
                            }
                        )
                        .addTo(this)
                }

                // The similar cards pass their events into ebookSimilarRelay through the same
                // ebookRecommendedRelay setter, so only the relay instance keeps the two sections'
                // events apart.
                if (data.ebookListOfSimilarEBook.isNotEmpty()) {
                    EbookSeriesSmallEmptyModel()
                        .id(EbookSeriesItemId.EBOOK_SMALL_EMPTY.id, "similar")
                        .addTo(this)
                    // Uses EBOOK_SIMILAR_TITLE so it can appear in the same list as the
                    // recommended title without an id clash.
                    EbookSeriesTitleModel2()
                        .id(EbookSeriesItemId.EBOOK_SIMILAR_TITLE.id)
                        .title(context.getString(R.string.e_book_similar))
                        .novelTitle(data.ebookInfo.novelTitle)
                        .novelId(data.ebookInfo.id)
                        .isShowAll(true)
                        .ebookSeeAllRelay(ebookSimilarSeeAllRelay)
                        .addTo(this)
                    // The same padding as the series carousel except for an 8dp right edge; item
                    // spacing is 8dp, as in the recommended carousel.
                    CarouselModel_()
                        .id(EbookSeriesItemId.CAROUSEL_EBOOK_SIMILAR.id)
                        .padding(Carousel.Padding.dp(16, 0, 16, 0, 8))
                        .onBind { _, view, _ -> view.scrollToPosition(0) }
                        .models(
                            data.ebookListOfSimilarEBook.mapIndexed { index, dao ->
                                EbookSeriesVerticalCardModel2()
                                    .id(EbookSeriesItemId.EBOOK_SIMILAR_LIST.id, index.toString())
                                    .ebookItem(dao)
                                    .titleType(EbookSeriesItemId.CAROUSEL_EBOOK_SIMILAR.id)
                                    .ebookRecommendedRelay(ebookSimilarRelay)
                            }
                        )
                        .addTo(this)
                }

                // Nothing to recommend once loading has finished: show the empty state
                if (data.ebookListOfSimilarEBook.isEmpty() &&
                    data.ebookListOfSuggestion.isEmpty() &&
                    data.isLoadingComplete
                ) {
                    // The "empty" key keeps this spacer distinct from the series spacer, which can
                    // appear in the same build.
                    EbookSeriesSmallEmptyModel()
                        .id(EbookSeriesItemId.EBOOK_SMALL_EMPTY.id, "empty")
                        .addTo(this)
                    // Reuses EBOOK_RECOMMENDED_TITLE safely, because this block runs only when the
                    // suggestion list is empty, so the recommended title is never built in the
                    // same pass; see-all is turned off because there is nothing to list.
                    EbookSeriesTitleModel2()
                        .id(EbookSeriesItemId.EBOOK_RECOMMENDED_TITLE.id)
                        .title(context.getString(R.string.ebook_you_liked))
                        .novelTitle(data.ebookInfo.novelTitle)
                        .novelId(data.ebookInfo.id)
                        .isShowAll(false)
                        .ebookSeeAllRelay(ebookRecommendedSeeAllRelay)
                        .addTo(this)
                    // Its relay carries BookshelfNavigation events out to the screen through
                    // bindEmptyStateRelay.
                    EbookSeriesEmptyStateEpoxyModel()
                        .id(EbookSeriesItemId.EBOOK_EMPTY_STATE.id)
                        .emptyStateRelay(emptyStateRelay)
                        .addTo(this)
                }
            }
        } else {
            // Shown only while the state is null; setting any non-null state removes it on the
            // next build.
            EbookSeriesLoadingEpoxyModel()
                .id(EbookSeriesItemId.EBOOK_LOADING_VIEW.id)
                .addTo(this)
        }
    }
}
