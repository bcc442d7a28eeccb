// Stand-in for the Chartboost SDK's internal request error (not served here): what a failed download
// hands to ad/bridge/DownloadTask's onError hook, which subclasses override; callers only pass it on.
package errors;

public class RequestError {
}
