// Stand-in for the IronSource SDK's download error (not served here) that its file-download
// listener (ads/controller/Listener) is handed with the file; the callers only pass it on.
package errors;

public class AdErrorInfo {
}
