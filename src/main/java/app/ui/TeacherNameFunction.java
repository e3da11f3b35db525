/*
 * A shared, stateless java.util.function.Function that maps a TeacherModel to its name; any other
 * argument type throws ClassCastException.
 */
package app.ui;

import com.tornevo.core.model.TeacherModel;

import java.util.function.Function;

public final class TeacherNameFunction
implements Function {
    public static final TeacherNameFunction INSTANCE;

    static {
        INSTANCE = new TeacherNameFunction();
    }

    @Override
    public Object apply(Object object) {
        return ((TeacherModel)object).getName();
    }
}
