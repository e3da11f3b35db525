/*
 * Gson type token for deserializing a List of AppCategoryDataModel. The MainViewModel argument is
 * not stored.
 */
package app.viewmodel;

import com.tornevo.core.model.AppCategoryDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AppCategoryTypeToken extends TypeToken<List<AppCategoryDataModel>> {
  public AppCategoryTypeToken(MainViewModel viewModel) {}
}
