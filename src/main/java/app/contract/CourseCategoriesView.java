package app.contract;

/**
 * A screen that shows the categorized course list; the categories arrive through the stored
 * "ALL_CATEGORIZED_COURSE_LIST" that the categories callback writes before rebuilding the list.
 */
public interface CourseCategoriesView extends BaseView {
}
