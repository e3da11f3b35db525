/*
 * Maps the type code of a home-grid item to a screen and starts it from the HomeFragment it holds.
 * onItemClick switches on its last argument. Most codes start one activity by class with no
 * extras. Some codes share a target, and several reuse one activity with different boolean or int
 * extras. The position argument matters only for code 29, and codes with no case, such as 0 or 38,
 * start nothing. One instance serves both the home listener contract and the grid click contract.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.adapter.HomeGridAdapter;
import app.util.AppUtils;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SpecialClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.reed.learning.R;

public final class DashboardItemClickHandler implements HomeFragment.HomeListener, HomeGridAdapter.OnGridItemClickListener {
    /**
     * Supplies the context, startActivity and appResources for every branch of onItemClick.
     */
    public final HomeFragment fragment;

    @Override
    public void onItemClick(View view,
                            String str,
                            int position,
                            int i) {
        HomeFragment androidxFragment = fragment;

        switch (i) {
            // Codes 1, 36 and 41 open the same course screen and differ only in two flags. Code 1
            // sets neither flag, 36 sets liveBatch and 41 sets liveBatch2. Both flags are always
            // written, so the receiver never sees one missing.
            case 1:
                Intent intent = new Intent(androidxFragment.getContext(), ExampurStyleCourseActivity.class);
                intent.putExtra("liveBatch", false);
                intent.putExtra("liveBatch2", false);
                androidxFragment.startActivity(intent);
                break;
            // Every case below that builds an Intent from a context and a class, with no putExtra,
            // starts that screen with no extras.
            case 2:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), FreeClassActivity.class));
                break;
            case 3:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), NavigationLiveClassActivity.class));
                break;
            // Codes 4 and 27 both open TestSeriesActivity; only code 27 adds the CTET flag.
            case 4:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), TestSeriesActivity.class));
                break;
            // Codes 5 and 12 fall through to one plain launch of StudyMaterialActivity. Codes 17,
            // 19 and 37 open the same activity with book-related flags instead.
            case 5:
            case 12:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), StudyMaterialActivity.class));
                break;
            case 6:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), CurrentAffairsActivity.class));
                break;
            case 7:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), DailyQuizActivity.class));
                break;
            case 8:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), QuizTestSeriesActivity.class));
                break;
            // Codes 9 and 31 fall through to the same plain launch.
            case 9:
            case 31:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), TimeTableVideoActivity.class));
                break;
            case 10:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), BlogActivity.class));
                break;
            case 11:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), PreviousYearsPaperActivity.class));
                break;
            case 13:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), JobAlertActivity.class));
                break;
            case 14:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), DoubtActivity.class));
                break;
            case 15:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), NoteActivity.class));
                break;
            case 16:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), CategorizedCourseActivity.class));
                break;
            // Code 17 sets only isEBook. The isBook, categorizedBook and onlyBook flags used by
            // codes 19 and 37 are left unset.
            case 17:
                Intent intent2 = new Intent(androidxFragment.getContext(), StudyMaterialActivity.class);
                intent2.putExtra("isEBook", true);
                androidxFragment.startActivity(intent2);
                break;
            case 18:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), QRScannerActivity.class));
                break;
            // Code 19 asks for uncategorized books only (onlyBook true, categorizedBook false),
            // the opposite pair to code 37.
            case 19:
                Intent intent3 = new Intent(androidxFragment.getContext(), StudyMaterialActivity.class);
                intent3.putExtra("isBook", true);
                intent3.putExtra("categorizedBook", false);
                intent3.putExtra("onlyBook", true);
                androidxFragment.startActivity(intent3);
                break;
            case 20:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), YoutubeClassActivity2.class));
                break;
            case 21:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), SyllabusActivity.class));
                break;
            case 22:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), MockTestPDFActivity.class));
                break;
            // Launches an external app only if its package is installed. The installed check and
            // setPackage read the same string resource, so they always name the same package.
            // setPackage restricts the VIEW intent to that package. When the package is absent, a
            // short toast reports it and nothing starts.
            case 23:
                if (AppUtils.isPackageInstalled(androidxFragment.appResources.getString(R.string.telegram_package), androidxFragment.getActivity().getPackageManager())) {
                    Intent intent4 = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                    intent4.setPackage(androidxFragment.appResources.getString(R.string.telegram_package));
                    androidxFragment.startActivity(intent4);
                } else
                    Toast.makeText(androidxFragment.getContext(), androidxFragment.appResources.getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
                break;
            case 24:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), HomeStoreActivity.class));
                break;
            case 25:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), GoogleDriveCourseActivity.class));
                break;
            case 26:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), TeachersActivity.class));
                break;
            case 27:
                Intent intent5 = new Intent(androidxFragment.getContext(), TestSeriesActivity.class);
                intent5.putExtra("CTET", true);
                androidxFragment.startActivity(intent5);
                break;
            case 28:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), TableActivity.class));
                break;
            case 29:
                // Positions 0 to 4 map to class 6 to 10 (position + 6, so position 2 gives class
                // 8); any other position leaves intent6 null and nothing starts.
                Intent intent6 = null;
                // The if-else nest works like a switch on position. For example, position 3 fails
                // the first three tests and takes the else of the fourth, so CourseActivity gets
                // class 9.
                if (position != 0)
                    if (position != 1)
                        if (position != 2)
                            if (position != 3) {
                                if (position == 4) {
                                    intent6 = new Intent(androidxFragment.getContext(), CourseActivity.class);
                                    intent6.putExtra("class", 10);
                                }
                            } else {
                                intent6 = new Intent(androidxFragment.getContext(), CourseActivity.class);
                                intent6.putExtra("class", 9);
                            }
                        else {
                            intent6 = new Intent(androidxFragment.getContext(), CourseActivity.class);
                            intent6.putExtra("class", 8);
                        }
                    else {
                        intent6 = new Intent(androidxFragment.getContext(), CourseActivity.class);
                        intent6.putExtra("class", 7);
                    }
                else {
                    intent6 = new Intent(androidxFragment.getContext(), CourseActivity.class);
                    intent6.putExtra("class", 6);
                }
                if (intent6 != null)
                    androidxFragment.startActivity(intent6);
                break;
            case 30:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), ZoomRecordActivity.class));
                break;
            // Uses CourseActivity like code 29 but sets is_paid_free_course instead of a class
            // number, and it does not depend on position.
            case 32:
                Intent intent7 = new Intent(androidxFragment.getContext(), CourseActivity.class);
                intent7.putExtra("is_paid_free_course", true);
                androidxFragment.startActivity(intent7);
                break;
            case 33:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), AudioActivity.class));
                break;
            // Codes 34 and 46 build implicit VIEW intents with no component, so the system picks
            // the handler from the URI. startActivity throws ActivityNotFoundException when no app
            // can handle it.
            case 34:
                androidxFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
                break;
            case 35:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), PDFNotesDynamicActivity.class));
                break;
            case 36:
                Intent intent8 = new Intent(androidxFragment.getContext(), ExampurStyleCourseActivity.class);
                intent8.putExtra("liveBatch", true);
                intent8.putExtra("liveBatch2", false);
                androidxFragment.startActivity(intent8);
                break;
            case 37:
                Intent intent9 = new Intent(androidxFragment.getContext(), StudyMaterialActivity.class);
                intent9.putExtra("isBook", true);
                intent9.putExtra("categorizedBook", true);
                intent9.putExtra("onlyBook", false);
                androidxFragment.startActivity(intent9);
                break;
            // There is no case 38, so that code leaves the switch without a launch.
            case 39:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), ExternalBookActivity.class));
                break;
            case 40:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), QuickLinksActivity.class));
                break;
            case 41:
                Intent intent10 = new Intent(androidxFragment.getContext(), ExampurStyleCourseActivity.class);
                intent10.putExtra("liveBatch", false);
                intent10.putExtra("liveBatch2", true);
                androidxFragment.startActivity(intent10);
                break;
            case 42:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), CurrentAffairsByteActivity.class));
                break;
            case 43:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), FeedActivity.class));
                break;
            case 44:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), OfflineCenterActivity.class));
                break;
            case 45:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), CounsellingActivity.class));
                break;
            // Unlike code 34, this VIEW intent also carries a url extra alongside its data URI.
            case 46:
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                pdfIntent.putExtra("url", "");
                androidxFragment.startActivity(pdfIntent);
                break;
            case 47:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), UploadImageActivity.class));
                break;
            case 48:
                androidxFragment.startActivity(new Intent(androidxFragment.getContext(), SpecialClassActivity.class));
                break;
        }
    }

    /**
     * Stores the fragment that every branch of onItemClick starts its activities from.
     */
    public DashboardItemClickHandler(HomeFragment fragment,
                                     int index) {
        this.fragment = fragment;
    }
}
