/*
 * The contract for operation results. NetflixStatus implements it, and CommonStatus holds shared
 * instances.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Outcome of an SDK operation: a status code, and a message that may be shown to the user.
 */
public interface Status {
    /** True when the operation succeeded. */
    boolean isSuccess();

    /** True when the operation failed. */
    boolean isError();

    /**
     * The code behind the result. In NetflixStatus its sign decides success.
     */
    StatusCode getStatusCode();

    /** True when the message should be shown to the user. */
    boolean shouldShowMessage();

    /** The message to display, or null. */
    String getMessage();
}
