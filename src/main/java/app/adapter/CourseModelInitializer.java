/*
 * Supplies, as a no-argument Kotlin function, an object that builds a fresh CourseDiffCallback
 * each time invoke runs; CourseAdapter6 passes the shared INSTANCE to a lazy.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Creates the diff callback used by CourseAdapter6. */
public final class CourseModelInitializer extends Lambda implements Function0 {
    public static final CourseModelInitializer INSTANCE = new CourseModelInitializer();

    public CourseModelInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CourseDiffCallback();
    }
}
