/*
 * Provides a novel's donation book and supporter lists as Flows of PagingData, each from a Pager
 * whose factory builds a paging source over DonationService. Paging calls the factory again
 * whenever the current source is invalidated.
 */
package app.donation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.donation.booklist.DonationBookPagingSource
import app.donation.sheet.DonationSupporterPagingSource
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.data.api.DonationService
import kotlinx.coroutines.flow.Flow

class DonationListRepository(private val service: DonationService) {

  fun getDonationBookList(novelId: Int): Flow<PagingData<DonationItemDao>> {

    // Pages of 20 without placeholders; the factory captures novelId, so every rebuilt source
    // queries the same novel.
    return Pager(
      PagingConfig(pageSize = 20, enablePlaceholders = false),
      pagingSourceFactory = {
        DonationBookPagingSource(service, novelId)
      }
    ).flow

  }

  fun getSupportersList(
    novelId: Int,
    type: String
  ): Flow<PagingData<DonationSupporterItemDao>> {

    // Same config; type goes unchanged to DonationSupporterPagingSource along with novelId.
    return Pager(
      PagingConfig(pageSize = 20, enablePlaceholders = false),
      pagingSourceFactory = {
        DonationSupporterPagingSource(service, novelId, type)
      }
    ).flow

  }
}
