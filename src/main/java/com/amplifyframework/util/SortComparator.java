package com.amplifyframework.util;

import com.tornevo.core.model.SectionModel;
import com.google.common.collect.ComparisonChain;

import java.lang.reflect.Field;
import java.util.Comparator;

import media.TrackList;

import ranking.RankedList;

/**
 * Comparator that implements several sorting orders, selected by its mode.
 */
public final class SortComparator implements Comparator {
    /**
     * Shared, stateless instances; mode 2 has no constant and needs new SortComparator(2).
     */
    public static final SortComparator PLAYER_ORDER = new SortComparator(4);
    public static final SortComparator TITLE_ORDER = new SortComparator(5);
    public static final SortComparator NULLABLE_INTEGER_ORDER = new SortComparator(3);
    public static final SortComparator SECTION_SIZE_ORDER = new SortComparator(1);
    public static final SortComparator FIELD_NAME_ORDER = new SortComparator(0);
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                Field field1 = (Field) o1;
                Field field2 = (Field) o2;
                return field1.getName().compareTo(field2.getName());
            case 1:
                SectionModel sectionModel1 = (SectionModel) o1;
                SectionModel sectionModel2 = (SectionModel) o2;
                // Arguments are swapped, so sections with more items sort first; for example sizes
                // 3, 7, 5 sort as 7, 5, 3.
                return Integer.compare(sectionModel2.getItemArrayList().size(), sectionModel1.getItemArrayList().size());
            case 2:
                RankedList.Entry item1 = (RankedList.Entry) o1;
                RankedList.Entry item2 = (RankedList.Entry) o2;
                // Compares primary, then secondary, then tertiary, each step only when the earlier
                // fields are equal.
                return ComparisonChain.start()
                        .compare(item1.primary, item2.primary)
                        .compare(item1.secondary, item2.secondary)
                        .compare(item1.tertiary, item2.tertiary)
                        .result();
            case 3:
                // -1 sorts before every other value
                Integer i1 = (Integer) o1;
                Integer i2 = (Integer) o2;
                int i4;

                // Unboxing throws NullPointerException for a null element, whatever the constant's
                // name says.
                i4 =  i1.intValue();
                if(i4 == -1) {
                    // The value is already -1, so i1 sorts before any i2 that is not -1.
                    i4 = -1;
                    if(i2.intValue() == -1) {
                        return 0;
                    }
                } else{
                    if(i2 == -1){
                        return 1;
                    }
                    else{
                        // Subtraction can overflow for operands far apart, e.g. Integer.MIN_VALUE
                        // minus 1 wraps to a positive result.
                        i4 = i1.intValue() - i2.intValue();
                    }
                }
                return i4;
            case 4:
                final com.google.android.exoplayer2.ui.d_2.c_2 f1 = (com.google.android.exoplayer2.ui.d_2.c_2) (o1);
                final com.google.android.exoplayer2.ui.d_2.c_2 f2 = (com.google.android.exoplayer2.ui.d_2.c_2) (o2);
                // Arguments are swapped in all three comparisons, so the order is descending on a,
                // then c, then d.
                int i = Integer.compare(f2.a, f1.a);
                if (i == 0) {
                    i = f2.c.compareTo(f1.c);
                    if (i == 0) {
                        i = f2.d.compareTo(f1.d);
                    }
                }
                return i;
            default:
                TrackList.TrackInfo trackInfo1 = (TrackList.TrackInfo) o1;
                TrackList.TrackInfo trackInfo2 = (TrackList.TrackInfo) o2;
                // Plain String.compareTo, so it is case-sensitive: "Zeta" sorts before "alpha".
                return trackInfo1.getTitle().compareTo(trackInfo2.getTitle());
        }
    }
}
