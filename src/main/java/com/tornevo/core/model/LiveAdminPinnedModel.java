package com.tornevo.core.model;

// A message an admin pinned to a live class chat.
public class LiveAdminPinnedModel {
}
