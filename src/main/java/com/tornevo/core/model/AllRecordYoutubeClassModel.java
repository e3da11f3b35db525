/*
 * Read-only record of ten strings describing one recorded class item. Each getter returns its
 * field unchanged. With no setters or constructor, every field stays null unless filled
 * reflectively.
 */
package com.tornevo.core.model;

// A recorded YouTube class or PDF of a free course.
public class AllRecordYoutubeClassModel {
    private String title;
    private String concept;
    private String chatStatus;
    private String file_link;
    private String download_link;
    private String thumbnail;
    private String material_type;
    /**
     * pdf_link and pdfLink2 are separate fields with different naming styles, and each is read
     * only through its own getter.
     */
    private String pdf_link;
    private String pdfLink2;
    /**
     * save_flag is text rather than a boolean, so callers must compare strings.
     */
    private String save_flag;

    public String getTitle() {
        return title;
    }

    public String getConcept() {
        return concept;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSave_flag() {
        return save_flag;
    }
}
