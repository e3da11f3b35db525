/*
 * Names the download quality levels. HIGH_QUALITY is the only one.
 */
package com.tornevo.core.model;

public enum VideoDownloadQuality {
    HIGH_QUALITY
}
