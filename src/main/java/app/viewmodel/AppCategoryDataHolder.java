/*
 * Gson type token for AppCategoryDataModel; the constructor ignores its view model argument.
 */
package app.viewmodel;

import com.tornevo.core.model.AppCategoryDataModel;

import com.google.gson.reflect.TypeToken;

public class AppCategoryDataHolder extends TypeToken<AppCategoryDataModel> {
    public AppCategoryDataHolder(final CourseViewModel viewModel) {
    }
}
