/*
 * Holds the subjective result screen's views as final fields, set once by the constructor from
 * views found elsewhere. Five fixed section slots each have a layout row, a marks text and a name
 * text with the same number, so section n uses sectionLayoutn, sectionMarksn and sectionNamen.
 * getRootLayout and getRoot return the same root.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

// The subjective test result screen (fragment_test_subjective_result): marks, dates, five section rows and the result PDF row.
public final class FragmentTestSubjectiveResultBinding {
    public final LinearLayout root;
    public final TextView attemptedOn;
    public final TextView marksObtained;
    public final TextView resultDate;
    /**
     * Section slots are numbered 1 to 5; this binding has no slot for a sixth section.
     */
    public final LinearLayout sectionLayout1;
    public final LinearLayout sectionLayout2;
    public final LinearLayout sectionLayout3;
    public final LinearLayout sectionLayout4;
    public final LinearLayout sectionLayout5;
    public final TextView sectionMarks1;
    public final TextView sectionMarks2;
    public final TextView sectionMarks3;
    public final TextView sectionMarks4;
    public final TextView sectionMarks5;
    public final TextView sectionName1;
    public final TextView sectionName2;
    public final TextView sectionName3;
    public final TextView sectionName4;
    public final TextView sectionName5;
    public final TextView viewResult;

    /**
     * Argument order matters: all five layouts come first, then all five marks, then all five
     * names, rather than grouped per section. Swapping two arguments of the same type still
     * compiles but binds the wrong view.
     */
    public FragmentTestSubjectiveResultBinding(LinearLayout root, TextView attemptedOn, TextView marksObtained, TextView resultDate,
                                               LinearLayout sectionLayout1, LinearLayout sectionLayout2, LinearLayout sectionLayout3,
                                               LinearLayout sectionLayout4, LinearLayout sectionLayout5,
                                               TextView sectionMarks1, TextView sectionMarks2, TextView sectionMarks3,
                                               TextView sectionMarks4, TextView sectionMarks5,
                                               TextView sectionName1, TextView sectionName2, TextView sectionName3,
                                               TextView sectionName4, TextView sectionName5, TextView viewResult) {
        this.root = root;
        this.attemptedOn = attemptedOn;
        this.marksObtained = marksObtained;
        this.resultDate = resultDate;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.sectionLayout5 = sectionLayout5;
        this.sectionMarks1 = sectionMarks1;
        this.sectionMarks2 = sectionMarks2;
        this.sectionMarks3 = sectionMarks3;
        this.sectionMarks4 = sectionMarks4;
        this.sectionMarks5 = sectionMarks5;
        this.sectionName1 = sectionName1;
        this.sectionName2 = sectionName2;
        this.sectionName3 = sectionName3;
        this.sectionName4 = sectionName4;
        this.sectionName5 = sectionName5;
        this.viewResult = viewResult;
    }

    /**
     * Returns the same object as getRoot, for callers that use this name.
     */
    public LinearLayout getRootLayout() {
        return root;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
