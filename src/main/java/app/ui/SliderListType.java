/*
 * Captures the generic slider list type so Gson can deserialize stored JSON.
 */
package app.ui;

import com.tornevo.core.model.SliderModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SliderListType extends TypeToken<List<? extends SliderModel>> {
}
