package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class SliderCourseActivity extends CheckoutActivity {
}
