package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class SettingActivity extends CheckoutActivity {
}
