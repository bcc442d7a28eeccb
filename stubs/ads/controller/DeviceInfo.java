// Stand-in for the IronSource SDK's file downloader (not served here) that the tree names
// ads.controller.DeviceInfo, as ads/controller/TaskRunner uses it: execute() fetches the request's URL
// with its timeouts, up to the given number of tries, saves a 200 response under the request's file name
// in the directory, through its temp directory, and gives the last HTTP response code (-1, as
// HttpURLConnection has it, when no response came).
package ads.controller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.OfferDatabase;

public class DeviceInfo {
    private final OfferDatabase request;
    private final String dir;
    private final long tries;

    public DeviceInfo(OfferDatabase request, String dir, long tries) {
        this.request = request;
        this.dir = dir;
        this.tries = tries;
    }

    public Result execute() {
        Result result = new Result();
        for (long i = 0; i < tries && result.responseCode != 200; i++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(request.connectionTimeout);
                connection.setReadTimeout(request.readTimeout);
                result.responseCode = connection.getResponseCode();
                if (result.responseCode == 200) {
                    File temp = new File(request.tempPath, request.file.getName());
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    File target = new File(dir, request.file.getName());
                    if (!temp.renameTo(target)) {
                        throw new IOException("Could not move " + temp + " to " + target);
                    }
                }
            } catch (IOException e) {
                result.responseCode = -1;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return result;
    }

    public static class Result {
        public int responseCode = -1;
    }
}
