/*
 * Kotlin no-argument function kept as a singleton; each invoke returns a new
 * MatchedQuestionDiffCallback, and DoubtsAdapter hands instance to LazyKt.lazy to build its list
 * differ.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickListenerFactory extends Lambda implements Function0 {
    public static final ClickListenerFactory instance = new ClickListenerFactory();

    public ClickListenerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MatchedQuestionDiffCallback();
    }
}
