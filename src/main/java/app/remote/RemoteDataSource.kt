package app.remote

import com.zaltelio.finder.identifier.data.network.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.IdentifyPlantsResult
import okhttp3.MultipartBody

/**
 * The identification API. upload sends one image part to detectBug and emits the parsed answer once;
 * an HTTP or network failure is thrown to the collector.
 */
class RemoteDataSource(private val apiService: ApiService) {

    fun upload(image: MultipartBody.Part): Flow<IdentifyPlantsResult> = flow {
        emit(apiService.detectBug(image))
    }
}
