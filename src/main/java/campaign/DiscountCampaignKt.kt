/*
 * Decides whether a collection's campaign is running now, by parsing its start and end times as
 * offset date-times.
 */
package campaign

import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import org.threeten.bp.OffsetDateTime

fun NovelCollectionDao.isDiscountCampaign(): Boolean {
    // Both bounds are exclusive, so a start equal to now is not active yet. A timestamp that does
    // not parse throws DateTimeParseException.
    return commerce.campaign != null &&
        OffsetDateTime.parse(commerce.campaign.startedAt).isBefore(OffsetDateTime.now()) &&
        OffsetDateTime.parse(commerce.campaign.endedAt).isAfter(OffsetDateTime.now())
}
