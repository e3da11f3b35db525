package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class EmiActivity extends CheckoutActivity {
}
