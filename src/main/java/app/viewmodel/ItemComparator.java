package app.viewmodel;

import com.tornevo.core.model.QuestionResponseModel;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

// Each instance compares by the ordering selected with kind.
public final class ItemComparator implements Comparator {
    public static final ItemComparator ByQuestionId = new ItemComparator(0);
    public static final ItemComparator ByRank = new ItemComparator(1);
    public static final ItemComparator ByOffset = new ItemComparator(2);
    public static final ItemComparator ByTitle = new ItemComparator(3);
    public static final ItemComparator ByScore = new ItemComparator(4);
    public static final ItemComparator ByName = new ItemComparator(5);

    public final int kind;
    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int compareTo;
        switch (kind) {
            case 0:
                return Long.compare(Long.parseLong(((QuestionResponseModel) o).getId()), Long.parseLong(((QuestionResponseModel) o2).getId()));
            case 1:
                // Arguments are swapped, so larger b sorts first.
                return Integer.compare(((a8.b_2.a_2) o2).b, ((a8.b_2.a_2) o).b);
            case 2:
                t6.n_2 offsetItem = (t6.n_2) o;
                // Subtraction gives descending x; it can overflow when the values are far apart.
                return ((t6.n_2) o2).x - offsetItem.x;
            case 3:
                com.google.android.exoplayer2.ui.d_2.c_2 left = (com.google.android.exoplayer2.ui.d_2.c_2) o;
                com.google.android.exoplayer2.ui.d_2.c_2 right = (com.google.android.exoplayer2.ui.d_2.c_2) o2;
                // Descending by b, then ascending by c, then by d as tie-breakers.
                int compare = Integer.compare(right.b, left.b);
                if (compare != 0) {
                    return compare;
                }
                compareTo = left.c.compareTo(right.c);
                if (compareTo != 0) {
                    return compareTo;
                }
                return left.d.compareTo(right.d);
            case 4:
                m8.s_2.b_2 sample = (m8.s_2.b_2) o;
                m8.s_2.b_2 otherSample = (m8.s_2.b_2) o2;
                // sampleComparator is fetched but the ordering uses only c, ascending.
                Comparator<m8.s_2.b_2> sampleComparator = m8.s_2.h;
                return Float.compare(sample.c, otherSample.c);
            default:
                File file = (File) o;
                File file2 = (File) o2;
                Charset charset = oc.d_2.g;
                String name = file.getName();
                int i = oc.d_2.h;
                // Compares only the first h characters of each name; a shorter name throws
                // StringIndexOutOfBoundsException.
                return name.substring(0, i).compareTo(file2.getName().substring(0, i));
        }
    }
}
