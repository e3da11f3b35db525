/*
 * A Boolean ConstraintController on the tracker in field e_4 of e2.h_2.m(context, taskExecutor).
 * It applies to work specs whose j.e flag is set. A false state counts as constrained, so the
 * matching ids take the listener's unmet path until the state is true.
 */
package constraints;

import android.content.Context;

import g2.o_2;

public class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context, j2.a_2 taskExecutor) {
        super((e2.f_2) e2.h_2.m(context, taskExecutor).e_4);
    }

    @Override // constraints.ConstraintController
    public boolean hasConstraint(o_2 workSpec) {
        return workSpec.j.e;
    }

    @Override // constraints.ConstraintController
    public boolean isConstrainedState(Boolean bool) {
        return !bool.booleanValue();
    }
}
