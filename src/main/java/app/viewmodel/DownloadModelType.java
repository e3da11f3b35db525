/*
 * Gson type token that captures the NewDownloadModel type for deserialization.
 */
package app.viewmodel;

import com.tornevo.core.model.NewDownloadModel;

import com.google.gson.reflect.TypeToken;

public class DownloadModelType extends TypeToken<NewDownloadModel> {
    public DownloadModelType(DownloadRepository repository) {}
}
