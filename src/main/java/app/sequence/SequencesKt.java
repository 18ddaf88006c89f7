package app.sequence;

import androidx.activity.p;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequencesBase {

	/**
	 * Returns a [List] containing all elements of the original sequence.
	 */
	public static final List toList(Sequence sequence) {
		ArrayList list = new ArrayList<>();
		for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
			Object element = iterator.next();
			list.add(element);
		}
		return p.o(list);
	}
}
