/*
 * Adapts getEbookOrdersDesc to a three-argument function type, so code that takes a Function3 can
 * request ebook orders in descending order, with storyId, screen and the nullable section passed
 * through unchanged.
 */
package com.ixvotix.apps.ui.cover

import app.ebook.repository.EbookListRepository
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import kotlinx.coroutines.flow.Flow

class DescEbookOrdersReference(
    private val receiver: EbookListRepository,
) : Function3<Int, AppScreen, AppSection?, Flow<List<EbookCollectionItemDao>>> {
    override fun invoke(
        storyId: Int,
        screen: AppScreen,
        section: AppSection?,
    ): Flow<List<EbookCollectionItemDao>> =
        receiver.getEbookOrdersDesc(
            storyId = storyId,
            screen = screen,
            section = section,
        )
}
