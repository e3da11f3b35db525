/*
 * Handles clicks on the web view player screen by kind. Kind 0 toggles landscape; kind 1 logs the
 * record and title, then fetches the quiz title; kinds 2 and 3 download a PDF or notes once
 * storage read permission is held. Any other kind forwards the click to the binding's
 * courseInstallment view. The download branches store downloadType ("1" or "2") on the screen
 * first, so it is already set whether the download starts now or a permission request goes out.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.binding.CourseItemBinding;
import kotlin.collections.CollectionsKt;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.reed.learning.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import timber.log.Timber;
import androidx.core.app.ActivityCompat;
import kotlin.text.StringsKt;
import app.viewmodel.QuizTitleViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WebViewPlayerClickListener implements View.OnClickListener {
    public final WebViewPlayerActivity activity;
    public final int kind;

    public WebViewPlayerClickListener(WebViewPlayerActivity webViewPlayerActivity, int i) {
        this.kind = i;
        this.activity = webViewPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Holds -1 for the orientation choice in case 0.
        int i = -1;
        switch (this.kind) {
            case 0:
                WebViewPlayerActivity activity0 = this.activity;
                int i2 = WebViewPlayerActivity.$stable;
                Intrinsics.checkNotNullParameter(activity0, "this$0");
                // switches between landscape (0) and unspecified (-1) orientation
                activity0.setRequestedOrientation(activity0.isLandscape ? i : 0);
                // The flag flips after the request: the first click (flag false) asks for
                // landscape, and the next click releases it.
                activity0.isLandscape = !activity0.isLandscape;
                return;
            case 1:
                WebViewPlayerActivity activity1 = this.activity;
                int i3 = WebViewPlayerActivity.$stable;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // The message starts and ends with indented blank lines, which the trimming below
                // removes.
                StringBuilder sb = new StringBuilder();
                sb.append("\n                    onCreate: \n                    ");
                AllRecordModel allRecordModel = activity1.allRecordModel;
                // A null allRecordModel throws UninitializedPropertyAccessException before
                // anything is logged or fetched.
                if (allRecordModel != null) {
                    sb.append(allRecordModel);
                    sb.append(".quizTitleId\n                    ");
                    sb.append(activity1.titleHolder.getTitle());
                    sb.append("\n                    ");
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullParameter(sb2, "<this>");
                    // removes the common indentation of the lines before logging
                    List<String> lines = StringsKt.lines(sb2);
                    // Only non-blank lines count toward the common indent.
                    ArrayList arrayList = new ArrayList();
                    Iterator<String> it = lines.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        if (!StringsKt.isBlank(next)) {
                            arrayList.add(next);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        // Finds the first non-whitespace character; -1 means there is none, and
                        // the line's full length is used instead.
                        int length = str.length();
                        int i4 = 0;
                        while (true) {
                            if (i4 >= length) {
                                i4 = -1;
                                break;
                            } else if (!CharsKt.isWhitespace(str.charAt(i4))) {
                                break;
                            } else {
                                i4++;
                            }
                        }
                        if (i4 == -1) {
                            i4 = str.length();
                        }
                        arrayList2.add(Integer.valueOf(i4));
                    }
                    Iterator it3 = arrayList2.iterator();
                    Comparable minIndent;
                    // minIndent is the smallest leading-whitespace count, or null when no line was
                    // kept, in which case 0 is used. With the fixed 20-space prefix on each line
                    // it is 20, unless the record's text or the title adds a line with less
                    // indent.
                    if (!it3.hasNext()) {
                        minIndent = null;
                    } else {
                        minIndent = (Comparable) it3.next();
                        while (it3.hasNext()) {
                            Comparable next2 = (Comparable) it3.next();
                            if (minIndent.compareTo(next2) > 0) {
                                minIndent = next2;
                            }
                        }
                    }
                    Integer num = (Integer) minIndent;
                    int intValue = num != null ? num.intValue() : 0;
                    int length2 = sb2.length();
                    // A size hint equal to the original length; the trimmed text is never longer.
                    int capacity = lines.size() * 0 + length2;
                    // Identity mapping, so each trimmed line is kept as it is.
                    Function1<String, String> indentFunction = line -> line;
                    int lastIndex = CollectionsKt.getLastIndex(lines);
                    ArrayList arrayList3 = new ArrayList();
                    Iterator<String> it4 = lines.iterator();
                    int i5 = 0;
                    while (it4.hasNext()) {
                        String str2 = it4.next();
                        int i6 = i5 + 1;
                        // Guards the line counter against overflowing past Integer.MAX_VALUE.
                        if (i5 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The first and last lines are dropped when blank, and every other line
                        // keeps its place with up to intValue leading characters removed. For
                        // example, the leading empty line and the trailing run of 20 spaces are
                        // dropped, and "                    onCreate: " becomes "onCreate: ".
                        if (i5 != 0 && i5 != lastIndex || !StringsKt.isBlank(str2)) {
                            Intrinsics.checkNotNullParameter(str2, "<this>");
                            if (!(intValue >= 0)) {
                                throw new IllegalArgumentException(("Requested character count " + intValue + " is less than zero.").toString());
                            }
                            // Cuts min(intValue, length) characters, so a shorter line becomes
                            // empty instead of throwing.
                            int startIndex = str2.length();
                            if (intValue <= startIndex) {
                                startIndex = intValue;
                            }
                            String substring = str2.substring(startIndex);
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                            String indented = indentFunction.invoke(substring);
                            if (indented != null) {
                                str2 = indented;
                            }
                        } else {
                            str2 = null;
                        }
                        if (str2 != null) {
                            arrayList3.add(str2);
                        }
                        i5 = i6;
                    }
                    StringBuilder sb3 = new StringBuilder(capacity);
                    // Joins with "\n", with no prefix, no postfix and no limit (-1).
                    CollectionsKt.joinTo(arrayList3, sb3, "\n", "", "", -1, "...", null);
                    String sb4 = sb3.toString();
                    Intrinsics.checkNotNullExpressionValue(sb4, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
                    // Logged at debug level through Timber.
                    Timber.d(sb4);
                    // The view model and the record must both be set; if either is null,
                    // UninitializedPropertyAccessException is thrown and no fetch happens.
                    QuizTitleViewModel quizTitleViewModel = activity1.videoQuizViewModel;
                    if (quizTitleViewModel != null) {
                        AllRecordModel allRecordModel2 = activity1.allRecordModel;
                        if (allRecordModel2 != null) {
                            quizTitleViewModel.fetchQuizTitle(activity1, allRecordModel2.getQuizTitleId());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
            case 2:
                WebViewPlayerActivity activity2 = this.activity;
                int i7 = WebViewPlayerActivity.$stable;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // "1" marks the PDF download, in contrast to the "2" set by case 3.
                activity2.downloadType = "1";
                // 0 is PackageManager.PERMISSION_GRANTED; any other result means the permission
                // must be requested.
                if (ContextCompat.checkSelfPermission(activity2, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    // If the user has already refused, a toast is shown and the permission is
                    // requested again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity2, "android.permission.READ_EXTERNAL_STORAGE")) {
                        // 0 is Toast.LENGTH_SHORT. Both paths request the permission with the same
                        // request code, 10001.
                        Toast.makeText(activity2, activity2.getResources().getString(R.string.storage_permission), 0).show();
                        ActivityCompat.requestPermissions(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                        return;
                    } else {
                        ActivityCompat.requestPermissions(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                        return;
                    }
                } else {
                    // With the permission already held, the PDF download starts at once.
                    activity2.downloadPdf();
                    return;
                }
            case 3:
                WebViewPlayerActivity activity3 = this.activity;
                int i8 = WebViewPlayerActivity.$stable;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Same flow as case 2, but for notes: downloadType is "2" and downloadNotes runs
                // once the permission is held.
                activity3.downloadType = "2";
                if (ContextCompat.checkSelfPermission(activity3, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity3, "android.permission.READ_EXTERNAL_STORAGE")) {
                        Toast.makeText(activity3, activity3.getResources().getString(R.string.storage_permission), 0).show();
                        ActivityCompat.requestPermissions(activity3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                        return;
                    } else {
                        ActivityCompat.requestPermissions(activity3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                        return;
                    }
                } else {
                    activity3.downloadNotes();
                    return;
                }
            default:
                WebViewPlayerActivity activity4 = this.activity;
                int i9 = WebViewPlayerActivity.$stable;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // A null binding throws UninitializedPropertyAccessException instead of forwarding
                // the click.
                CourseItemBinding courseItemBinding = activity4.binding;
                if (courseItemBinding != null) {
                    // performClick runs whatever click listener the courseInstallment view has, as
                    // if it had been tapped.
                    courseItemBinding.courseInstallment.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
