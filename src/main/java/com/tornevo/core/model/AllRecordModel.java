/*
 * Describes a recorded class or study item: links to its video, downloads and PDFs, plus flags.
 * Four constructors fill different subsets of fields, and most fields are read-only afterwards. A
 * few setters hold state that screens change: courseId, imageUrl, ytFlag, showQualities,
 * currentUrl and secondaryUrl.
 */
package com.tornevo.core.model;

import java.util.List;

// A recorded class or study material of a course, as listed and played.
public class AllRecordModel {
    private String id;
    private String title;
    private String courseId;
    private String chatStatus;
    private String quizTitleId;
    private String fileLink;
    private String downloadLink;
    private String downloadLink2;
    /**
     * A list of per-quality links, separate from the single downloadLink and downloadLink2
     * strings. No constructor sets it, so it stays null unless filled from outside.
     */
    private List<QualityModel> download_links;
    private String thumbnail;
    private String imageUrl;
    /**
     * Primitive, so it reads 0 until set, never null.
     */
    private int ytFlag;
    private String mediaId;
    private String embedUrl;
    private String pdfLink;
    private String pdfLink2;
    private String saveFlag;
    private String freeFlag;
    private String liveStatus;
    private String materialType;
    private String dateAndTime;
    /**
     * False until setShowQualities is called.
     */
    private boolean showQualities;
    private String currentUrl;
    private String secondaryUrl;

    public AllRecordModel() {
    }

    /**
     * Leaves every other field null and ytFlag at 0.
     */
    public AllRecordModel(String id, String title, String downloadLink) {
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
    }

    /**
     * Sets neither PDF links, save flag nor material type; those stay null.
     */
    public AllRecordModel(String chatStatus, String quizTitleId, String fileLink, String id, String title, String downloadLink, String downloadLink2, String thumbnail) {
        this.chatStatus = chatStatus;
        this.quizTitleId = quizTitleId;
        this.fileLink = fileLink;
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
        this.downloadLink2 = downloadLink2;
        this.thumbnail = thumbnail;
    }

    /**
     * Copies title, chat status, file link, both PDF links, save flag and material type from the
     * class model, but not its id, so getId returns null for objects built this way. The download
     * links and thumbnail come from the caller.
     */
    public AllRecordModel(AllRecordYoutubeClassModel model, String downloadLink, String downloadLink2, String thumbnail) {
        this.title = model.getTitle();
        this.chatStatus = model.getChatStatus();
        this.fileLink = model.getFile_link();
        this.pdfLink = model.getPdf_link();
        this.pdfLink2 = model.getPdfLink2();
        this.saveFlag = model.getSave_flag();
        this.materialType = model.getMaterial_type();
        this.downloadLink = downloadLink;
        this.downloadLink2 = downloadLink2;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public List<QualityModel> getDownload_links() {
        return download_links;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public boolean isShowQualities() {
        return showQualities;
    }

    public void setShowQualities(boolean showQualities) {
        this.showQualities = showQualities;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }
}
