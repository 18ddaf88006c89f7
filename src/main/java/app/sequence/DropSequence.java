/*
 * A lazy sequence that skips the first count elements of a source sequence. drop folds repeated
 * drops into one wrapper. Each iterator skips its elements on first use.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * A sequence which returns the values from the underlying [sequence], dropping the first [count] values.
 */
public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
	public final Sequence<T> sequence;
	public final int count;

	public DropSequence(Sequence<? extends T> sequence, int count) {
		this.sequence = (Sequence<T>) sequence;
		this.count = count;
		if (count < 0) {
			throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
		}
	}

	// On overflow of the combined count, drops from this sequence instead
	@Override
	public final DropSequence drop(int n) {
		// Sums are merged only while they fit in an int. For example, count Integer.MAX_VALUE and
		// n 1 wrap to a negative total, so this sequence is wrapped again instead.
		int total = count + n;
		return total < 0 ? new DropSequence<>(this, n) : new DropSequence<>(sequence, total);
	}

	@Override
	public final Iterator<T> iterator() {
		final class DroppingIterator implements Iterator<T>, KMappedMarker {
			final Iterator<T> iterator = sequence.iterator();
			int left = count;

			@Override
			public final T next() {
				drop();
				return iterator.next();
			}

			@Override
			public final boolean hasNext() {
				drop();
				return iterator.hasNext();
			}

			@Override
			public final void remove() {
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}

			/**
			 * Runs on every next and hasNext but only consumes elements while left is positive. A
			 * source shorter than count yields an empty iterator.
			 */
			private void drop() {
				while (left > 0 && iterator.hasNext()) {
					iterator.next();
					left--;
				}
			}
		}
		return new DroppingIterator();
	}
}
