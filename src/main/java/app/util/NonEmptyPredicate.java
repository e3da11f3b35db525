/*
 * A shared stateless predicate that passes strings longer than zero; a non-String input throws
 * ClassCastException.
 */
package app.util;

import java.util.function.Predicate;

public final class NonEmptyPredicate implements Predicate {
    public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((String) obj).length() > 0;
    }
}
