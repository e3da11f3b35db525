package com.tornevo.core.activity;

/** The SliderCourseActivity whose installment and purchase buttons SliderCourseClickListener runs. */
public class SliderCourseHolder {

    public final SliderCourseActivity activity;

    public SliderCourseHolder(SliderCourseActivity activity) {
        // Kept final so the click listener always calls back into the activity it was built with.
        this.activity = activity;
    }
}
