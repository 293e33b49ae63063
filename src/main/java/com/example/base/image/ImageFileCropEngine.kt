/*
 * Stands in for a crop screen by doing the crop synchronously on the calling thread. The whole
 * source picture is decoded into memory, and the fragment's onActivityResult is called directly
 * with the request code PictureSelector passed in.
 */
package com.example.base.image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import java.util.ArrayList

/**
 * Crops the chosen picture to its centred square, writes it to the destination PictureSelector gives,
 * and hands the result back the way a crop screen would.
 */
class ImageFileCropEngine : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        // use closes the input stream after decoding; a null bitmap, for data that cannot be
        // decoded, leads to the error result below.
        val src = resolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
        val data = Intent()
        if (src == null) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data)
            return
        }
        val side = minOf(src.width, src.height)
        // Example: a 1200 by 800 picture gives side 800, x offset (1200 - 800) / 2 = 200 and y
        // offset 0, so the middle 800 by 800 block is kept.
        val square = Bitmap.createBitmap(src, (src.width - side) / 2, (src.height - side) / 2, side, side)
        // The square is written as JPEG at quality 90, and use closes the output stream.
        resolver.openOutputStream(destinationUri).use { square!!.compress(Bitmap.CompressFormat.JPEG, 90, it!!) }
        // Width and height both equal side, and the aspect ratio is 1, matching the square that
        // was written.
        data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }
}
