package app.novel.campaign

import com.ixvotix.apps.core.model.novel.NovelCollectionDao

/**
 * Campaign rows are either a total-count header or one novel.
 */
sealed class CampaignItem {

    data class SeparatorHeaderTotalNovelCampaignItem(val total: Int) : CampaignItem()
    data class NovelCampaignItem(val item: NovelCollectionDao) : CampaignItem()

}
