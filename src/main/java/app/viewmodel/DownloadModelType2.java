package app.viewmodel;

import com.tornevo.core.model.NewDownloadModel;

import app.reflect.TypeReference;

/**
 * Captures the NewDownloadModel type, the same type DownloadModelType captures.
 */
public class DownloadModelType2 extends TypeReference<NewDownloadModel> {
    public DownloadModelType2(DownloadRepository repository) {}
}
