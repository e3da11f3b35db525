package com.tornevo.core.adapter;

public class ByteVerticalViewPager {
}
