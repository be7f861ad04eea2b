/*
 * Campaign list rows: a header holding a total count, or a novel entry.
 */
package app.novel.campaign

import com.ixvotix.apps.core.model.novel.NovelCollectionDao

sealed class CampaignItem {

    data class SeparatorHeaderTotalItem(val total: Int) : CampaignItem()
    data class NovelItem(val item: NovelCollectionDao) : CampaignItem()

}
