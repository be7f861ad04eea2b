/*
 * Wraps one AppApiClient built from ApiClient.defaultV20() and offers a paged flow of products
 * plus direct details and purchase requests. The flow comes from a Pager whose factory builds a
 * fresh DaldaLioListPagingSource on the shared novelService. The two purchase methods turn three
 * flag and id pairs into id strings and checksum strings the same way, then pass them to the
 * client with a Retrofit callback and return its Call.
 */
package app.daldalio

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.ApiClient
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.daldaLio.NovelProductListItemDao
import com.ixvotix.apps.core.model.daldaLio.DaldaLioDetailsDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.purchase.PurchaseSummaryItemDao
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback

/* ktlint-disable class-signature */
class DaldaLioRepository {

    /**
     * Created once per repository and shared by every paging source and direct request.
     */
    private val novelApi : AppApiClient
            = AppApiClient(ApiClient.defaultV20())

    fun getDaldaLioListStream(
        storyId : Int,
        productType : Int
    ): Flow<PagingData<Pair<NovelProductListItemDao, PageInfoItemDao>>> {
        // Loads 20 items per page, including the first, and fetches more when within 10 items of
        // the loaded edge; the factory makes a new source on each refresh, since an invalidated
        // PagingSource is not reused.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { DaldaLioListPagingSource(novelApi.novelService,storyId, productType) }
        ).flow
    }

    fun getDaldaLioNovelDetails(
        novelId : Int,
        callback: Callback<DDResponse<DaldaLioDetailsDao>>,
    ): Call<DDResponse<DaldaLioDetailsDao>> {
        return novelApi.getDaldaLioDetails(novelId, callback)
    }

    /**
     * For each pair, a true first value sends "-1" as the ids and the cleaned second value as the
     * checksum; otherwise the cleaned second value is the ids and the checksum is null.
     */
    fun getDaldaLioSummaryDetails(
        novelId : Int,
        packIds: Pair<Boolean,String?>?,
        eaIds: Pair<Boolean,String?>?,
        lockIds: Pair<Boolean,String?>?,
        callback: Callback<DDResponse<PurchaseSummaryItemDao>>,
    ): Call<DDResponse<PurchaseSummaryItemDao>> {

        val mShortPacks : String?
        val mShortPacksChecksum : String?
        if(packIds?.first == true){
            // Cleaning keeps only digits, commas and hyphens, e.g. "[12, 34]" becomes "12,34";
            // emptiness is tested before cleaning, so "" gives null but "ab" gives an empty
            // string.
            mShortPacksChecksum = if(packIds.second?.isNotEmpty() == true) packIds.second?.replace(Regex("[^-0-9,]"),"") else null
            mShortPacks = "-1"
        }else{
            // A null pair or null second value leaves the ids null as well.
            mShortPacks = packIds?.second?.replace(Regex("[^-0-9,]"),"")
            mShortPacksChecksum = null
        }

        val mEaPacks : String?
        val mEaPacksChecksum : String?

        if(eaIds?.first == true){
            mEaPacksChecksum = if(eaIds.second?.isNotEmpty() == true) eaIds.second?.replace(Regex("[^-0-9,]"),"")else null
            mEaPacks = "-1"
        }else{
            mEaPacks = eaIds?.second?.replace(Regex("[^-0-9,]"),"")
            mEaPacksChecksum = null
        }

        val mLockChapters : String?
        val mLockChaptersChecksum : String?

        if(lockIds?.first == true){
            mLockChaptersChecksum = if(lockIds.second?.isNotEmpty() == true) lockIds.second?.replace(Regex("[^-0-9,]"),"") else null
            mLockChapters = "-1"
        }else{
            mLockChapters = lockIds?.second?.replace(Regex("[^-0-9,]"),"")
            mLockChaptersChecksum = null
        }

        // Checksums are passed in pack, lock, ea order.
        return novelApi.getPurchaseSummary(novelId,mShortPacks,mEaPacks,mLockChapters,mShortPacksChecksum,mLockChaptersChecksum,mEaPacksChecksum,callback)
    }

    /**
     * Ids are cleaned and replaced by "-1" in the same way as in getDaldaLioSummaryDetails.
     */
    fun daldaLio(
        novelId : Int,
        packIds: Pair<Boolean,String?>?,
        eaIds: Pair<Boolean,String?>?,
        lockIds: Pair<Boolean,String?>?,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>,
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {

        val mShortPacks : String?
        val mShortPacksChecksum : String?
        if(packIds?.first == true){
            mShortPacksChecksum = if(packIds.second?.isNotEmpty() == true) packIds.second?.replace(Regex("[^-0-9,]"),"") else null
            mShortPacks = "-1"
        }else{
            mShortPacks = packIds?.second?.replace(Regex("[^-0-9,]"),"")
            mShortPacksChecksum = null
        }

        val mEaPacks : String?
        val mEaPacksChecksum : String?

        if(eaIds?.first == true){
            mEaPacksChecksum = if(eaIds.second?.isNotEmpty() == true) eaIds.second?.replace(Regex("[^-0-9,]"),"")else null
            mEaPacks = "-1"
        }else{
            mEaPacks = eaIds?.second?.replace(Regex("[^-0-9,]"),"")
            mEaPacksChecksum = null
        }

        val mLockChapters : String?
        val mLockChaptersChecksum : String?

        if(lockIds?.first == true){
            mLockChaptersChecksum = if(lockIds.second?.isNotEmpty() == true) lockIds.second?.replace(Regex("[^-0-9,]"),"") else null
            mLockChapters = "-1"
        }else{
            mLockChapters = lockIds?.second?.replace(Regex("[^-0-9,]"),"")
            mLockChaptersChecksum = null
        }

        // Here the checksums go in pack, ea, lock order, unlike the pack, lock, ea order in
        // getPurchaseSummary.
        return novelApi.purchaseListOfProduct(novelId,mShortPacks,mEaPacks,mLockChapters,mShortPacksChecksum,mEaPacksChecksum,mLockChaptersChecksum,callback)
    }
}
