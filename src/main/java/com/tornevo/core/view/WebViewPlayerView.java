package com.tornevo.core.view;

public class WebViewPlayerView {
}
