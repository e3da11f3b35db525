/*
 * Orders values in one of three ways, chosen by a mode fixed at construction: reflective fields by
 * name, section models by item count from largest to smallest, or integers with -1 first. compare
 * casts both arguments to the type of its mode. Any other mode throws IllegalStateException when
 * compare is called.
 */
package com.amplifyframework.util;

import com.tornevo.core.model.SectionModel;

import java.lang.reflect.Field;
import java.util.Comparator;

/**
 * Comparator that implements several sorting orders, selected by its mode.
 */
public final class SortComparator implements Comparator {
    /**
     * Shared, stateless instances.
     */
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
                // The arguments are swapped to sort in descending order: sizes 5 and 2 give
                // compare(2, 5) = -1, so the 5-item section comes first.
                return Integer.compare(sectionModel2.getItemArrayList().size(), sectionModel1.getItemArrayList().size());
            case 3:
                // -1 sorts before every other value
                Integer i1 = (Integer) o1;
                Integer i2 = (Integer) o2;
                int i4;

                // Examples: (-1, 7) gives -1, (7, -1) gives 1, (-1, -1) gives 0, and (7, 3) gives
                // 4, so other values ascend.
                i4 =  i1.intValue();
                if(i4 == -1) {
                    i4 = -1;
                    if(i2.intValue() == -1) {
                        return 0;
                    }
                } else{
                    if(i2 == -1){
                        return 1;
                    }
                    else{
                        i4 = i1.intValue() - i2.intValue();
                    }
                }
                return i4;
            default:
                throw new IllegalStateException("mode " + this.mode);
        }
    }
}
