package com.norviren.android;

/**
 * Registered through NorvirenOptions.Builder to hear of the app's first launch.
 */
public interface NorvirenAppFirstLaunchListener {
}
