package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class InstantDoubtsAnswerActivity extends CheckoutActivity {
}
