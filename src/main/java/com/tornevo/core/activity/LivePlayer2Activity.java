package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class LivePlayer2Activity extends CheckoutActivity {
}
