/*
 * A Boolean ConstraintController on the tracker in field c of e2.h_2.m(context, taskExecutor). It
 * applies to work specs whose j.d flag is set. A false state counts as constrained, so the
 * matching ids take the listener's unmet path until the tracker state is true.
 */
package constraints;

import android.content.Context;

import g2.o_2;

public class BatteryNotLowController extends ConstraintController<Boolean> {
    public BatteryNotLowController(Context context, j2.a_2 taskExecutor) {
        super((e2.b_2) e2.h_2.m(context, taskExecutor).c);
    }

    @Override // constraints.ConstraintController
    public boolean hasConstraint(o_2 workSpec) {
        return workSpec.j.d;
    }

    @Override // constraints.ConstraintController
    public boolean isConstrainedState(Boolean bool) {
        return !bool.booleanValue();
    }
}
