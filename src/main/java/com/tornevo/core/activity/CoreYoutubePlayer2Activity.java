package com.tornevo.core.activity;

import app.listeners.CheckoutActivity;

public class CoreYoutubePlayer2Activity extends CheckoutActivity {
}
