/*
 * Base for controllers that watch one tracked state together with the work specs that depend on
 * it. replace rebuilds the list of matching work ids and either passes the controller to tracker.b
 * or adds it to the tracker's set d. a() stores a new state and calls updateListener. That method
 * sends every matching id to the listener's callback b when the state is null or constrained;
 * otherwise only the ids that its check a accepts go to callback f.
 */
package constraints;

import g2.o_2;

import java.util.ArrayList;
import java.util.List;

import x1.i_2;

public abstract class ConstraintController<T> implements c2.a_2<T> {
    /**
     * Null until the first state arrives, and updateListener treats null like a constrained state.
     */
    public T currentState;
    /**
     * Must be a c2.d_2 at runtime, since updateListener casts it. While it is null, no
     * notification is sent.
     */
    public ConstraintListener listener;
    public final List<String> matchingWorkIds = new ArrayList<>();
    public e2.d_2<T> tracker;

    public interface ConstraintListener {
    }

    public abstract boolean hasConstraint(o_2 workSpec);

    public abstract boolean isConstrainedState(T t);

    public ConstraintController(e2.d_2<T> tracker) {
        this.tracker = tracker;
    }

    @Override // c2.a_2
    public void a(T t) {
        this.currentState = t;
        updateListener(this.listener, t);
    }

    /**
     * Takes the full current set of work specs, not a change set, because the id list is cleared
     * and rebuilt on each call.
     */
    public void replace(Iterable<o_2> iterable) {
        this.matchingWorkIds.clear();
        for (o_2 workSpec : iterable) {
            if (hasConstraint(workSpec)) {
                this.matchingWorkIds.add(workSpec.a);
            }
        }
        // With no matching work the controller is handed to tracker.b. The final updateListener
        // call then does nothing, because the id list is empty.
        if (this.matchingWorkIds.isEmpty()) {
            this.tracker.b(this);
        } else {
            e2.d_2<T> constraintTracker = this.tracker;
            synchronized (constraintTracker.c) {
                // The current tracker state is pulled into this controller only when add reports a
                // change.
                if (constraintTracker.d.add(this)) {
                    // The first registered controller starts the tracker
                    if (constraintTracker.d.size() == 1) {
                        constraintTracker.e = constraintTracker.a();
                        i_2.c().a(e2.d_2.f, String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.e));
                        constraintTracker.d();
                    }
                    // a() also calls updateListener, so a newly added controller notifies its
                    // listener here and again after the block.
                    a(constraintTracker.e);
                }
            }
        }
        // Runs on every replace, so a changed set of matching ids is reported along with the last
        // known state.
        updateListener(this.listener, this.currentState);
    }

    public final void updateListener(ConstraintListener constraintListener, T t) {
        if (!this.matchingWorkIds.isEmpty() && constraintListener != null) {
            // Example: a Boolean controller with state false is constrained, so all matching ids
            // go to callback b. With state true, each id is checked with constraintsTracker2.a,
            // and only the ids that pass go to f.
            if (t == null || isConstrainedState(t)) {
                List<String> list = this.matchingWorkIds;
                c2.d_2 constraintsTracker = (c2.d_2) constraintListener;
                synchronized (constraintsTracker.c) {
                    c2.c_2 callback = constraintsTracker.a;
                    if (callback != null) {
                        callback.b(list);
                    }
                }
                return;
            }
            List<String> list2 = this.matchingWorkIds;
            c2.d_2 constraintsTracker2 = (c2.d_2) constraintListener;
            synchronized (constraintsTracker2.c) {
                // A fresh list is built so callback f gets only the ids that pass the check. For
                // ids [w1, w2] where only w2 passes, f receives [w2].
                ArrayList<String> arrayList = new ArrayList<>();
                for (String str : list2) {
                    if (constraintsTracker2.a(str)) {
                        i_2.c().a(c2.d_2.d, String.format("Constraints met for %s", str));
                        arrayList.add(str);
                    }
                }
                c2.c_2 callback2 = constraintsTracker2.a;
                if (callback2 != null) {
                    callback2.f(arrayList);
                }
            }
        }
    }
}
