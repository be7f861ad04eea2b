/*
 * Builds the list of home-screen items from stored section collections. Each entry that has a
 * section is matched on its type: banner and promote sections fetch their contents through
 * PromoteService on the IO dispatcher, and entries without a section wrap their novel or ebook
 * directly. The two public builders differ only in that fallback item and share the two private
 * fetch helpers. Output keeps input order, and a failed fetch only leaves that section's list
 * empty.
 */
package app.home.section

import analytics2.getFullPath
import app.model.section.SectionType
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.core.model.section.EbookSectionCollectionDao
import com.ixvotix.apps.core.model.section.NovelSectionCollectionDao
import com.ixvotix.apps.data.api.PromoteService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds no state besides the service and dispatcher, so one instance can serve repeated builds.
 */
class PromoteRepository(
    private val promoteService: PromoteService,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Returns one item per entry, except sections whose type matches neither BANNER nor PROMOTE (a
     * null type included), which fall through the when and are dropped. For example, the input
     * [banner section, section of another type, novel-only entry] gives two items: a BANNER item
     * with its fetched banners and a NOVEL item.
     */
    suspend fun createBaseNovelSectionList(list: List<NovelSectionCollectionDao>): List<BaseNovelPromoteListItemDao> =
        ArrayList<BaseNovelPromoteListItemDao>().also {
            val dbList = list
            for (sectionDao in dbList) {
                // Having a section decides the branch; when it is set, the entry's novel is not
                // carried into the result.
                if (sectionDao.section != null) {
                    when (sectionDao.section?.type) {
                        SectionType.BANNER.type -> {
                            // The fetch is awaited at once, so sections load one after another,
                            // never in parallel. It runs in the caller's scope, so cancelling the
                            // caller ends the request too.
                            val bannerList = withContext(ioDispatcher) {
                                // A null path or query becomes an empty string before it is turned
                                // into a URL.
                                fetchBannerAsync(
                                    sectionDao.section?.path ?: "",
                                    sectionDao.section?.query ?: ""
                                )
                            }
                            // The item is added even when the fetch came back empty, and it keeps
                            // the section so the caller has its metadata next to the list.
                            it.add(
                                BaseNovelPromoteListItemDao(
                                    promoteType = SectionType.BANNER.type,
                                    section = sectionDao.section,
                                    bannerList = bannerList
                                )
                            )
                        }
                        SectionType.PROMOTE.type -> {
                            val novelList = withContext(ioDispatcher) {
                                fetchNovelEbookListAsync(
                                    sectionDao.section?.path ?: "",
                                    sectionDao.section?.query ?: ""
                                )
                            }
                            it.add(
                                BaseNovelPromoteListItemDao(
                                    promoteType = SectionType.PROMOTE.type,
                                    section = sectionDao.section,
                                    novelList = novelList
                                )
                            )
                        }
                    }
                } else {
                    // The novel is passed on as stored, so this item's novel may be null.
                    it.add(
                        BaseNovelPromoteListItemDao(
                            promoteType = SectionType.NOVEL.type,
                            novel = sectionDao.novel
                        )
                    )
                }
            }
        }

    /**
     * Works like the novel builder, but an entry with no section becomes an EBOOK item carrying
     * its ebook, and the same dropping rule applies to unmatched section types.
     */
    suspend fun createBaseEbookSectionList(list: List<EbookSectionCollectionDao>): List<BaseNovelPromoteListItemDao> =
        ArrayList<BaseNovelPromoteListItemDao>().also {
            val dbList = list
            for (sectionDao in dbList) {
                if (sectionDao.section != null) {
                    when (sectionDao.section?.type) {
                        SectionType.BANNER.type -> {
                            val bannerList = withContext(ioDispatcher) {
                                fetchBannerAsync(
                                    sectionDao.section?.path ?: "",
                                    sectionDao.section?.query ?: ""
                                )
                            }
                            it.add(
                                BaseNovelPromoteListItemDao(
                                    promoteType = SectionType.BANNER.type,
                                    section = sectionDao.section,
                                    bannerList = bannerList
                                )
                            )
                        }
                        SectionType.PROMOTE.type -> {
                            val novelList = withContext(ioDispatcher) {
                                fetchNovelEbookListAsync(
                                    sectionDao.section?.path ?: "",
                                    sectionDao.section?.query ?: ""
                                )
                            }
                            it.add(
                                BaseNovelPromoteListItemDao(
                                    promoteType = SectionType.PROMOTE.type,
                                    section = sectionDao.section,
                                    novelList = novelList
                                )
                            )
                        }
                    }
                } else {
                    // The ebook is passed on as stored, so this item's ebook may be null.
                    it.add(
                        BaseNovelPromoteListItemDao(
                            promoteType = SectionType.EBOOK.type,
                            ebook = sectionDao.ebook
                        )
                    )
                }
            }
        }

    // Failures are logged and yield an empty list.
    private suspend fun fetchNovelEbookListAsync(path: String, query: String): List<NovelCollectionDao> = try {
        // getFullPath joins the section's path and query into the request target.
        val response = promoteService.getNovelList(path.getFullPath(query))
        if (response.isSuccessful) {
            // A successful response with a null body, data or list gives an empty list, and null
            // elements are filtered out.
            response.body()?.data?.list?.filterNotNull() ?: listOf()
        } else {
            // An unsuccessful status returns empty without logging; only thrown exceptions reach
            // the log.
            listOf()
        }
    } catch (e: Exception) {
        // Logs under the TAG_PROMOTE tag, which both fetch helpers share.
        Timber.tag("TAG_PROMOTE").e(e)
        listOf()
    }

    /**
     * Follows the same contract as the novel fetch: failures are logged and give an empty list, so
     * the builders never see an error here.
     */
    private suspend fun fetchBannerAsync(path: String, query: String): List<BannerPromoteItemDao> {
        return try {
            val response = promoteService.getBannerList(path.getFullPath(query))
            if (response.isSuccessful) {
                // Null body, data or list collapses to an empty list, and null banners are
                // dropped.
                response.body()?.data?.list?.filterNotNull() ?: listOf()
            } else {
                listOf()
            }
        } catch (e: Exception) {
            Timber.tag("TAG_PROMOTE").e(e)
            listOf()
        }
    }
}
