/*
 * Fetches an ebook's purchase summary and the user's wallet coin balance as two one-request flows
 * and merges them into one result for a purchase screen. Each inner flow turns a successful
 * response into a Loading carrying the data, a failed response into an Error, and a thrown
 * exception into a Warning, while rethrowing cancellation. The combined flow emits an empty
 * Loading first, then maps the pair: a Warning outranks an Error, and a Success is built only when
 * neither side failed.
 */
package app.purchase

import analytics2.toMessageError
import app.result.Resource
import com.ixvotix.apps.core.model.purchase.PurchaseEbookSummaryCoinCollectionDao
import com.ixvotix.apps.core.model.purchase.PurchaseEbookSummaryCollectionDao
import com.ixvotix.apps.data.api.PurchaseProductService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import purchase.ProductType

class PurchaseProductRepository(
    private val service: PurchaseProductService
) {
    internal fun hasAcknowledgedValidation(
        summary: PurchaseEbookSummaryCollectionDao?
    ): Boolean {
        if (summary == null) return false
        // A missing validation or a null acknowledged counts as acknowledged, so only an explicit
        // false gives false; for example, validation = null returns true.
        return summary.validation?.acknowledged != false
    }

    private fun getEbookSummary(
        ebookId: Int,
        code: String?
    ): Flow<Resource<PurchaseEbookSummaryCollectionDao>> =
        flow {
            try {
                val params = mutableMapOf<String, String>()
                // The code query parameter is sent only when a code is given; otherwise the query
                // map is empty.
                code?.let { params["code"] = it }

                val response = service.getPurchaseEbookSummary(
                    productType = ProductType.EBOOK.value,
                    productId = ebookId,
                    query = params.toMap()
                )
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    // A success is passed on as Loading with its data, which may be null when the
                    // body is missing; the combine step reads the data whatever the state.
                    emit(Resource.Loading(data = data))
                } else {
                    emit(Resource.Error(message = response.errorBody().toMessageError()))
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic catch below does not swallow it and
                // report it as a Warning.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(Resource.Warning(e.localizedMessage ?: "An unexpected error occured"))
            }
        }

    private fun getWalletCoin(): Flow<Resource<Int>> =
        flow {
            try {
                // If the service returns null, the !! throws, and the catch below turns that into
                // a Warning.
                val response = service.getMeWalletCoin()!!
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    // A missing body or coin becomes 0.
                    emit(Resource.Loading(data = data?.coin ?: 0))
                } else {
                    emit(Resource.Error(message = response.errorBody().toMessageError()))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(Resource.Warning(e.localizedMessage ?: "An unexpected error occured"))
            }
        }

    fun getCombineWalletCoinAndEbookSummary(
        ebookId: Int,
        coupon: String?
    ): Flow<Resource<PurchaseEbookSummaryCoinCollectionDao>> =
        flow<Resource<PurchaseEbookSummaryCoinCollectionDao>> {
            // This empty Loading is emitted before either network call starts.
            emit(Resource.Loading())
            // Each inner flow emits exactly once, so combine produces a single result after both
            // calls have finished.
            getWalletCoin().combine(getEbookSummary(ebookId, coupon)) { walletCoin, summary ->
                if (summary is Resource.Warning) return@combine Resource.Warning("")
                if (walletCoin is Resource.Warning) return@combine Resource.Warning("")

                // The summary's error is checked before the wallet's, and a null message becomes
                // "".
                if (summary is Resource.Error) return@combine Resource.Error(summary.message ?: "")
                if (walletCoin is Resource.Error) return@combine Resource.Error(walletCoin.message ?: "")

                Resource.Success(
                    data = PurchaseEbookSummaryCoinCollectionDao(
                        purchaseEbookSummaryCollectionDao = summary.data,
                        walletCoin = walletCoin.data ?: 0,
                        isAvailable = hasAcknowledgedValidation(summary.data)
                    )
                )
            }.collect { emit(it) }
        }
}
