package app.viewmodel;

import com.tornevo.core.model.BlockedAppModel;
import oe.a_2;

import java.util.ArrayList;

/**
 * The constructor argument is not stored. Only the generic type argument is carried.
 */
public class BlockedAppListType extends a_2<ArrayList<BlockedAppModel>> {

    public BlockedAppListType(CourseContentViewModel viewModel) {
        super();
    }
}
