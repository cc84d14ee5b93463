/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

/**
 * Holds only a message; the SDK's AdError also carries an error code.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
