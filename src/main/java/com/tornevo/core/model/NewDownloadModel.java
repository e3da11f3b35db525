/*
 * Records one download as ten strings; the nine-argument constructor sets every field except key,
 * and the empty constructor leaves everything null. Encryption is the only field a setter can
 * change afterwards, so a record's encryption state can be updated in place while the rest stays
 * fixed.
 */
package com.tornevo.core.model;

// A downloaded video or PDF: its source link, saved path, encryption and expiry.
public class NewDownloadModel {
    private String id;
    private String name;
    private String imageLink;
    private String downloadLink;
    private String savedPath;
    /**
     * type has no getter, so it is stored but never read through this class.
     */
    private String type;
    private String encryption;
    private String saveFlag;
    private String expiration;
    /**
     * Neither constructor nor any setter assigns key, so it stays null unless it is filled from
     * outside.
     */
    private String key;

    public NewDownloadModel() {
    }

    public NewDownloadModel(String id, String name, String imageLink, String downloadLink, String savedPath, String type, String encryption, String saveFlag, String expiration) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
        this.downloadLink = downloadLink;
        this.savedPath = savedPath;
        this.type = type;
        this.encryption = encryption;
        this.saveFlag = saveFlag;
        this.expiration = expiration;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getKey() {
        return key;
    }
}
