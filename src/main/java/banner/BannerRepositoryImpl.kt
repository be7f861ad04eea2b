/*
 * Wraps the banner request in a cold Flow that emits a single Resource. That is Success with the
 * list, or Error with the response code or exception message.
 */
package banner

import app.result.Resource
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.data.api.NovelService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class BannerRepositoryImpl(
    private val novelService: NovelService
) {
    fun getAllBanners() : Flow<Resource<List<BannerItemDao>>>{
        return flow{
            try {
                val response = novelService.getAllBannersOldWay()
                if(response.isSuccessful){
                    // A successful response with a missing body or list becomes an empty Success,
                    // not an Error.
                    val result = response.body()?.data?.list ?: emptyList()
                    emit(Resource.Success(result))
                }else{
                    // Missing body or code gives the text "null" here.
                    val errorCode = response.body()?.code.toString()
                    val data = response.body()?.data?.list
                    emit(Resource.Error(errorCode,data))
                }
            }catch (e: CancellationException){
                // Rethrown so that cancelling the collector is not emitted as an Error.
                throw e
            }catch (e: Exception){
                Timber.d("GetBannerRepositoryImpl: ${e.localizedMessage ?: "An unexpected error occured"}")
                val errorMessage = e.localizedMessage ?: "An unexpected error occured"
                emit(Resource.Error(errorMessage))
            }
        }
    }
}
