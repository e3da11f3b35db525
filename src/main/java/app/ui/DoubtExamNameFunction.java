/*
 * A shared, stateless function that maps a DoubtExamDataModel to its exam name; any other input
 * type throws ClassCastException.
 */
package app.ui;

import com.tornevo.core.model.DoubtExamDataModel;

import java.util.function.Function;

public final class DoubtExamNameFunction implements Function {
    public static final DoubtExamNameFunction INSTANCE = new DoubtExamNameFunction();

    @Override
    public final Object apply(Object obj) {
        return ((DoubtExamDataModel) obj).getExamName();
    }
}
