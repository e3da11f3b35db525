/*
 * Gson TypeToken for List<ProductDataItem>; its constructor ignores the StudyFragment it is given.
 */
package app.ui;

import com.tornevo.core.model.ProductDataItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ProductListTypeToken extends TypeToken<List<ProductDataItem>> {

    public ProductListTypeToken(StudyFragment studyFragment) {
    }
}
