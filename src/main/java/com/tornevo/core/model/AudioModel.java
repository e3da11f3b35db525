/*
 * Holds one audio entry and exposes its link only through getDecryptedDownloadLink, which decrypts
 * the stored text unless it is null or already plain.
 */
package com.tornevo.core.model;

import app.util.AesStringDecryptor;

// An audio lecture with its (possibly encrypted) download link.
public class AudioModel {
    private String id;
    private String title;
    private String dateAndTime;
    private String downloadLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getDecryptedDownloadLink() {
        // A value starting with "https" also matches the "http" prefix, so it is returned as is.
        if (downloadLink == null || downloadLink.startsWith("http")) {
            return downloadLink;
        }
        return AesStringDecryptor.decrypt(downloadLink);
    }
}
