/*
 * Exposes getEbookOrders as a three-argument function, passing storyId, screen and the nullable
 * section straight through, so code that takes a Function3 can fetch ebook orders without holding
 * the repository.
 */
package com.ixvotix.apps.ui.cover

import app.ebook.repository.EbookListRepository
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import kotlinx.coroutines.flow.Flow

class EbookOrdersReference(
    private val receiver: EbookListRepository,
) : Function3<Int, AppScreen, AppSection?, Flow<List<EbookCollectionItemDao>>> {
    override fun invoke(
        storyId: Int,
        screen: AppScreen,
        section: AppSection?,
    ): Flow<List<EbookCollectionItemDao>> =
        receiver.getEbookOrders(
            storyId = storyId,
            screen = screen,
            section = section,
        )
}
