/*
 * Static-only utility that passes the throwable to Log.i under the "nf_logging" tag; it never
 * rethrows.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.mediaclient.Log;

/**
 * Reports exceptions that were handled but should not have happened.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void logHandledException(Throwable t) {
        Log.i("nf_logging", "Handled exception", t);
    }
}
