/*
 * A ConstraintController over the network state c2.b_2, for work specs whose network type is
 * CONNECTED. The state counts as constrained when field a is false or, from API 26, also when
 * field b is false.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import g2.o_2;

public class NetworkConnectedController extends ConstraintController<c2.b_2> {
    public NetworkConnectedController(Context context, j2.a_2 taskExecutor) {
        super((e2.e_2) e2.h_2.m(context, taskExecutor).d);
    }

    @Override // constraints.ConstraintController
    public boolean hasConstraint(o_2 workSpec) {
        return workSpec.j.a == NetworkType.CONNECTED;
    }

    @Override // constraints.ConstraintController
    public boolean isConstrainedState(c2.b_2 networkState) {
        if (Build.VERSION.SDK_INT >= 26) {
            return !networkState.a || !networkState.b;
        }
        // true ^ a is the same as !a, so below API 26 only field a decides. For example, a = true
        // and b = false is unconstrained on API 25 but constrained on API 26.
        return true ^ networkState.a;
    }
}
