package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class LivePlayer1Activity extends CheckoutActivity {
}
