/*
 * Creates one AppApiClient on ApiClient.defaultV20() per instance and forwards getAllBanners to
 * it. The caller's Retrofit callback is passed through, and the resulting Call is returned.
 */
package banner

import app.api2.ApiClient
import com.ixvotix.apps.core.model.banner.BannerListCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import retrofit2.Call
import retrofit2.Callback

class BannerRemoteSource {

    private val service = AppApiClient(ApiClient.defaultV20())
    fun getAllBanners(callback: Callback<DDResponse<BannerListCollectionDao>>): Call<DDResponse<BannerListCollectionDao>> {
        return service.getAllBanners(callback)
    }

}
