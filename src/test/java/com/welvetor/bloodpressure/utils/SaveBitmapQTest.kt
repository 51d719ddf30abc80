/*
 * Checks that SaveBitmapQ inserts a MediaStore record through the content resolver and streams a
 * JPEG into it, and that a failed write deletes that record and rethrows. Robolectric's shadow
 * resolver stands in for MediaStore. Each test registers a stream for the id-1 image URI, which
 * the tests expect the first insert to return.
 */
package com.welvetor.bloodpressure.utils

import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import com.welvetor.bloodpressure.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

class SaveBitmapQTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * These same values serve as the insert input and as the expected recorded insert.
     */
    private val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "chart.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    }
    private val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)

    @Test
    fun writesTheBitmapAsJpegIntoMediaStore() {
        val resolver = shadowOf(context.contentResolver)
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val written = ByteArrayOutputStream()
        // Bytes that SaveBitmapQ writes to this URI land in the buffer.
        resolver.registerOutputStream(uri, written)

        assertEquals(uri, SaveBitmapQ(context, values, bitmap).imageUri)
        assertEquals(values, resolver.insertStatements.single().contentValues)
        // FF D8 is the JPEG start-of-image marker, so the bitmap was compressed as JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), written.toByteArray().take(2))
    }

    @Test
    fun failureRemovesTheHalfMadeRecordAndThrows() {
        val resolver = shadowOf(context.contentResolver)
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        // A full disk: the JPEG cannot be written
        resolver.registerOutputStream(uri, object : OutputStream() {
            // Every single-byte write fails, so compression cannot finish.
            override fun write(b: Int) = throw IOException("No space left on device")
        })

        assertThrows(IOException::class.java) { SaveBitmapQ(context, values, bitmap) }
        // The shadow records deleted URIs, which proves the inserted row was removed before the
        // exception escaped.
        assertTrue(resolver.deletedUris.contains(uri))
    }
}
