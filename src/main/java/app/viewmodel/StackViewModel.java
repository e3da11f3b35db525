/*
 * Holds a Firebase Realtime Database root reference and the stack name saved under SELECTED_STACK,
 * which is "" when unset, for callers to build queries. The constructor leaves dbReference null.
 */
package app.viewmodel;

import android.app.Application;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

public class StackViewModel extends BaseViewModel {

    public DatabaseReference firebaseDatabase;
    public Query dbReference;
    public final String selectedStack;

    public StackViewModel(Application application) {
        super(application);
        this.firebaseDatabase = FirebaseDatabase.getInstance("https://learning-app.example/").getReference();
        this.selectedStack = prefs.getString("SELECTED_STACK", "");
    }
}
