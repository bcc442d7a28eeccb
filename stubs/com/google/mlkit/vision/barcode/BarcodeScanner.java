/*
 * Stand-in for ML Kit's BarcodeScanner (see BarcodeScanning): process(image) decodes the QR code in a
 * bitmap input image with zxing. The task succeeds with the code found, or with an empty list when the
 * image holds none, as ML Kit's does; an image under 32x32 fails it, as ML Kit's does.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class BarcodeScanner implements Closeable {

    public Task<List<Barcode>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (image.getWidth() < 32 || image.getHeight() < 32) {
            return Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", MlKitException.INVALID_ARGUMENT));
        }
        if (bitmap == null) {
            return Tasks.forException(new MlKitException("Only bitmap input images are read here", MlKitException.INVALID_ARGUMENT));
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // Reads QR codes only, at most one per image; ML Kit's scanner reads each format it is
            // set for and returns every code found.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return Tasks.forResult(Collections.singletonList(new Barcode(new Found(result.getText(), result.getRawBytes()))));
        } catch (ReaderException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }

    @Override
    public void close() {
    }

    /** A QR code read from the image: its text and bytes; the rest is unknown. */
    private static final class Found implements BarcodeSource {
        private final String text;
        private final byte[] bytes;

        Found(String text, byte[] bytes) {
            this.text = text;
            this.bytes = bytes;
        }

        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        /**
         * Always text, with each typed value below null; ML Kit parses URLs, Wi-Fi and the like.
         */
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        /**
         * ML Kit gives a box and corner points; here both are null.
         */
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return text; }
        @Override public String getRawValue() { return text; }
        @Override public byte[] getRawBytes() { return bytes; }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
