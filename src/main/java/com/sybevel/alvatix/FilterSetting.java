/*
 * Holds filter choices, such as a size range, a time period and photo/video inclusion, as a
 * Serializable value. isFiltered tests one path against a comma-separated list in filterString.
 */
package com.sybevel.alvatix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.media.DateFormats;

public final class FilterSetting implements Serializable {
    public boolean allFileSizes = true;
    public long minSize;
    public long maxSize = 1024L;
    public String filterString = "";
    public Set<String> filterSet;
    public boolean allPeriods = true;
    public boolean includePhotos = true;
    public boolean includeVideos = true;
    public long startTime = DateFormats.currentTimeMillis();
    public long endTime = DateFormats.currentTimeMillis();

    /**
     * Returns false for an empty filterString. Otherwise it returns true only when filepath
     * exactly matches one listed entry.
     */
    public boolean isFiltered(final String filepath) {
        if (filterString.length() == 0) {
            return false;
        }

        // filterString holds comma-separated paths; it is split once and cached
        if (filterSet == null) {
            // Empty pieces are removed: "a,,b," gives {a, b}. After filterString changes,
            // filterSet must be set to null, or the old set stays in use.
            HashSet<String> set = new HashSet<>((Collection) StringsKt.split(filterString, new String[]{","}, false, 0));
            filterSet = set;
            set.remove("");
        }

        Set<String> set = filterSet;
        Intrinsics.checkNotNull(set);
        return set.contains(filepath);
    }
}
