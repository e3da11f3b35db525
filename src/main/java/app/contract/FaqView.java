/*
 * Screen contract that receives the list of FAQ entries to display.
 */
package app.contract;

import com.tornevo.core.model.FAQDataModel;

import java.util.List;

public interface FaqView extends BaseView {
    void showFaqs(List<FAQDataModel> faqList);
}
