/*
 * Reads the currently selected test's title and section list back from shared preferences, where
 * both are stored as JSON. Also exposes the selected stack.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SelectedTestViewModel extends BaseViewModel {
   /**
    * Read once when the instance is created, so later changes to SELECTED_STACK are not seen by
    * this instance.
    */
   public final String selectedStack = prefs.getString("SELECTED_STACK", "");

   public SelectedTestViewModel(Application application) {
      super(application);
   }

   public TestTitleModel getSelectedTestTitle() {
      Type type = (new TypeToken<TestTitleModel>() {
      }).getType();
      TestTitleModel testTitleModel = (TestTitleModel) (new Gson()).fromJson(prefs.getString("SELECTED_TEST_TITLE", null), type);
      // A missing or null SELECTED_TEST_TITLE entry yields a new empty TestTitleModel rather than
      // null.
      return testTitleModel == null ? new TestTitleModel() : testTitleModel;
   }

   public ArrayList<TestSectionServerModel> getSelectedTestSections() {
      Type type = (new TypeToken<ArrayList<TestSectionServerModel>>() {
      }).getType();
      ArrayList arrayList = (ArrayList) (new Gson()).fromJson(prefs.getString("SELECTED_TEST_SECTION_LIST", null), type);
      // Likewise, an absent section list yields an empty ArrayList, so callers can iterate without
      // a null check.
      return arrayList == null ? new ArrayList() : arrayList;
   }
}
