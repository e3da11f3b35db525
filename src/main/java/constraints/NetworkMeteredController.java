/*
 * Handles work specs whose network type is METERED. From API 26 the state is constrained unless
 * both field a and field c of the network state are true. On older versions only a is checked, and
 * a debug line is logged on every check.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import g2.o_2;

import x1.i_2;

public class NetworkMeteredController extends ConstraintController<c2.b_2> {
    /**
     * Tag for the debug line that is written on each check below API 26.
     */
    public static final String TAG = i_2.e("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, j2.a_2 taskExecutor) {
        super((e2.e_2) e2.h_2.m(context, taskExecutor).d);
    }

    @Override // constraints.ConstraintController
    public boolean hasConstraint(o_2 workSpec) {
        return workSpec.j.a == NetworkType.METERED;
    }

    @Override // constraints.ConstraintController
    public boolean isConstrainedState(c2.b_2 networkState) {
        if (Build.VERSION.SDK_INT < 26) {
            i_2.c().a(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.a;
        } else if (!networkState.a || !networkState.c) {
            return true;
        } else {
            return false;
        }
    }
}
