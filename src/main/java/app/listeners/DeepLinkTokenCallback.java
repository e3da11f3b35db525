/*
 * Acts as the success callback for two Firebase tasks, and the constructor used decides which. One
 * is a pending dynamic link result for DynamicLinksActivity; the other is a messaging instance ID
 * result for a MutableLiveData. For a link, onSuccess parses the URI and reads a content type and
 * id from either the query parameters or the path segments. It saves them to the IS_DEEP_LINK
 * preferences, then posts DeepLinkHandOverRunnable to run one second later. For a token, it stores
 * the token in the login session store and then publishes it through the live data.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.firebase.MyFirebaseMessagingService;

import java.util.List;
import java.util.Objects;

import app.util.LoginSessionStore;

public final class DeepLinkTokenCallback implements com.google.android.gms.tasks.OnSuccessListener {
    /**
     * 0 means the dynamic-link activity and 1 means the token live data; onSuccess casts target to
     * the matching type.
     */
    public final int kind;
    public final Object target;

    public DeepLinkTokenCallback(androidx.lifecycle.MutableLiveData liveData) {
        this.kind = 1;
        this.target = liveData;
    }

    public DeepLinkTokenCallback(DynamicLinksActivity dynamicLinksActivity) {
        this.kind = 0;
        this.target = dynamicLinksActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str;
        String str3;
        String str4;
        String str5;
        // obj2 stays null when there is no link data, so the uri null check below ends the call
        // without saving anything.
        Object obj2 = null;
        switch (this.kind) {
            case 0:
                DynamicLinksActivity dynamicLinksActivity = (DynamicLinksActivity) this.target;
                com.google.firebase.dynamiclinks.PendingDynamicLinkData bVar = (com.google.firebase.dynamiclinks.PendingDynamicLinkData) obj;
                int i = DynamicLinksActivity.defaultIndex;
                Objects.requireNonNull(dynamicLinksActivity);
                timber.log.Timber.d("DeepLink:dynamic link caught");
                if (!(bVar == null || bVar.getLink() == null)) {
                    String str6 = bVar.getLink().toString();
                    if (str6 != null) {
                        obj2 = Uri.parse(str6);
                    }
                }
                Uri uri = (Uri) obj2;
                if (uri != null) {
                    timber.log.Timber.d("DeepLink:URL:" + uri.toString());
                    List<String> pathSegments = uri.getPathSegments();
                    // str: course id, str4: test id, str3: book id, str5: link type
                    if (pathSegments == null || pathSegments.isEmpty()) {
                        String queryParameter = uri.getQueryParameter("type");
                        if (queryParameter == null) {
                            return;
                        }
                        char c10 = 65535;
                        // This hash switch only matches the exact, case-sensitive strings course,
                        // book and test. A missing or any other value returns without saving
                        // anything.
                        int hashCode = queryParameter.hashCode();
                        if (hashCode != -1354571749) {
                            if (hashCode != 3029737) {
                                if (hashCode == 3556498 && queryParameter.equals("test")) {
                                    c10 = 2;
                                }
                            } else if (queryParameter.equals("book")) {
                                c10 = 1;
                            }
                        } else if (queryParameter.equals("course")) {
                            c10 = 0;
                        }
                        // In the query form, ?type=book&book=42 gives type "books" and book id
                        // "42". The id is null when its parameter is absent, because
                        // getQueryParameter returns null then.
                        if (c10 == 0) {
                            str = uri.getQueryParameter("course");
                            str5 = "courses";
                            str3 = "";
                            str4 = "";
                        } else if (c10 == 1) {
                            str3 = uri.getQueryParameter("book");
                            str5 = "books";
                            str4 = "";
                            str = "";
                        } else if (c10 != 2) {
                            return;
                        } else {
                            str4 = uri.getQueryParameter("test");
                            str5 = "test-series";
                            str3 = "";
                            str = "";
                        }
                    } else {
                        // In the path form, segment 0 is the type and segment 1 is the id. A
                        // one-segment path (a type with no id) returns without saving anything.
                        if (pathSegments.size() < 2) {
                            return;
                        }
                        // In the path form, /courses/77 gives type "courses" and course id "77".
                        // Any segments after index 1 are ignored, and the type names here are the
                        // plural forms that the query branch maps to.
                        str5 = pathSegments.get(0);
                        Objects.requireNonNull(str5);
                        char c11 = 65535;
                        int hashCode2 = str5.hashCode();
                        if (hashCode2 != -1680131054) {
                            if (hashCode2 != 93921962) {
                                if (hashCode2 == 957948856 && str5.equals("courses")) {
                                    c11 = 2;
                                }
                            } else if (str5.equals("books")) {
                                c11 = 1;
                            }
                        } else if (str5.equals("test-series")) {
                            c11 = 0;
                        }
                        if (c11 == 0) {
                            str4 = pathSegments.get(1);
                            str3 = "";
                            str = "";
                        } else if (c11 == 1) {
                            str3 = pathSegments.get(1);
                            str4 = "";
                            str = "";
                        } else if (c11 != 2) {
                            return;
                        } else {
                            str = pathSegments.get(1);
                            str3 = "";
                            str4 = "";
                        }
                    }
                    // In the query form the segment list is empty, so nothing is logged.
                    for (String log : pathSegments) {
                        timber.log.Timber.d("path: %s", log);
                    }
                    // The preferences handle is kept on the activity. isdeeplink, the raw link and
                    // the type are written first, then one id key chosen by type; each edit is
                    // applied separately and asynchronously.
                    dynamicLinksActivity.preferences = dynamicLinksActivity.getSharedPreferences("IS_DEEP_LINK", 0);
                    dynamicLinksActivity.preferences.edit().putString("isdeeplink", "true").apply();
                    dynamicLinksActivity.preferences.edit().putString("DEEP_LINK", uri.toString()).apply();
                    dynamicLinksActivity.preferences.edit().putString("type", str5).apply();
                    // The comparisons ignore case, but by this point str5 can only be one of the
                    // three exact lower-case names, so exactly one id key is written.
                    if ("courses".equalsIgnoreCase(str5)) {
                        dynamicLinksActivity.preferences.edit().putString("course", str).apply();
                    } else if ("test-series".equalsIgnoreCase(str5)) {
                        dynamicLinksActivity.preferences.edit().putString("test", str4).apply();
                    } else if ("books".equalsIgnoreCase(str5)) {
                        dynamicLinksActivity.preferences.edit().putString("book", str3).apply();
                    }
                    // The hand-over runs after 1000 ms on the Looper of the calling thread,
                    // because new Handler() binds to that thread.
                    new Handler().postDelayed(new DeepLinkHandOverRunnable(dynamicLinksActivity), 1000);
                    return;
                }
                return;
            default:
                // Token branch (kind 1): the token is saved to the session store and then set on
                // the live data. setValue must run on the main thread.
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) this.target;
                com.google.firebase.iid.InstanceIdResult tokenResult = (com.google.firebase.iid.InstanceIdResult) obj;
                int i2 = MyFirebaseMessagingService.defaultIndex;
                String token = tokenResult.getToken();
                timber.log.Timber.d("New Token received");
                LoginSessionStore.getInstance().saveFcmToken(token);
                liveData.setValue(token);
                return;
        }
    }
}
