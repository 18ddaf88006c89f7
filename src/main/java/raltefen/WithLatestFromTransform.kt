package raltefen

import androidx.activity.p
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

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
      scope.launch { WithLatestFromForwarder(other, channel)() }

      // Kept across source emissions, so a source value reuses the last seen value when other sent
      // nothing new.
      val latest = Ref.ObjectRef<Any?>()

      source.collect(WithLatestEmitter(channel, collector, transform, latest))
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
          // null values travel through the channel as the p.v marker
          channel.send(value ?: p.v)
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
          val newVal = if (shot === p.v) null else shot as U?
          collector.emit(transform(value, newVal))
        }
      }
  }
}
