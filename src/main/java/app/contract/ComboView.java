package app.contract;

import com.tornevo.core.model.ComboModel;

import java.util.List;

/**
 * A screen that lists combos.
 */
public interface ComboView extends BaseView {
    /**
     * Called with the combos the screen should list. Nothing is added beyond BaseView.
     */
    void showCombos(List<ComboModel> combos);
}
