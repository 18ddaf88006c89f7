package raltefen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Stands for a null value of other in the channel. */
private object NullMarker

/*
 * source flow should be the flow to which this operation is applied ....so arbiter flow should be given in
 * other
 */
class WithLatestFromTransform<T, U, R>(
    private val source: Flow<T>,
    private val other: Flow<U>,
    private val transform: suspend (T, U?) -> R
) {
  suspend operator fun invoke(collector: FlowCollector<R>) {
    // coroutineScope ties the forwarder's lifetime to this call.
    return coroutineScope { WithLatestFromInner(source, other, collector, transform)(this) }
  }

  private class WithLatestFromInner<T, U, R>(
      private val source: Flow<T>,
      private val other: Flow<U>,
      private val collector: FlowCollector<R>,
      private val transform: suspend (T, U?) -> R
  ) {
    suspend operator fun invoke(scope: CoroutineScope) {
      // Conflated, so only the newest value from other is held and the forwarder never waits on
      // the source.
      val channel = Channel<Any>(Channel.CONFLATED)
      // Started undispatched, so other's current value is taken before the first source value.
      val forwarder = scope.launch(start = CoroutineStart.UNDISPATCHED) { WithLatestFromForwarder(other, channel)() }

      // Kept across source emissions, so a source value reuses the last seen value when other sent
      // nothing new.
      val latest = Ref.ObjectRef<Any?>()

      source.collect(WithLatestEmitter(channel, collector, transform, latest))
      // The source is done: stop following other, so the call ends even when other never does.
      forwarder.cancel()
    }

    private class WithLatestFromForwarder<U>(
        private val other: Flow<U>,
        private val channel: SendChannel<Any>
    ) {
      suspend operator fun invoke() =
          other.collect(
              ForwardingCollector(channel)
          )

      private class ForwardingCollector<U>(
          private val channel: SendChannel<Any>
      ) : FlowCollector<U> {
        override suspend fun emit(value: U) {
          // null values travel through the channel as the NullMarker
          channel.send(value ?: NullMarker)
        }
      }
    }

    private class WithLatestEmitter<T, U, R>(
          private val channel: ReceiveChannel<Any>,
          private val collector: FlowCollector<R>,
          private val transform: suspend (T, U?) -> R,
          private val latest: Ref.ObjectRef<Any?>
      ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
          // Non-suspending, so the source is never held up waiting for other.
          val latestVal = channel.tryReceive()
          if (latestVal.isSuccess) latest.element = latestVal.getOrNull()
          // nothing is emitted until other has delivered a value
          val shot = latest.element ?: return
          // The === check turns the null marker back into null before transform sees it.
          val newVal = if (shot === NullMarker) null else shot as U?
          collector.emit(transform(value, newVal))
        }
      }
  }
}
