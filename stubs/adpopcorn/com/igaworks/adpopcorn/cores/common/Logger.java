/*
 * Stand-in for the ad SDK's Logger, which is served nowhere we reach: only the member the
 * listeners call. It writes to the Android log at the given priority (3 is Log.DEBUG).
 */
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.util.Log;

public class Logger {
    public static void log(Context context, String tag, String message, int level) {
        Log.println(level, tag, message);
    }
}
