/*
 * Holds the screen parameters set by the activity and builds a paged flow of campaign items from
 * the repository. The query string becomes the request parameters. Each page item is wrapped as a
 * novel item, and a header carrying the total count is inserted at the start of the list.
 * totalItems is shared state: the mapping step writes it and the separator step reads it.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign

import android.app.Application
import analytics2.checkSlashInPath
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.novel.campaign.CampaignItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NovelCampaignListViewModel(
    application: Application,
    private val repository: NovelCampaignRepository
) : AndroidViewModel(application) {
    /**
     * Overwritten with pageInfoItemDao.totalItems by every item mapped in
     * getNovelEbookListFromDynamicUrl.
     */
    var totalItems: Int = 0

    var path: String = ""

    var query: String = ""

    var pageTitle: String = ""

    var type: String = ""

    var groupCategoryOrderClickedList = ArrayList<Int>()

    // Parses "key=value&key=value" into a map, skipping the "page" key and malformed pairs.
    private fun parseQueryParams(query: String): HashMap<String, String> {

        // Example: "a=1&page=2&b&c=x=y" gives {a=1}. The page pair is skipped, "b" has one part
        // and "c=x=y" has three. For a repeated key, the later value wins. An empty query gives an
        // empty map.
        val params = query.split("&")
        val param = params.fold(HashMap<String, String>()) { map, param ->

            val nameValue = param.split("=")
            if (nameValue[0] == "page" || nameValue.size != 2)
                map
            else
                map.apply { put(nameValue[0], nameValue[1]) }

        }
        return param

    }

    fun checkDiscountType(): Boolean {
        // This is a plain substring test, so it matches "discount" anywhere in the query, in a key
        // or in a value.
        return query.contains("discount")
    }


    /**
     * The default argument is evaluated at call time from the current query, so query and path
     * must be set first. Each call builds a new cached flow.
     */
    fun getNovelEbookListFromDynamicUrl(dynamicParameter: Map<String, String> = parseQueryParams(query)): Flow<PagingData<CampaignItem>> {
        return repository.getEbookNovelItemFromDynamicParameter(
            path.checkSlashInPath(),
            dynamicParameter
        ).map { pagingData ->
            pagingData.map { (pageInfoItemDao, novelCollectionDao) ->
                totalItems = pageInfoItemDao.totalItems
                CampaignItem.NovelItem(
                    novelCollectionDao
                )

            }.insertSeparators { before: CampaignItem.NovelItem?, after: CampaignItem.NovelItem? ->
                // Header with the total item count, placed before the first item only
                if (before == null && totalItems > 0 && after != null) {
                    // The header appears only at the start of the list and only when a first item
                    // exists and the count is positive. It uses the count from the most recently
                    // mapped item.
                    CampaignItem.SeparatorHeaderTotalItem(
                        totalItems
                    )
                } else null
            }

        }.cachedIn(viewModelScope)
    }



}
