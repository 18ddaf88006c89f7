package app.sequence;

import java.util.Iterator;

import markers.MappedMarker;

import source.SourceSequence;

/**
 * An [Iterable] view over a sequence.
 */
public final class SequenceIterable implements Iterable<Object>, MappedMarker {

	public final Sequence sequence;

	public SequenceIterable(SourceSequence sequence) {
		this.sequence = sequence;
	}

	@Override
	public final Iterator<Object> iterator() {
		return sequence.iterator();
	}
}
