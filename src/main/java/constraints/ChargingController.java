/*
 * A Boolean ConstraintController on the tracker in field b of e2.h_2.m(context, taskExecutor). It
 * applies to work specs whose j.b flag is set. A false state counts as constrained, and a true
 * state lets the matching ids through to the listener's check.
 */
package constraints;

import android.content.Context;

import g2.o_2;

public class ChargingController extends ConstraintController<Boolean> {
    public ChargingController(Context context, j2.a_2 taskExecutor) {
        super((e2.a_2) e2.h_2.m(context, taskExecutor).b);
    }

    @Override // constraints.ConstraintController
    public boolean hasConstraint(o_2 workSpec) {
        return workSpec.j.b;
    }

    @Override // constraints.ConstraintController
    public boolean isConstrainedState(Boolean bool) {
        return !bool.booleanValue();
    }
}
