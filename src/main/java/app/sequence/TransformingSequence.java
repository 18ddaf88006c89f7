/*
 * A lazy sequence that maps each source element through transformer. Nothing runs until iteration,
 * and each iterator pulls from a fresh source iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * A sequence which returns the results of applying the given [transformer] function
 * to the values in the original sequence.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
	public final Sequence<T> sequence;
	public final Function1<T, R> transformer;

	public TransformingSequence(Sequence sequence, Function1 transformer) {
		this.sequence = (Sequence<T>) sequence;
		this.transformer = (Function1<T, R>) transformer;
	}

	@Override
	public final Iterator<R> iterator() {
		final class TransformingIterator implements Iterator<R>, KMappedMarker {
			final Iterator<T> iterator = sequence.iterator();

			@Override
			public final R next() {
				// The transformer runs once per next call and never during hasNext. A source that
				// yields no elements never invokes it.
				return transformer.invoke(iterator.next());
			}

			@Override
			public final boolean hasNext() {
				return iterator.hasNext();
			}

			@Override
			public final void remove() {
				// Read-only: removal is rejected rather than passed through to the source.
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
		}
		return new TransformingIterator();
	}
}
