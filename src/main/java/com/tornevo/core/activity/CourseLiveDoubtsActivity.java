package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class CourseLiveDoubtsActivity extends CheckoutActivity {
}
