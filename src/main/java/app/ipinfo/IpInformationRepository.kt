/*
 * Wraps the MeService IP-information call in a cold Flow that emits the response data once each
 * time it is collected. Any exception is rethrown unchanged to the collector.
 */
package app.ipinfo

import com.ixvotix.apps.data.api.MeService
import com.ixvotix.apps.data.model.info.IpInformationDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IpInformationRepository(private val meService: MeService) {
    fun getIpInformation(): Flow<IpInformationDao> = flow {
        try {
            // api getIpInformation()
            val response = meService.getIpInformation()
            val data = response.data
            emit(data)
        } catch (e: Exception) {
            throw e
        }
    }
}
