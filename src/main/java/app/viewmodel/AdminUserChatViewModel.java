/*
 * View model for the admin-user chat. It reads the cached configuration to decide whether the
 * current user is blocked, and it appends new chat messages under a per-user child of the help
 * chats reference. The constructor uses context after super(application), so BaseViewModel must
 * have set context by then.
 */
package app.viewmodel;

import android.app.Application;

import timber.log.Timber;
import app.remote.FirebaseHub;
import app.util.LoginSessionStore;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ConfigurationModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import com.google.android.gms.tasks.Task;

public class AdminUserChatViewModel extends BaseViewModel {

    public FirebaseHub chatRepository;
    public LoginSessionStore configCache;

    public AdminUserChatViewModel(Application application) {
        super(application);
        chatRepository = FirebaseHub.getInstance(application);
        configCache = new LoginSessionStore(context);
    }

    /**
     * Parses the JSON stored under CONFIGURATION_MODEL on every call. When the key is missing,
     * Gson gets a null string and returns null, so a missing configuration counts as not blocked.
     */
    public boolean isUserBlocked() {
        Type type = new TypeToken<ConfigurationModel>() {
        }.getType();
        final ConfigurationModel configurationModel = (ConfigurationModel) new Gson().fromJson(prefs.getString("CONFIGURATION_MODEL", null), type);
        if (configurationModel == null) {
            return false;
        }
        return configurationModel.isUserBlocked();
    }

    public void pushAdminUserChat(AdminUserChatModel model) {
        FirebaseHub chatRepository = this.chatRepository;
        String userId = loginManager.getUserId();
        Objects.requireNonNull(chatRepository);
        Timber.d("pushAdminUserChatModel : " + model.toString());
        // The message is written to helpChatsRef/<userId>/chats. push() creates a new child key
        // for each call, so repeated messages are appended rather than overwritten.
        chatRepository.helpChatsRef.child(userId).child("chats").push().setValue(model).addOnCompleteListener(Task::isSuccessful);
    }
}
