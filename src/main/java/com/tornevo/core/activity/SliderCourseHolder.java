package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class SliderCourseHolder extends CheckoutActivity {
}
