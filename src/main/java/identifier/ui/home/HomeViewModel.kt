/*
 * Runs plant identification for images pushed into inputFlow and exposes the outcome as a shared
 * stream of Resource states. Each (file name, body) pair becomes a multipart "image" part. That
 * part is uploaded through the repository's remote data source on the IO dispatcher, and each
 * result's response is wrapped as Success. Every upload starts with Loading and turns its failure
 * into Error. A separate flow reports the billing premium flag.
 */
package identifier.ui.home

import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import base.BaseComponent
import common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import model.IdentifyPlantsResponse
import model.IdentifyPlantsResult
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HomeViewModel : BaseComponent() {

  // File name and body of the image to identify
  // (a one-slot buffer lets Java callers use tryEmit)
  val inputFlow = MutableSharedFlow<Pair<String?, RequestBody>>(extraBufferCapacity = 1)

  /**
   * flatMapLatest cancels an upload still running when a new image arrives. catch sits inside it,
   * so one failed upload ends only that inner flow and later images are still handled. shareIn
   * starts at once and has no replay, so collectors that subscribe late miss earlier states.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  val state: SharedFlow<Resource<IdentifyPlantsResponse>> = (
	ImageBodyFlow(inputFlow).flatMapLatest { part ->
	  SuccessFlow(ResponseFlow(repository
		.remoteDataSource.upload(part)
		.flowOn(Dispatchers.IO)))
		.onStart { emit(Resource.Loading) } // Initial loading state
		.catch { emit(Resource.Error(it)) } // Catch upload flow errors
	}).shareIn(viewModelScope, SharingStarted.Eagerly)

  // Premium state for the toolbar's purchase item: now, then after each billing update
  val premiumState: Flow<Boolean> = BillingManager.INSTANCE.productsFlow
	.map { BillingManager.Companion.isPremium() }
	.onStart { emit(BillingManager.Companion.isPremium()) }

  /**
   * Turns each input pair into a form part named "image"; a null file name is passed on as given.
   */
  private data class ImageBodyFlow(
	val source: Flow<Pair<String?, RequestBody>>
  ) : Flow<MultipartBody.Part> {
	override suspend fun collect(collector: FlowCollector<MultipartBody.Part>) {
	  source.collect(MultipartPartCollector(collector))
	}

	private data class MultipartPartCollector(
	  val collector: FlowCollector<MultipartBody.Part>
	) : FlowCollector<Pair<String?, RequestBody>> {
	  override suspend fun emit(
		value: Pair<String?, RequestBody>
	  ) {
		val (fileName, body) = value
		val part = MultipartBody.Part.createFormData("image", fileName, body)
		collector.emit(part)
	  }
	}
  }

  /**
   * Emits only the result property of each upload result.
   */
  private data class ResponseFlow(
	val source: Flow<IdentifyPlantsResult>
  ) : Flow<IdentifyPlantsResponse> {
	override suspend fun collect(collector: FlowCollector<IdentifyPlantsResponse>) {
	  source.collect(ResponseFlowCollector(collector))
	}

	private data class ResponseFlowCollector(
	  val collector: FlowCollector<IdentifyPlantsResponse>
	) : FlowCollector<IdentifyPlantsResult> {
	  override suspend fun emit(value: IdentifyPlantsResult) {
		collector.emit(value.result)
	  }
	}
  }

  /**
   * Wraps each response in Resource.Success; Loading and Error come from the operators in state.
   */
  private data class SuccessFlow(
	val source: Flow<IdentifyPlantsResponse>
  ) : Flow<Resource<IdentifyPlantsResponse>> {
	override suspend fun collect(collector: FlowCollector<Resource<IdentifyPlantsResponse>>) {
	  source.collect(SuccessFlowCollector(collector))
	}

	private data class SuccessFlowCollector(
	  val collector: FlowCollector<Resource<IdentifyPlantsResponse>>
	) : FlowCollector<IdentifyPlantsResponse> {
	  override suspend fun emit(value: IdentifyPlantsResponse) {
		collector.emit(Resource.Success(value))
	  }
	}
  }
}
