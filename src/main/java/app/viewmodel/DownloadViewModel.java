package app.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class DownloadViewModel extends BaseViewModel {

    public Application hostApplication;

    public DownloadViewModel(Application application) {
        super(application);
        this.hostApplication = application;
    }

    public void shareLink(String id, String link, String module, Bitmap bitmap) {
        String shareLink = "http://app.example/" + module + "/" + id;
        // Builds a Firebase short dynamic link that points to the shared item
        h4.r_2 builder = ld.a_2.c().a();
        Uri uri = Uri.parse(shareLink);
        ((Bundle) builder.t).putParcelable("link", uri);
        if ("https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || "https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            ((Bundle) builder.s).putString("domain", "https://links.example".replace("https://", ""));
        }
        ((Bundle) builder.s).putString("domainUriPrefix", "https://links.example");
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.example.app");
        androidParameters.putInt("amv", 1);
        ((Bundle) builder.t).putAll(androidParameters);
        builder.e0();
        md.f_2 dynamicLinks = (md.f_2) builder.r;
        Bundle parameters = (Bundle) builder.s;
        Uri longLink = parameters.getParcelable("dynamicLink");
        // A request needs either a domain prefix or a prebuilt long link; with neither, this
        // throws before any request is sent.
        if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && longLink == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        // The bitmap, link and module go to ShareImageListener when the request completes.
        dynamicLinks.a.c(1, new md.f_2.c_2(parameters)).d(new ShareImageListener(this, bitmap, link, module));
    }
}
