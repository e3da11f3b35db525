/*
 * Gson type token that captures List<StudyModel>, so Gson can rebuild each element as a
 * StudyModel.
 */
package app.viewmodel;

import com.tornevo.core.model.StudyModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class StudyModelListType extends TypeToken<List<StudyModel>> {
    public StudyModelListType(PaymentViewModel viewModel) {}
}
