package app.viewmodel;

import com.tornevo.core.model.NewDownloadModel;

import app.reflect.TypeReference;

/**
 * Captures the NewDownloadModel type for JSON conversion. The constructor argument is unused.
 */
public class DownloadModelType extends TypeReference<NewDownloadModel> {
    public DownloadModelType(DownloadRepository repository) {}
}
