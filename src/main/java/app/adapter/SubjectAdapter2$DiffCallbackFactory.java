/*
 * A no-argument function object that makes a new TestSeriesSubjectDiffCallback on each invoke.
 * SubjectAdapter2 passes the shared INSTANCE to Kotlin's lazy.
 */
package app.adapter;

public final class SubjectAdapter2$DiffCallbackFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SubjectAdapter2$DiffCallbackFactory INSTANCE;

    static {
        INSTANCE = new SubjectAdapter2$DiffCallbackFactory();
    }

    public SubjectAdapter2$DiffCallbackFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TestSeriesSubjectDiffCallback();
    }
}
