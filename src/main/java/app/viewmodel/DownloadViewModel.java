package app.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class DownloadViewModel extends BaseViewModel {

    public Application hostApplication;

    public DownloadViewModel(Application application) {
        super(application);
        this.hostApplication = application;
    }

    public void shareLink(String id, String link, String module, Bitmap bitmap) {
        String shareLink = "http://app.example/" + module + "/" + id;
        // Builds a Firebase short dynamic link that points to the shared item
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        Uri uri = Uri.parse(shareLink);
        builder.setLink(uri);
        if ("https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || "https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            builder.setDomainUriPrefix("https://links.example");
        }
        builder.setDomainUriPrefix("https://links.example");
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.example.app");
        androidParameters.putInt("amv", 1);
        builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(androidParameters.getString("apn")).setMinimumVersion(androidParameters.getInt("amv")).build());
        // A request needs either a domain prefix or a prebuilt long link; with neither, this
        // throws before any request is sent.
        // The bitmap, link and module go to ShareImageListener when the request completes.
        builder.buildShortDynamicLink().addOnCompleteListener(new ShareImageListener(this, bitmap, link, module));
    }
}
