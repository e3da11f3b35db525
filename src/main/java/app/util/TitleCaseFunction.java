/*
 * Capitalises the first character and lower-cases the rest, so "hELLO" gives "Hello"; an empty
 * string makes substring(0, 1) throw.
 */
package app.util;

import java.util.function.Function;

public final class TitleCaseFunction implements Function {
    public static final TitleCaseFunction INSTANCE = new TitleCaseFunction();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }
}
