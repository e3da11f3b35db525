/*
 * One click listener serves several screens: each constructor stores a kind code and two objects,
 * and onClick casts the objects back by that code to run the matching action. Kind 0 closes a
 * popup and opens a screen chosen by the popup's numeric type flag. Kinds 1 to 3 pass a test title
 * to its fragment only when its show-result flag is "1", and otherwise show an error toast. Kinds
 * 4 to 6 open the PDF viewer for a paper, a result or a response, and kind 7 reaches the default
 * branch. The casts in onClick are correct only because each constructor fixes which object types
 * go with its kind.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.reed.learning.R;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.Objects;

/**
 * Instances are immutable: kind, target and payload are final and set once by the chosen
 * constructor.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick. Values 0 to 6 have their own cases; 7 and any other value go to
     * the default branch.
     */
    public final int kind;
    /**
     * The order of the two objects differs by constructor. The fragment comes first for kinds 0
     * and 4 to 6, and the test title model comes first for kinds 1 to 3.
     */
    public final Object target, payload;

    public SwitchClickListener(QuizOverviewFragment fragment, PopUpModel model) {
        this.kind = 0;
        this.target = fragment;
        this.payload = model;
    }

    public SwitchClickListener(TestTitleModel testTitleModel, QuizTestPdfFragment fragment) {
        this.kind = 1;
        this.target = testTitleModel;
        this.payload = fragment;
    }

    public SwitchClickListener(TestTitleModel testTitleModel, QuizSubjectiveFragment fragment) {
        this.kind = 2;
        this.target = testTitleModel;
        this.payload = fragment;
    }

    public SwitchClickListener(TestTitleModel testTitleModel, QuizTestTitleFragment fragment) {
        this.kind = 3;
        this.target = testTitleModel;
        this.payload = fragment;
    }

    /**
     * Declared between kinds 3 and 4 but given code 7, so it reaches onClick's default branch.
     */
    public SwitchClickListener(MessagesListAdapter adapter, MessagesListAdapter.Wrapper holder) {
        this.kind = 7;
        this.target = adapter;
        this.payload = holder;
    }

    public SwitchClickListener(TestSubjectiveDownloadFragment fragment, TestSubjectiveModel model) {
        this.kind = 4;
        this.target = fragment;
        this.payload = model;
    }

    public SwitchClickListener(TestSubjectiveResultFragment fragment, TestSubjectiveResultModel model) {
        this.kind = 5;
        this.target = fragment;
        this.payload = model;
    }

    public SwitchClickListener(RecordedClassesFragment fragment, TestSubjectiveResultModel model) {
        this.kind = 6;
        this.target = fragment;
        this.payload = model;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QuizOverviewFragment fragment = (QuizOverviewFragment) target;
                PopUpModel model = (PopUpModel) payload;
                // The popup is dismissed before the type flag is read, so it closes even when the
                // flag matches no case.
                fragment.popupDialog.dismiss();
                Intent intent;
                // Integer.parseInt throws NumberFormatException for a null or non-numeric flag,
                // after the popup is already dismissed. For example, a flag of "2" selects the
                // test series slider screen.
                int type = Integer.parseInt(model.getTypeFlag());
                switch (type) {
                    case 1:
                        intent = new Intent(fragment.activity, SliderCourseActivity.class);
                        // The extra carries the original flag string, not the parsed int.
                        intent.putExtra("type", model.getTypeFlag());

                        intent.putExtra("id", model.getId());
                        intent.putExtra("url", model.getUrl());
                        // is_notification is false on every branch that sets it.
                        intent.putExtra("is_notification", false);
                        fragment.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(fragment.activity, SliderTestSeriesActivity.class);
                        intent.putExtra("type", model.getTypeFlag());
                        intent.putExtra("id", model.getId());
                        intent.putExtra("is_notification", false);
                        fragment.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(fragment.activity, YoutubePlayerActivity.class);
                        intent.putExtra("title", model.getTitle());
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("is_notification", false);
                        // Only the video branch sets is_slider.
                        intent.putExtra("is_slider", true);
                        fragment.startActivity(intent);
                        break;
                    case 4:
                        // This screen is started with no extras at all.
                        intent = new Intent(fragment.activity, CourseActivity.class);
                        fragment.startActivity(intent);
                        break;
                    // Any other number closes the popup and starts nothing.
                    default:
                        break;
                }
                break;
            case 1:
                TestTitleModel testTitleModel = (TestTitleModel) target;
                QuizTestPdfFragment fragment2 = (QuizTestPdfFragment) payload;

                // Objects.equals with the literal first is null-safe, so a null flag or any value
                // other than "1" goes to the toast. The mode number 3 is set before the title is
                // passed on.
                if (Objects.equals("1", testTitleModel.getShowResult())) {
                    fragment2.showTestAt(3);
                    fragment2.showTestTitle(testTitleModel);
                } else {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    Toast.makeText(fragment2.context, fragment2.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                testTitleModel = (TestTitleModel) target;
                QuizSubjectiveFragment fragment3 = (QuizSubjectiveFragment) payload;

                // Same rule as kind 1, applied to the subjective quiz fragment.
                if (Objects.equals("1", testTitleModel.getShowResult())) {
                    fragment3.showTestAt(3);
                    fragment3.showTestTitle(testTitleModel);
                } else {
                    Toast.makeText(fragment3.context, fragment3.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                testTitleModel = (TestTitleModel) target;
                QuizTestTitleFragment fragment4 = (QuizTestTitleFragment) payload;

                // Same rule as kind 1, applied to the test title fragment.
                if (Objects.equals("1", testTitleModel.getShowResult())) {
                    fragment4.showTestAt(3);
                    fragment4.showTestTitle(testTitleModel);
                } else {
                    Toast.makeText(fragment4.context, fragment4.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                TestSubjectiveDownloadFragment fragment5 = (TestSubjectiveDownloadFragment) target;
                TestSubjectiveModel model2 =  (TestSubjectiveModel) payload;
                // Only the fragment is null-checked. A null model would instead fail at getPdfUrl.
                Objects.requireNonNull(fragment5);
                Intent intent2 = new Intent(fragment5.activity, PdfViewerActivity.class);
                intent2.putExtra("url", model2.getPdfUrl());
                intent2.putExtra("title", model2.getTitle());
                // All three PDF branches pass save_flag "1".
                intent2.putExtra("save_flag", "1");
                fragment5.activity.startActivity(intent2);
                break;
            case 5:
                TestSubjectiveResultFragment fragment6 = (TestSubjectiveResultFragment) target;
                TestSubjectiveResultModel model3 =  (TestSubjectiveResultModel) payload;
                Objects.requireNonNull(fragment6);
                Intent intent3 = new Intent(fragment6.activity, PdfViewerActivity.class);
                // The URL comes from the result model, but the title comes from the subjective
                // test selected in the fragment's view model.
                intent3.putExtra("url", model3.getResultPdfLink());
                intent3.putExtra("title", fragment6.viewModel.getTestSubjectiveModel().getTitle());
                intent3.putExtra("save_flag", "1");
                fragment6.activity.startActivity(intent3);
                break;
            case 6:
                RecordedClassesFragment fragment7 = (RecordedClassesFragment) target;
                TestSubjectiveResultModel model4 = (TestSubjectiveResultModel) payload;
                Objects.requireNonNull(fragment7);
                Intent intent4 = new Intent(fragment7.activity, PdfViewerActivity.class);
                // Uses the same model type as kind 5 but takes its response link instead of its
                // result link.
                intent4.putExtra("url", model4.getResponsePdfLink());
                intent4.putExtra("title", fragment7.viewModel.getTestSubjectiveModel().getTitle());
                intent4.putExtra("save_flag", "1");
                fragment7.activity.startActivity(intent4);
                break;
            // Also catches any kind without a case of its own; the cast throws ClassCastException
            // if target is not a MessagesListAdapter.
            default:
                MessagesListAdapter adapter = (MessagesListAdapter) target;
                MessagesListAdapter.Wrapper holder = (MessagesListAdapter.Wrapper) payload;
                Objects.requireNonNull(adapter);
                IMessage item = (IMessage) holder.item;
                break;
        }
    }
}
