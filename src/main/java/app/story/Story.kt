/*
 * A mutable story model holding ids, timestamps, state, engagement counts, text, categories,
 * thumbnails, recommendation and analytics fields. Every field has a default, so Story() needs no
 * arguments.
 */
package app.story

import org.threeten.bp.OffsetDateTime

class Story  {

    var order: Int = 0

    var userId: Int = 0
    var storyId: Int = 0

    // Time
    var receivedAt: OffsetDateTime? = null
    /**
     * All four timestamps start null, so callers must null-check before use.
     */
    var createdAt: OffsetDateTime? = null
    var updatedAt: OffsetDateTime? = null
    var deletedAt: OffsetDateTime? = null

    // State & Engagement
    var totalChapter: Int = 0
    var stateEnd: Boolean = false
    var statePublished: Boolean = false
    /**
     * Monthly and overall counts are independent fields, and nothing here keeps monthly at or
     * below overall.
     */
    var engagementViewMonth: Int = 0
    var engagementViewOverall: Int = 0
    var engagementCommentMonth: Int = 0
    var engagementCommentOverall: Int = 0

    var url: String = ""

    var dynamicLink: String = ""
    var title: String = ""
    var type: String = ""
    var description: String = ""

    // Categories
    var categoryMain: Int = -1
    /**
     * Category ids default to -1 as unset, while the other ints start at 0.
     */
    var categorySub: Int = -1
    var categoryMainTitle: String = ""
    var categorySubTitle: String = ""

    var tags: String = ""
    var firstOwnersAlias: String = ""

    // Thumbnails
    var thumbnailNormal: String = ""
    var thumbnailLandscape: String = ""

    // Recommend
    var recommendType: String = ""
    var recommendTitle: String = ""

    // Analytics
    var analyticsName: String = ""
    var analyticsTypeCard: String = ""
    var analyticsAlgo: String = ""
    var analyticsPage: String = ""
    var analyticsSection: String = ""
}
