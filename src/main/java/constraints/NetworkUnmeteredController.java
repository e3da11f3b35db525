/*
 * Handles work specs that need an UNMETERED network, and from API 30 also TEMPORARILY_UNMETERED.
 * The state is constrained when field a is false or field c is true, with no API-level check.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import g2.o_2;

public class NetworkUnmeteredController extends ConstraintController<c2.b_2> {
    public NetworkUnmeteredController(Context context, j2.a_2 taskExecutor) {
        super((e2.e_2) e2.h_2.m(context, taskExecutor).d);
    }

    @Override // constraints.ConstraintController
    public boolean hasConstraint(o_2 workSpec) {
        NetworkType constraintsState = workSpec.j.a;
        if (constraintsState == NetworkType.UNMETERED) {
            return true;
        }
        // Below API 30, TEMPORARILY_UNMETERED is not matched, so such work specs stay out of this
        // controller's id list.
        if (Build.VERSION.SDK_INT < 30 || constraintsState != NetworkType.TEMPORARILY_UNMETERED) {
            return false;
        }
        return true;
    }

    @Override // constraints.ConstraintController
    public boolean isConstrainedState(c2.b_2 networkState) {
        // Example: a = true with c = false is met, while a = true with c = true, or any state with
        // a = false, is constrained. This is the reverse of the metered controller's use of c.
        if (!networkState.a || networkState.c) {
            return true;
        }
        return false;
    }
}
