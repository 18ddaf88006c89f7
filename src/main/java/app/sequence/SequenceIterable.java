/*
 * Exposes a sequence as an Iterable for for-each loops. Each iterator() call asks the wrapped
 * sequence for its iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * An [Iterable] view over a sequence.
 */
public final class SequenceIterable implements Iterable<Object>, KMappedMarker {

	public final Sequence sequence;

	public SequenceIterable(Sequence sequence) {
		this.sequence = sequence;
	}

	@Override
	public final Iterator<Object> iterator() {
		return sequence.iterator();
	}
}
