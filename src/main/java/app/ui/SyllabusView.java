package app.ui;

/**
 * A screen showing a syllabus that can load it again, for example on pull-to-refresh.
 */
public interface SyllabusView {
    /**
     * No arguments: the implementing screen knows which syllabus it shows.
     */
    void refresh();
}
