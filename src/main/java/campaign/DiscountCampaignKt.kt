package campaign

import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import org.threeten.bp.OffsetDateTime as k_2

/**
 * True only while now lies strictly between startedAt and endedAt. False when there is no
 * campaign.
 */
fun NovelCollectionDao.isDiscountCampaign(): Boolean {
    return commerce.campaign != null &&
        k_2.parse(commerce.campaign.startedAt).isBefore(k_2.now()) &&
        k_2.parse(commerce.campaign.endedAt).isAfter(k_2.now())
}
