/*
 * Gson TypeToken capturing List<ProductDataItem>; the StoreViewModel constructor argument is
 * ignored.
 */
package app.viewmodel;

import com.tornevo.core.model.ProductDataItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ProductListTypeToken extends TypeToken<List<ProductDataItem>> {
    public ProductListTypeToken(StoreViewModel storeViewModel) {}
}
