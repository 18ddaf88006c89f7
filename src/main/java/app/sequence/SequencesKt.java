package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class SequencesKt extends SequencesBase {

	/**
	 * Returns a [List] containing all elements of the original sequence.
	 */
	public static final List toList(Sequence sequence) {
		ArrayList list = new ArrayList<>();
		for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
			list.add(iterator.next());
		}
		return CollectionsKt.toList(list);
	}
}
