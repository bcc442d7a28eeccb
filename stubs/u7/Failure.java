/*
 * Stand-in for the download error of the ad network SDK whose downloader ad.bridge.DownloadTask copies
 * (not served here), under the minified package u7: a result built with ofConverter(failure) carries it
 * instead of a value. Callers only hold it.
 */
package u7;

public class Failure {
}
