/*
 * Zero-argument Kotlin function whose invoke returns a new SocialHelpDiffCallback;
 * SocialHelpAdapter's lazy uses its shared INSTANCE.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SocialHelpConfigInitializer extends Lambda implements Function0 {

    public static final SocialHelpConfigInitializer INSTANCE = new SocialHelpConfigInitializer();

    public SocialHelpConfigInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SocialHelpDiffCallback();
    }
}
