package com.ixvotix.apps.ui.cover

import app.ebook.repository.EbookListRepository
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import kotlinx.coroutines.flow.Flow

/**
 * Function-typed wrapper over getEbookOrders: p1 is the story id, p2 the screen, p3 the optional
 * source.
 */
class AscEbookOrdersReference(
    private val receiver: EbookListRepository,
) : Function3<Int, AppScreen, AppSection?, Flow<List<EbookCollectionItemDao>>> {
    override fun invoke(
        p1: Int,
        p2: AppScreen,
        p3: AppSection?,
    ): Flow<List<EbookCollectionItemDao>> =
        receiver.getEbookOrders(
            storyId = p1,
            screen = p2,
            section = p3,
        )
}
