package identifier.ui.home

import androidx.appcompat.widget.o_2
import base.BaseComponent
import common.Resource
import ee.i0_2
import h8.w0_2
import je.b0
import je.q_2
import je.u_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.y_2
import model.IdentifyPlantsResponse
import model.IdentifyPlantsResult

class HomeViewModel : BaseComponent() {

  // File name and body of the image to identify
  val inputFlow = MutableSharedFlow<Pair<String?, b0>>()

  /**
   * flatMapLatest cancels an upload still in flight when a new image arrives, so only the latest
   * input's result reaches the state. Loading is emitted before each upload, and catch turns an
   * upload failure into Error, so one failed upload does not end the state flow.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  val state: y_2<Resource<IdentifyPlantsResponse>> = w0_2.y(
	ImageBodyFlow(inputFlow).flatMapLatest { part ->
	  StateFlow(ResponseFlow(plantRepository
		.remoteDataSource.upload(part)
		.flowOn(i0_2.b)))
		.onStart { emit(Resource.Loading) } // Initial loading state
		.catch { emit(Resource.Error(it)) } // Catch upload flow errors
	},
	o_2.l(this)
  )

  /**
   * Turns each file name and body pair into exactly one multipart part.
   */
  private data class ImageBodyFlow(
	val source: Flow<Pair<String?, b0>>
  ) : Flow<u_2.c_2> {
	override suspend fun collect(collector: FlowCollector<u_2.c_2>) {
	  source.collect(MultipartPartCollector(collector))
	}

	private data class MultipartPartCollector(
	  val collector: FlowCollector<u_2.c_2>
	) : FlowCollector<Pair<String?, b0>> {
	  override suspend fun emit(
		value: Pair<String?, b0>
	  ) {
		val (fileName, body) = value
		val formData = buildString {
		  append("form-data; name=")
		  u_2.b_2.a(this, "image")
		  // The filename parameter is left out when the file name is null; the part name is always
		  // "image".
		  if (fileName != null) {
			append("; filename=")
			u_2.b_2.a(this, fileName)
		  }
		}
		val part = q_2.a_2().apply {
		  q_2.b_2.a("Content-Disposition")
		  b("Content-Disposition", formData)
		}.c().let { u_2.c_2.a_2.a(it, body) }
		collector.emit(part)
	  }
	}
  }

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
   * Wraps every response as Success; failures reach the catch in state.
   */
  private data class StateFlow(
	val source: Flow<IdentifyPlantsResponse>
  ) : Flow<Resource<IdentifyPlantsResponse>> {
	override suspend fun collect(collector: FlowCollector<Resource<IdentifyPlantsResponse>>) {
	  source.collect(StateFlowCollector(collector))
	}

	private data class StateFlowCollector(
	  val collector: FlowCollector<Resource<IdentifyPlantsResponse>>
	) : FlowCollector<IdentifyPlantsResponse> {
	  override suspend fun emit(value: IdentifyPlantsResponse) {
		collector.emit(Resource.Success(value))
	  }
	}
  }
}
