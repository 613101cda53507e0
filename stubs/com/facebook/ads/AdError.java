/*
 * Stand-in for the ad network's library, which is not had here: the error a load reports.
 */
package com.facebook.ads;

public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;

    private final int errorCode;

    /**
     * Holds only a code; the library's AdError also carries a message, read by getErrorMessage,
     * which this stub lacks.
     */
    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
