/*
 * Routes the results of several activity-result launchers for an image-upload fragment, choosing
 * the branch by the resultType code fixed at construction. Codes 0 and 2 receive a Boolean
 * permission result and only show a toast when it is denied. Code 1 takes a Uri from the returned
 * intent, and every other code takes a captured Bitmap and saves it to the gallery to get a Uri.
 * Both image branches then start the cropper with auto-zoom and guidelines on.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.theartofdev.edmodo.cropper.CropImageView

import java.io.ByteArrayOutputStream

/**
 * resultType must match the launcher's contract: 0 and 2 cast the result to Boolean, while 1 and
 * every other value cast it to ActivityResult, so a mismatch throws ClassCastException.
 */
class ImageResultHandler(val owner: ImageUploadFragment,
                         val resultType: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (resultType) {
            1 -> {
                val cameraResult = result as ActivityResult
                val resultData = cameraResult.data
                // Only the returned intent and its Uri are checked, not the result code; when no
                // intent comes back, the branch ends without any message.
                if (null != resultData) {
                    val data = resultData.data
                    if (null != data) {
                        val options = com.theartofdev.edmodo.cropper.CropImage.activity(data)
                        options.setAutoZoomEnabled(true)
                        options.setGuidelines(CropImageView.Guidelines.ON)
                        // The owner fragment is passed as the target of the crop activity along
                        // with its context.
                        options.start(owner.requireContext(), owner)
                    } else Toast.makeText(owner.requireContext(), "Failed to get the photo",
                        Toast.LENGTH_SHORT).show()
                }
            }
            0 -> {
                val granted = result as Boolean
                if (!granted) Toast.makeText(owner.requireContext(),
                    "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val cameraGranted = result as Boolean
                if (!cameraGranted) Toast.makeText(owner.requireContext(),
                    "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val cameraResult1 = result as ActivityResult
                // Any result code other than RESULT_OK, such as a cancelled capture, is ignored
                // without a toast.
                if (cameraResult1.resultCode == Activity.RESULT_OK) {
                    // Requires the returned intent to carry extras with a Bitmap under "data"; if
                    // either is absent, the !! operators throw NullPointerException.
                    val bundle = cameraResult1.data!!.extras
                    val bitmap = bundle!!["data"] as Bitmap
                    val activity = owner.requireActivity()
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    // The captured thumbnail is saved to the gallery so the cropper can open it by URI
                    val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap,
                        System.currentTimeMillis().toString(), null)
                    // If insertImage returns null, the cropper is given a null Uri.
                    val options = com.theartofdev.edmodo.cropper.CropImage.activity(path?.let { Uri.parse(it) })
                    options.setAutoZoomEnabled(true)
                    options.setGuidelines(CropImageView.Guidelines.ON)
                    options.start(owner.requireContext(), owner)
                }
            }
        }
    }
}
