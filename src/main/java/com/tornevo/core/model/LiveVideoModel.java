/*
 * Holds one class's metadata as twenty-nine fields exposed through getters only; nothing here
 * assigns them, so every value stays null, or 0 for ytFlag, until filled from outside.
 * Implementing Serializable lets a whole object travel through Java serialization, for example as
 * an Android Intent extra. That works only if every element of its two lists is serializable too,
 * which LiveStreamModel is.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

// A live or scheduled class: its links, streams, PDFs, chat and quiz settings.
public class LiveVideoModel implements Serializable {
    private String id;
    private String title;
    private String thumbnail;
    private String fileLink;
    private String url;
    private String videoId;
    private String courseId;
    private String dateAndTime;
    private String liveStatus;
    private String appStatus;
    private String liveType;
    /**
     * ytFlag is the only int flag; every other flag here is a String, so callers compare text for
     * those and numbers for this one.
     */
    private int ytFlag;
    private String freeFlag;
    private String noQualityFlag;
    private String chatStatus;
    private String liveQuizId;
    private String quizTitleId;
    private String isPremiere;
    private String liveRewindEnable;
    private String recordingSchedule;
    private String saveFlag;
    private String pdfLink;
    /**
     * The numbered second PDF and download links sit beside the first ones as separate fields
     * rather than in a list, so each extra link needs its own field.
     */
    private String pdfLink2;
    private String downloadLink;
    private String downloadLink2;
    /**
     * Both lists may be null when nothing filled them, so check each one before iterating;
     * liveStreamLinks holds one LiveStreamModel per stream quality.
     */
    private List<QualityModel> downloadLinks;
    private List<LiveStreamModel> liveStreamLinks;
    private String meetingId;
    private String specialCourse;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public String getLiveType() {
        return liveType;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getNoQualityFlag() {
        return noQualityFlag;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getLiveQuizId() {
        return liveQuizId;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getLiveRewindEnable() {
        return liveRewindEnable;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public List<QualityModel> getDownloadLinks() {
        return downloadLinks;
    }

    public List<LiveStreamModel> getLiveStreamLinks() {
        return liveStreamLinks;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getSpecialCourse() {
        return specialCourse;
    }
}
