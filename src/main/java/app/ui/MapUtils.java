/*
 * Seeds a category map with a fresh empty list, replacing any list already stored under that name.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MapUtils {
    public static void addEmptyList(LinkedHashMap categoryMap, String categoryName) {
        categoryMap.put(categoryName, new ArrayList<>());
    }
}
