/*
 * Screen contract for YouTube classes. Study classes, free classes and an exam list each arrive
 * through separate callbacks, the loading indicator can be hidden, and the wildcard types accept
 * lists of subtypes.
 */
package app.contract;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.List;

public interface YoutubeClassView extends BaseView {
    void showStudyClasses(List<? extends YoutubeClassStudyModel> studyClasses);

    void showFreeClasses(List<? extends FreeClassModel> freeClasses);

    void showExamList(List<? extends YoutubeClassExamListModel> examList);

    /**
     * This is the only loading hook declared here; showing progress goes through
     * BaseView.showProgress.
     */
    void hideYoutubeClassLoading();
}
