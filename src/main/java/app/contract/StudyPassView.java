/*
 * Screen contract that receives the content data of one study pass.
 */
package app.contract;

import com.tornevo.core.model.StudyPassContentData;

public interface StudyPassView extends BaseView {
    void showStudyPassContent(StudyPassContentData contentData);
}
