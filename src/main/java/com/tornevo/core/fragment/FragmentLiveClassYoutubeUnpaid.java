package com.tornevo.core.fragment;

public class FragmentLiveClassYoutubeUnpaid {
}
