/*
 * Writes a bitmap as a JPEG at quality 95 into a new MediaStore image record described by
 * contentValues, all inside the constructor; afterwards imageUri points at that record.
 */
package com.welvetor.bloodpressure.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import java.io.IOException
import java.io.OutputStream

class SaveBitmapQ(context: Context, contentValues: ContentValues, bitmap: Bitmap){
    var imageUri: Uri? = null

    init {
        val resolver = context.contentResolver

        var stream: OutputStream? = null
        try{
            //initialize imageUri
            imageUri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            if(imageUri == null)
                throw IOException("Failed to create new MediaStore record.")

            stream = resolver.openOutputStream(imageUri!!)
            if(stream == null){
                throw IOException("Failed to get output stream.")
            }

            if(!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)){
                throw IOException("Failed to save bitmap.")
            }
        } catch (e: IOException){
            if(imageUri != null){
                resolver.delete(imageUri!!, null, null)
            }

            throw e
        } finally {
            // Runs on both success and failure; the stream is still null if the record or the
            // stream could not be created.
            stream?.close()
        }
    }
}
