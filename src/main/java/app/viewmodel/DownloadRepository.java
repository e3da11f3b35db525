/*
 * Keeps download records as a JSON list in app preferences, one list per key supplied by the
 * caller. Each change reads the whole list with getDownloads, edits it in memory, writes it back
 * with saveDownloads and commits. Records are matched by download link or saved path, not by
 * position. The latest PDF and the latest video are stored separately, each as a single JSON
 * object under its own key.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import com.tornevo.core.model.NewDownloadModel;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.api.ApiClient;
import app.api.AppApiService;
import com.google.gson.Gson;
import timber.log.Timber;
import com.google.gson.reflect.TypeToken;
import app.util.AppUtils;

public class DownloadRepository extends BaseViewModel {

    public AppApiService api2;

    public SharedPreferences prefs2;
    public SharedPreferences.Editor editor;
    /**
     * Set again on every getDownloads call. It holds the generic ArrayList type that Gson needs to
     * restore each element as a NewDownloadModel.
     */
    public Type listType;

    public DownloadRepository(Application application) {
        super(application);
        api2 = ApiClient.getInstance().getApiService();

        prefs2 = AppUtils.getAppPreferences(this.application);
        editor = prefs2.edit();
        SharedPreferences loginProperty = this.application.getSharedPreferences("login-check", 0);
        loginProperty.edit();
    }




    /**
     * No duplicate check is made, so adding the same link twice stores two records.
     */
    public void addDownload(NewDownloadModel download,String preferenceKey) {
        ArrayList<NewDownloadModel> downloads = getDownloads(preferenceKey);
        downloads.add(download);
        saveDownloads(downloads,preferenceKey);
        editor.commit();

    }

    /**
     * Every record with a matching link is dropped, not only the first.
     */
    public void removeDownload(String downloadLink,String preferenceKey) {
        ArrayList<NewDownloadModel> downloads = getDownloads(preferenceKey);
        ArrayList<NewDownloadModel> updatedDownloads = new ArrayList<>();

        for (NewDownloadModel item : downloads) {
            if (!downloadLink.equals(item.getDownloadLink())) {
                updatedDownloads.add(item);
            }
        }

        saveDownloads(updatedDownloads,preferenceKey);
        editor.commit();
    }

    /**
     * Returns the first record whose saved path equals filePath. Returns null when nothing matches
     * or when the key holds no list.
     */
    public NewDownloadModel findByPath(String filePath,String preferenceKey) {
        ArrayList<NewDownloadModel> downloads = getDownloads(preferenceKey);

        for (NewDownloadModel item : downloads) {
            if (filePath.equals(item.getSavedPath())) {
                return item;
            }
        }

        return null;
    }


    public NewDownloadModel findExisting(String downloadLink,String preferenceKey) {
        NewDownloadModel model = null;
        for ( NewDownloadModel downloadModel : getDownloads(preferenceKey)) {
            // The file check runs first, so a record whose file no longer exists on disk is
            // skipped even when its link matches.
            if (new File(downloadModel.getSavedPath()).exists() && downloadLink.equals(downloadModel.getDownloadLink())) {
                model = downloadModel;
                break;

            }
        }
        return model;
    }


    public ArrayList<NewDownloadModel> getDownloads(String preferenceKey) {
        listType = new TypeToken<ArrayList<NewDownloadModel>>(){}.getType();

        String json = prefs2.getString(preferenceKey, null);
        ArrayList<NewDownloadModel> downloads = (ArrayList<NewDownloadModel>) new Gson().fromJson(json, listType);


        // Gson returns null for a null JSON string, such as a missing key. Callers therefore
        // always get a mutable list, which is empty when nothing is stored.
        if (downloads == null) {
            return new ArrayList<>();
        }
        return downloads;
    }

    /**
     * Only stages the write on the shared editor; each public caller commits afterwards.
     */
    private void saveDownloads(ArrayList<NewDownloadModel> downloads,String preferenceKey) {


        editor.putString(preferenceKey, new Gson().toJson(downloads));
    }

    /**
     * Sets encryption to "1" on every record with the given link, keeping all records in their
     * original order.
     */
    public void markEncrypted(String downloadLink,String preferenceKey) {
      ArrayList<NewDownloadModel>  downloads =  getDownloads(preferenceKey);
        ArrayList updatedDownloads = new ArrayList();

        for (NewDownloadModel downloadModel : downloads) {
            if (downloadLink.equals(downloadModel.getDownloadLink())) {
                downloadModel.setEncryption("1");
                Timber.d(downloadModel.toString());

            }
            updatedDownloads.add(downloadModel);
        }
        saveDownloads(updatedDownloads,preferenceKey);
        editor.commit();
    }

    /**
     * Works like markEncrypted, but matches on saved path and takes the status value from the
     * caller.
     */
    public void updateEncryption(String savedPath, String preferenceKey, String encryptionStatus) {

        ArrayList<NewDownloadModel> downloads = getDownloads(preferenceKey);
        ArrayList updatedDownloads = new ArrayList();
        for (NewDownloadModel item : downloads) {
            if (savedPath.equals(item.getSavedPath())) {
                Timber.d("matched");
                item.setEncryption(encryptionStatus);
                Timber.d(item.toString());
            }
            updatedDownloads.add(item);
        }
        saveDownloads(updatedDownloads,preferenceKey);
        editor.commit();


    }

    public void saveLatestPdf(NewDownloadModel pdf) {
        editor.putString("LATEST_PDF_DOWNLOAD_MODEL", new Gson().toJson(pdf));
        editor.commit();


    }
    public NewDownloadModel latestDownload() {
        // Returns null when no latest PDF has been saved, because Gson yields null for a null JSON
        // string.
        return new Gson().fromJson(prefs2.getString("LATEST_PDF_DOWNLOAD_MODEL", null), NewDownloadModel.class);
    }

    public void saveLatestVideo(NewDownloadModel video) {
        editor.putString("LATEST_VIDEO_DOWNLOAD_MODEL",new Gson().toJson(video));
        editor.commit();
    }




}
