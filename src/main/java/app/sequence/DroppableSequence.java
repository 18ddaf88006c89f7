package app.sequence;

import kotlin.sequences.Sequence;

/**
 * A sequence that can drop a constant number of elements from the beginning of the sequence, lazily.
 */
public interface DroppableSequence<T> extends Sequence<T> {
	/**
	 * Returns a sequence which returns all values from this sequence,
	 * except the first [n] elements.
	 */
	DropSequence drop(int n);
}
