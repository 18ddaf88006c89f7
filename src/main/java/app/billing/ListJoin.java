package app.billing;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Pairs each element of the first list with the first element of the second list that matches it.
 */
public final class ListJoin {
    private ListJoin() {
    }

    /** Elements of the first list with no match are left out. */
    public static <A, B> List<Pair<A, B>> joinBy(List<? extends A> first, List<? extends B> second, Function1<? super Pair<A, B>, Boolean> matches) {
        List<Pair<A, B>> joined = new ArrayList<>();
        for (A a : first) {
            for (B b : second) {
                Pair<A, B> pair = new Pair<>(a, b);
                if (matches.invoke(pair)) {
                    joined.add(pair);
                    break;
                }
            }
        }
        return joined;
    }
}
