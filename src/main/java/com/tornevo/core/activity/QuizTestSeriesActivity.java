package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class QuizTestSeriesActivity extends CheckoutActivity {
}
