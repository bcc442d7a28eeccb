package app.error;

/**
 * Failure reasons of the ad SDK. toString gives the readable message that is passed to
 * listeners, logged, or carried by HttpException2.
 */
public enum ErrorCode {
    ERROR_UNKNOWN("Unknown error"),
    ERROR_INVALID_DATA("Invalid data received"),
    ERROR_INVALID_CONTEXT("Invalid context"),
    ERROR_NO_CONNECTION("No internet connection"),
    ERROR_MISSING_PERMISSION("Missing permission"),
    ERROR_INVALID_APP_DETAIL("Invalid app details"),
    ERROR_NO_ADNETWORK("No ad network available"),
    ERROR_NO_CAMPAIGN("No campaign available"),
    ERROR_INVALID_OFFER("Invalid offer"),
    ERROR_INVALID_CAMPAIGN_360("Invalid 360 campaign"),
    ERROR_INVALID_CAMPAIGN_NATIVE("Invalid native campaign"),
    ERROR_CREATE_VAST("Failed to create VAST ad"),
    ERROR_DATABASE_OPEN("Failed to open database");

    public final String message;

    ErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
