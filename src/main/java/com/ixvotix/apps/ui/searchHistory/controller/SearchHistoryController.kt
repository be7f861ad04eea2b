/*
 * Turns a SearchHistoryViewState into the search screen's Epoxy rows: recent searches, trending
 * keywords, then promoted sections of banners, novel cards or a promote card. Models receive the
 * controller's relays and push taps into them, and callers subscribe through the bind methods.
 * setData on the TypedEpoxyController triggers buildModels, and rows appear in the order they are
 * built, so each section decides from its position and the history whether a spacer goes before
 * it.
 */
package com.ixvotix.apps.ui.searchHistory.controller

import analytics2.getPx
import android.content.Context
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.search.SearchHistoryPromoteItemDao
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.databinding.ItemRecommendTrendBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import app.epoxy.NovelHorizontalCardEpoxyModel
import app.epoxy.SmallEmptySpaceContentEpoxyModel
import app.epoxy.models.PromoteNovelHorizontalCardModel
import app.epoxy.models.SearchBannerItemModel
import app.epoxy.models.SearchHistoryHeaderModel2
import app.epoxy.models.SearchHistoryItemModel2
import app.reader.ReaderSettings
import app.searchhistory.SearchHistoryTab
import app.searchhistory.SearchHistoryViewState
import app.model.section.SectionType
import com.jakewharton.rxrelay3.PublishRelay
import aboutme.ui.EmptySpaceEpoxyModel
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class SearchHistoryController : TypedEpoxyController<SearchHistoryViewState>() {
    val data: SearchHistoryViewState = SearchHistoryViewState()
    /**
     * Each relay is created lazily and shared by every model that receives it; a PublishRelay
     * delivers only to subscribers present when it emits, so a tap before a caller subscribes is
     * dropped.
     */
    private val searchHistoryRelay: PublishRelay<Pair<SearchType, String>> by lazy { PublishRelay.create() }
    private val searchHistoryDeleteItemRelay: PublishRelay<Pair<SearchType, String>> by lazy { PublishRelay.create() }
    private val searchHistoryDeleteAllRelay: PublishRelay<Boolean> by lazy { PublishRelay.create() }
    private val recommendTrendRelay: PublishRelay<Pair<String, String>> by lazy { PublishRelay.create() }
    private val seeAllCampaignRelay: PublishRelay<SectionItemDao> by lazy { PublishRelay.create() }
    private val moreOptionRelay: PublishRelay<NovelCollectionDao> by lazy { PublishRelay.create() }
    private val onClickBannerRelay: PublishRelay<String> by lazy { PublishRelay.create() }
    override fun buildModels(data: SearchHistoryViewState?) {
        // A null state builds no rows; the history header and both trailing spacers depend only on
        // whether searchHistoryList is empty.
        data?.let { item ->
            // search history header
            SearchHistoryHeaderModel2()
                .id(ModelType.SEARCH_HISTORY_HEADER.id)
                .type(SearchHistoryTab.SEARCH_HISTORY)
                .searchHistoryDeleteAllRelay(searchHistoryDeleteAllRelay)
                .addIf(item.searchHistoryList.isNotEmpty(), this)

            // search history list
            item.searchHistoryList.forEach {
                // Each row's id joins the type id with the entry id, so entries need distinct ids;
                // rows with an empty keyword are skipped, though the header still shows when the
                // list has any entry.
                SearchHistoryItemModel2()
                    .id("${ModelType.SEARCH_HISTORY_ITEM.id}_${it.id}")
                    .searchHistoryRelay(searchHistoryRelay)
                    .searchHistoryDeleteItemRelay(searchHistoryDeleteItemRelay)
                    .item(it)
                    .addIf(it.keyword.isNotEmpty(), this)
            }

            // empty space
            SmallEmptySpaceContentEpoxyModel()
                .id("${ModelType.SMALL_EMPTY_SPACE}_search_history_bottom")
                .addIf(item.searchHistoryList.isNotEmpty(), this)

            EmptySpaceEpoxyModel()
                .id("${ModelType.SMALL_EMPTY_SPACE}_search_history_bottom_space")
                .addIf(item.searchHistoryList.isNotEmpty(), this)

            // trending keywords: a tap sends the trend's id and title
            SearchHistoryHeaderModel2()
                .id(ModelType.RECOMMEND_TREND_HEADER.id)
                .type(SearchHistoryTab.RECOMMEND_TREND)
                .addIf(!item.recommendTrendList.isNullOrEmpty(), this)
            // A null trend list adds nothing; each trend gets an inline model using
            // item_recommend_trend, keyed by the trend's id.
            item.recommendTrendList?.forEach { trend ->
                object : ViewBindingEpoxyModelWithHolder<ItemRecommendTrendBinding>() {
                    override fun getDefaultLayout() = R.layout.item_recommend_trend

                    override fun ItemRecommendTrendBinding.bind(context: Context) {
                        titleText.text = trend.title
                        root.setOnClickListener { recommendTrendRelay.accept(Pair(trend.id, trend.title)) }
                    }
                }.id("${ModelType.RECOMMEND_TREND_ITEM.id}_${trend.id}").addTo(this)
            }

            // The inner item shadows the state. A spacer precedes a section when history is empty
            // or the section is not first: with history present, index 0 gets none because the
            // history spacers already sit above it, while index 1 gets one.
            item.promoteList.forEachIndexed { index, item ->
                when (item?.type) {
                    SectionType.BANNER -> addSectionBannerType(
                        item,
                        data.searchHistoryList.isEmpty(),
                        index > 0
                    )

                    SectionType.NOVEL -> addSectionNovelVerticalType(
                        item,
                        data.searchHistoryList.isEmpty(),
                        index > 0
                    )

                    SectionType.PROMOTE -> addSectionPromoteType(
                        item,
                        data.searchHistoryList.isEmpty(),
                        index > 0
                    )

                    else -> {
                        // Null entries and other section types only log; they add no rows.
                        Timber.tag("TAG_SEARCH_HISTORY").e("Unknown type: ${item?.type}")
                    }
                }
            }
        }
    }

    /**
     * These hand the relays given to the models out to callers as Observable via hide().
     */
    fun bindSearchHistoryRelay(): Observable<Pair<SearchType, String>> = searchHistoryRelay.hide()


    fun bindSearchHistoryDeleteItemRelay(): Observable<Pair<SearchType, String>> =
        searchHistoryDeleteItemRelay.hide()

    /**
     * The history header and every NOVEL section header are given this relay, so emissions can
     * come from either.
     */
    fun bindSearchHistoryDeleteAllRelay(): Observable<Boolean> = searchHistoryDeleteAllRelay.hide()

    fun bindRecommendTrendRelay(): Observable<Pair<String, String>> = recommendTrendRelay.hide()
    fun bindSeeAllCampaignRelay(): Observable<SectionItemDao> = seeAllCampaignRelay.hide()
    fun bindMoreOptionRelay(): Observable<NovelCollectionDao> = moreOptionRelay.hide()
    fun bindOnClickBannerRelay(): Observable<String> = onClickBannerRelay.hide()

    /**
     * Banner
     */
    private fun addSectionBannerType(
        item: SearchHistoryPromoteItemDao,
        isSearchHistoryEmpty: Boolean,
        isNotFirstPosition: Boolean,
    ) {

        // Spacer and carousel ids come from path and query, so two banner sections need a
        // different pair to keep their ids distinct.
        EmptySpaceEpoxyModel()
            .id("small_empty_space_banner_section_${item.sectionItem?.path}_${item.sectionItem?.query}")
            .addIf((isSearchHistoryEmpty || isNotFirstPosition), this)


        // The carousel holds one model per banner, with its index as id, which only needs to be
        // unique inside this carousel; each banner receives the total count and the shared banner
        // relay.
        add(
            CarouselModel_()
                .id("carousel_${item.sectionItem?.path}_${item.sectionItem?.query}")
                .padding(Carousel.Padding.dp(0, 0))
                .models(
                    item.bannerList.mapIndexed { index, bannerDao ->
                        SearchBannerItemModel()
                            .id(index)
                            .totalBanner(item.bannerList.size)
                            .bannerRelay(onClickBannerRelay)
                            .item(bannerDao)
                    }
                )
                .onBind { _, view, _ ->
                    with(view) {
                        // A single banner keeps the zero padding from above; with more, the end
                        // gets 16.getPx() extra room.
                        if (item.bannerList.size > 1) {
                            setPadding(0, 0, 16.getPx(), 0)
                        }
                        // The color is read from ReaderSettings at each bind: black in night mode,
                        // otherwise gray_dawn_pink.
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                if (ReaderSettings.getInstance().nightMode)
                                    R.color.black else R.color.gray_dawn_pink
                            )
                        )
                    }
                }
        )

    }

    /**
     * NOVEL_VERTICAL
     */
    private fun addSectionNovelVerticalType(
        item: SearchHistoryPromoteItemDao,
        isSearchHistoryEmpty: Boolean,
        isNotFirstPosition: Boolean,
    ) {
        // Same leading-spacer rule as the banner section, keyed by path and query.
        EmptySpaceEpoxyModel()
            .id("small_empty_space_novel_vertical_section_${item.sectionItem?.path}_${item.sectionItem?.query}")
            .addIf((isSearchHistoryEmpty || isNotFirstPosition), this)

        // The header shows only when the section has novels, and it takes its title from the
        // section item, which may be null.
        SearchHistoryHeaderModel2()
            .id("${ModelType.PROMOTE_CUSTOM_HEADER.id}_${item.sectionItem?.path}_${item.sectionItem?.query}")
            .type(SearchHistoryTab.PROMOTE_CUSTOM)
            .title(item.sectionItem?.title)
            .searchHistoryDeleteAllRelay(searchHistoryDeleteAllRelay)
            .addIf(item.novelList.isNotEmpty(), this)
        item.novelList.forEach {
            // Cards are keyed by novel id alone, so one novel in two NOVEL sections of a build
            // would give two models the same id.
            NovelHorizontalCardEpoxyModel()
                .id(it.id)
                .item(it)
                .moreOptionRelay(moreOptionRelay)
                .showDateTime(true)
                .addTo(this)
        }

    }

    /**
     * Promote
     */
    private fun addSectionPromoteType(
        item: SearchHistoryPromoteItemDao,
        isSearchHistoryEmpty: Boolean,
        isNotFirstPosition: Boolean,
    ) {
        // Here ids are keyed by section title rather than by path and query, so promote sections
        // need distinct titles.
        EmptySpaceEpoxyModel()
            .id("small_empty_space_banner_section_promote_section_${item.sectionItem?.title}")
            .addIf((isSearchHistoryEmpty || isNotFirstPosition), this)
        // The card gets the novels paired with their section item, together with the see-all
        // relay.
        PromoteNovelHorizontalCardModel()
            .id("${ModelType.PROMOTE_NOVEL_HORIZONTAL_CARD}_${item.sectionItem?.title}")
            .seeAllCampaignRelay(seeAllCampaignRelay)
            .novelList(Pair(item.novelList, item.sectionItem))
            .addTo(this)
    }

}
