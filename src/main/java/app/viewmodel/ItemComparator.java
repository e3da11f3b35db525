/*
 * Comparator whose rule is picked by kind at construction. The only kind handled, 0 (shared as
 * ByQuestionId), parses QuestionResponseModel ids as longs and compares them numerically, so id
 * "9" sorts before "10", unlike a string comparison.
 */
package app.viewmodel;

import com.tornevo.core.model.QuestionResponseModel;

import java.util.Comparator;

// Each instance compares by the ordering selected with kind.
public final class ItemComparator implements Comparator {
    public static final ItemComparator ByQuestionId = new ItemComparator(0);

    public final int kind;
    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (kind) {
            case 0:
                // Both arguments must be QuestionResponseModel with numeric ids; a null or
                // non-numeric id throws NumberFormatException, and another type throws
                // ClassCastException.
                return Long.compare(Long.parseLong(((QuestionResponseModel) o).getId()), Long.parseLong(((QuestionResponseModel) o2).getId()));
            default:
                // An unknown kind is accepted by the constructor and fails only when compare runs.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
