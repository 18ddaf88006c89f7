/*
 * Checks lazy sequence wrappers over an iterator of 1 to 5. A DropSequence is mapped by a
 * TransformingSequence and gathered with SequencesKt.toList. A chained drop is walked by a
 * for-each loop through SequenceIterable.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SequenceTest {
    @Test
    public void dropThenTransform() {
        DropSequence<Object> dropped = new DropSequence<>(new IteratorSequence(Arrays.asList(1, 2, 3, 4, 5).iterator()), 2);
        Function1<Object, Object> times10 = x -> (Integer) x * 10;
        // Dropping 2 of 1..5 leaves 3, 4 and 5, and each is cast to Integer and multiplied by 10,
        // giving 30, 40 and 50.
        assertEquals(Arrays.asList(30, 40, 50), SequencesKt.toList(new TransformingSequence<>(dropped, times10)));
        // A drop of a drop adds the counts; SequenceIterable walks the result.
        DropSequence twice = new DropSequence<>(new IteratorSequence(Arrays.asList(1, 2, 3, 4, 5).iterator()), 1).drop(2);
        StringBuilder walked = new StringBuilder();
        for (Object value : new SequenceIterable(twice)) {
            walked.append(value);
        }
        // Dropping 1 and then 2 skips 3 elements, so only 4 and 5 are appended, with no separator
        // between them.
        assertEquals("45", walked.toString());
    }
}
