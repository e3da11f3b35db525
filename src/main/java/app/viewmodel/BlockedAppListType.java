/*
 * Captures the generic type ArrayList<BlockedAppModel> at runtime so Gson can rebuild that list
 * from a JSON array.
 */
package app.viewmodel;

import com.tornevo.core.model.BlockedAppModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BlockedAppListType extends TypeToken<ArrayList<BlockedAppModel>> {

    public BlockedAppListType(CourseContentViewModel viewModel) {
        super();
    }
}
