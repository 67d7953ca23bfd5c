/*
 * Holds the home screen's navigation arguments: an album path, a force-refresh flag and an
 * optional filter setting. fromBundle reads each key from a Bundle and fills defaults for absent
 * keys ("" path, false, null filter) before building the object. equals, hashCode and toString
 * compare, hash and print all three fields, so instances behave as values.
 */
package home;

import android.os.Bundle;
import android.os.Parcelable;

import com.sybevel.alvatix.FilterSetting;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class HomeFragmentArgs implements NavArgs {
    public final String albumPath;

    public final boolean forceRefresh;

    public final FilterSetting filterSetting;

    public HomeFragmentArgs(String albumPath, boolean forceRefresh, FilterSetting filterSetting) {
        this.albumPath = albumPath;
        this.forceRefresh = forceRefresh;
        this.filterSetting = filterSetting;
    }

    public static final HomeFragmentArgs fromBundle(Bundle bundle) {
        String albumPath;
        boolean forceRefresh;
        FilterSetting filterSetting;
        readArguments: {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The bundle needs the app's class loader to unparcel a FilterSetting stored in it.
            bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
            // A present key holding null throws below, unlike an absent key, which falls back to
            // "".
            if (bundle.containsKey("albumpath")) {
                albumPath = bundle.getString("albumpath");
                if (albumPath == null) {
                    throw new IllegalArgumentException("Argument \"albumpath\" is marked as non-null but was passed a null value.");
                }
            } else {
                albumPath = "";
            }

            if (bundle.containsKey("forceRefresh")) {
                forceRefresh = bundle.getBoolean("forceRefresh");
            } else {
                forceRefresh = false;
            }

            if (bundle.containsKey("filterSetting")) {
                // This check depends only on the FilterSetting type, so it gives the same result
                // on every call that has the key.
                if (Parcelable.class.isAssignableFrom(FilterSetting.class) || Serializable.class.isAssignableFrom(FilterSetting.class)) {
                    // A stored null passes through here and becomes a null filter.
                    filterSetting = (FilterSetting)bundle.get("filterSetting");
                    break readArguments;
                }

                throw new UnsupportedOperationException(FilterSetting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // Reached only when the key is absent.
            filterSetting = null;
        }

        return new HomeFragmentArgs(albumPath, forceRefresh, filterSetting);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeFragmentArgs)) {
            return false;
        } else {
            HomeFragmentArgs that = (HomeFragmentArgs)other;
            if (!Intrinsics.areEqual(this.albumPath, that.albumPath)) {
                return false;
            } else if (this.forceRefresh != that.forceRefresh) {
                return false;
            } else {
                return Intrinsics.areEqual(this.filterSetting, that.filterSetting);
            }
        }
    }

    @Override
    public int hashCode() {
        int albumPathHash = this.albumPath.hashCode();
        int forceRefreshHash = this.forceRefresh ? 1 : 0;

        // For example, an empty path with forceRefresh true gives (0 * 31 + 1) * 31 = 31, and a
        // null filter adds 0.
        int result = (albumPathHash * 31 + forceRefreshHash) * 31;
        FilterSetting filterSetting = this.filterSetting;
        int filterSettingHash = 0;
        // A null filter adds 0, which fits equals treating two null filters as equal.
        if (filterSetting != null) {
            filterSettingHash = filterSetting.hashCode();
        }

        return result + filterSettingHash;
    }

    @Override
    public String toString() {
        return "HomeFragmentArgs(albumpath=" + this.albumPath + ", forceRefresh=" + this.forceRefresh + ", filterSetting=" + this.filterSetting + ")";
    }
}
