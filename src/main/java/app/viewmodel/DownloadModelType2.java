/*
 * Gson type token that captures the NewDownloadModel type for deserialization.
 */
package app.viewmodel;

import com.tornevo.core.model.NewDownloadModel;

import com.google.gson.reflect.TypeToken;

public class DownloadModelType2 extends TypeToken<NewDownloadModel> {
    public DownloadModelType2(DownloadRepository repository) {}
}
