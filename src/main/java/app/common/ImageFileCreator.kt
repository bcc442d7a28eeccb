/*
 * Creates a uniquely named JPEG file for a photo and records its path in shared static state, so a
 * caller can read the path back later.
 */
package app.common

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ImageFileCreator {


    companion object {

        @JvmField
        var currentPhotoPath: String? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createImageFile(context: Context): File {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // If this is null, File.createTempFile uses the system temp directory instead.
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(
                "Zephyr_${timeStamp}_", /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
            ).apply {
                // This overwrites the path from any earlier call, so only the file created most
                // recently can be read back.
                currentPhotoPath = path
            }
        }
    }
}
