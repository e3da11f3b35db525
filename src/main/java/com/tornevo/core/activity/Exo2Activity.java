package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class Exo2Activity extends CheckoutActivity {
}
