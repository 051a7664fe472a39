/*
 * Holds bitmap helpers for decoding, transforming, saving and loading images on Android. Files are
 * decoded in two passes: calculateInSampleSize picks a downsample factor, then correctOrientation
 * applies the EXIF orientation code. The two cache functions call getImageFormat to choose both
 * the file extension and the compression format. round uses the fill* helpers and the CORNER_* bit
 * flags to decide which corners stay rounded. loadBitmap and loadBitmapAsync fetch through the
 * Fresco pipeline. rotateBitmap, correctOrientation and cropToSquare can recycle their input, so a
 * caller must use the returned bitmap and drop the one it passed in.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.resume
import kotlin.math.sqrt
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Has no mutable fields, only the CORNER_* constants, so every function depends only on its
 * arguments, the files or URIs they name, and the application context.
 */
object ImageUtils {
    /**
     * A rotation of 0 returns the argument as is, even when it is null. On success the source is
     * recycled, and on OutOfMemoryError the result is null while the source stays unrecycled.
     */
    fun rotateBitmap(bitmap: Bitmap?, rotation: Int): Bitmap? {
        if (rotation == 0) {
            return bitmap
        }
        if (bitmap == null) {
            return null
        }
        val matrix = Matrix()
        matrix.setRotate(rotation.toFloat())
        return try {
            val createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // Recycling happens only after the rotated copy exists, so a failed allocation never
            // leaves the caller without a bitmap.
            bitmap.recycle()
            createBitmap
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A null or recycled bitmap is ignored without error. targetPath must have a parent directory,
     * because a bare file name makes file.parent null and the !! throws. An existing file is
     * replaced, and the output is written at quality 90.
     */
    fun saveBitmap(bitmap: Bitmap?, targetPath: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) {
        if (bitmap == null || bitmap.isRecycled) {
            return
        }
        val file = File(targetPath)
        if (file.exists()) {
            file.delete()
        }
        val file1 = File(file.parent!!)
        if (!file1.exists()) {
            file1.mkdirs()
        }
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        var fileOutputStream: OutputStream? = null
        try {
            // If compress throws, the Throwable branch closes the stream and rethrows. A
            // FileNotFoundException is only logged, leaving an empty or partial file behind.
            fileOutputStream = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(format, 90, fileOutputStream)
            try {
                fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e2: FileNotFoundException) {
            e2.printStackTrace()
            try {
                fileOutputStream?.close()
            } catch (e3: IOException) {
                e3.printStackTrace()
            }
        } catch (th: Throwable) {
            try {
                fileOutputStream?.close()
            } catch (e4: IOException) {
                e4.printStackTrace()
            }
            throw th
        }
    }

    /**
     * The file name is fixed, so each call overwrites the image cached by the previous one. The
     * returned path is the same whether or not the write succeeded. getImageFormat reads
     * imagePath's header here and again for the compress call, and the bitmap is written at
     * quality 80.
     */
    fun cacheImageForSend(context: Context, bitmap: Bitmap, imagePath: String): String {
        val cachePath = context.cacheDir.toString() + "/im_send_pic_cache" +
            if (getImageFormat(imagePath) == Bitmap.CompressFormat.JPEG) ".jpg" else ".png"
        val file = File(cachePath)
        if (file.exists()) {
            file.delete()
        }
        try {
            FileOutputStream(file).use { bitmap.compress(getImageFormat(imagePath), 80, it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return cachePath
    }

    /**
     * A millisecond timestamp names the file, so calls in different milliseconds keep separate
     * copies. Two calls in the same millisecond with the same extension write to one file.
     */
    fun cacheImageWithTimestamp(context: Context, bitmap: Bitmap, imagePath: String): String {
        val extension = if (getImageFormat(imagePath) == Bitmap.CompressFormat.JPEG) ".jpg" else ".png"
        val cachePath = context.cacheDir.toString() + "/" + System.currentTimeMillis() + extension
        val file = File(cachePath)
        if (file.exists()) {
            file.delete()
        }
        try {
            FileOutputStream(file).use { bitmap.compress(getImageFormat(imagePath), 80, it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return cachePath
    }

    /**
     * Crops the centred square of the bitmap and rounds only the requested corners. radius is a
     * fraction of the square's side, so the default 0.5 rounds each requested corner by half the
     * side. For example, a 300x500 source takes source rect (0,100,300,400), gives a 300x300
     * output and uses a corner radius of 150.
     */
    fun toRoundedSquare(
        bitmap: Bitmap,
        radius: Float = 0.5f,
        startTop: Boolean = true,
        endTop: Boolean = true,
        startBottom: Boolean = true,
        endBottom: Boolean = true
    ): Bitmap {
        val right: Float
        val top: Float
        val bottom: Float
        val left: Float
        val cornerRadius: Float
        var bottomRight = 0.0f
        var width = bitmap.width
        val height = bitmap.height
        // In a portrait or square image the full width is kept and the crop trims equal bands from
        // the top and bottom.
        if (width <= height) {
            right = width.toFloat()
            top = ((height - width) / 2).toFloat()
            bottom = height - top
            left = 0.0f
            cornerRadius = width.toFloat() * radius
        } else {
            val side = height.toFloat()
            left = ((width - height) / 2).toFloat()
            top = 0.0f
            bottom = side
            right = width - left
            cornerRadius = radius * side
            // width is reused as the side of the output square, which is the shorter source
            // dimension.
            width = height
        }
        // drawARGB(0,0,0,0) below clears this canvas, so pixels outside the clip stay transparent.
        val createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(createBitmap)
        val paint = Paint()
        val rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        val rect2 = Rect(0, 0, width, width)
        val rectF = RectF(rect2)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -12434878
        val topLeft: Float
        val topRight: Float
        val bottomLeft: Float
        // Start and end corners swap sides in a right-to-left layout
        if (ResourceProvider.isRtl()) {
            topRight = if (startTop) cornerRadius else 0.0f
            topLeft = if (endTop) cornerRadius else 0.0f
            bottomRight = if (startBottom) cornerRadius else 0.0f
            bottomLeft = if (endBottom) cornerRadius else 0.0f
        } else {
            topLeft = if (startTop) cornerRadius else 0.0f
            topRight = if (endTop) cornerRadius else 0.0f
            bottomLeft = if (startBottom) cornerRadius else 0.0f
            if (endBottom) {
                bottomRight = cornerRadius
            }
        }
        val path = Path()
        // Path.addRoundRect takes an x/y radius pair for each corner in the order top-left,
        // top-right, bottom-right, bottom-left.
        path.addRoundRect(
            rectF,
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft),
            Path.Direction.CCW
        )
        // Drawing after clipping limits the copied pixels to the rounded outline.
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, rect, rect2, paint)
        return createBitmap
    }

    /**
     * Scales uniformly by the larger of the two ratios, so the shorter side becomes newWidth. For
     * example, a 200x100 source with newWidth 50 gets widthScale 0.25 and heightScale 0.5, so 0.5
     * is used and the result is 100x50.
     */
    fun scaleToWidth(bgimage: Bitmap, newWidth: Double): Bitmap {
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        val matrix = Matrix()
        val widthScale = newWidth.toFloat() / width
        val heightScale = newWidth.toFloat() / height
        if (heightScale > widthScale) {
            matrix.postScale(heightScale, heightScale)
        } else {
            matrix.postScale(widthScale, widthScale)
        }
        return Bitmap.createBitmap(bgimage, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }

    /**
     * The two axes scale independently, so the aspect ratio changes unless newWidth/newHeight
     * matches width/height.
     */
    fun scaleToSize(bgimage: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        val m = Matrix()
        m.postScale(newWidth.toFloat() / width, newHeight.toFloat() / height)
        return Bitmap.createBitmap(bgimage, 0, 0, width.toInt(), height.toInt(), m, true)
    }

    /**
     * Reads the whole file into memory in 1 KB chunks and returns null when the file is missing or
     * a read fails.
     */
    fun readFileBytes(filePath: String): ByteArray? {
        try {
            val file = File(filePath)
            val fileInputStream = FileInputStream(file)
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            while (true) {
                val read = fileInputStream.read(buffer)
                if (read == -1) {
                    break
                }
                byteArrayOutputStream.write(buffer, 0, read)
            }
            fileInputStream.close()
            byteArrayOutputStream.close()
            return byteArrayOutputStream.toByteArray()
        } catch (e2: FileNotFoundException) {
            e2.printStackTrace()
        } catch (e3: IOException) {
            e3.printStackTrace()
        }
        return null
    }

    /**
     * Saturation 0 removes all colour. The output uses RGB_565, so any alpha in the source is not
     * kept.
     */
    fun toGrayscale(bmSrc: Bitmap): Bitmap {
        val createBitmap = Bitmap.createBitmap(bmSrc.width, bmSrc.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(createBitmap)
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(bmSrc, 0f, 0f, paint)
        return createBitmap
    }

    /**
     * The buffer must hold pixels laid out for config, at least width*height times that config's
     * bytes per pixel. Resetting the position to 0 makes the copy start at the first byte no
     * matter what was read from the buffer earlier.
     */
    fun createBitmapFromBuffer(buffer: ByteBuffer, width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.ARGB_4444): Bitmap {
        val createBitmap = Bitmap.createBitmap(width, height, config)
        (buffer as Buffer).position(0)
        createBitmap.copyPixelsFromBuffer(buffer)
        return createBitmap
    }

    /**
     * Paints a cornerSize square in the bottom-left corner. Only height is used for the position,
     * and width goes unread.
     */
    fun fillBottomLeft(canvas: Canvas, paint: Paint, cornerSize: Int, width: Int, height: Int) {
        canvas.drawRect(Rect(0, height - cornerSize, cornerSize, height), paint)
    }

    /**
     * Paints a cornerSize square in the bottom-right corner, positioned from both width and
     * height.
     */
    fun fillBottomRight(canvas: Canvas, paint: Paint, cornerSize: Int, width: Int, height: Int) {
        canvas.drawRect(Rect(width - cornerSize, height - cornerSize, width, height), paint)
    }

    /**
     * Paints a cornerSize square at the origin, and neither width nor height is used.
     */
    fun fillTopLeft(canvas: Canvas, paint: Paint, cornerSize: Int, width: Int, height: Int) {
        canvas.drawRect(Rect(0, 0, cornerSize, cornerSize), paint)
    }

    /**
     * Paints a cornerSize square in the top-right corner. Only width is used.
     */
    fun fillTopRight(canvas: Canvas, paint: Paint, cornerSize: Int, width: Int, height: Int) {
        canvas.drawRect(Rect(width - cornerSize, 0, width, cornerSize), paint)
    }

    /**
     * The source width is the circle's diameter, so a taller source loses its bottom part and a
     * wider source loses its right part. SRC_IN keeps source pixels only where the circle was
     * drawn.
     */
    fun toCircle(source: Bitmap): Bitmap {
        val width = source.width
        val paint = Paint()
        paint.isAntiAlias = true
        val createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(createBitmap)
        val f = width.toFloat() / 2f
        canvas.drawCircle(f, f, f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)
        return createBitmap
    }

    /**
     * corners is a mask of CORNER_* bits naming the corners to round. For example, CORNER_TOP is
     * 3, and 3 xor 15 gives 12, so the bottom-left and bottom-right squares are painted back and
     * only the top corners stay rounded. Bits above the lowest four are ignored. Any exception
     * returns the original bitmap unchanged.
     */
    fun round(bitmap: Bitmap, roundPx: Int, corners: Int): Bitmap? {
        return try {
            val width = bitmap.width
            val height = bitmap.height
            val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap)
            canvas.drawARGB(0, 0, 0, 0)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = -16777216
            val rectF = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
            canvas.drawRoundRect(rectF, roundPx.toFloat(), roundPx.toFloat(), paint)
            // Corners not listed in corners are filled back to square
            val squareCorners = corners xor 0xf
            if (squareCorners and 1 != 0) {
                fillTopLeft(canvas, paint, roundPx, width, height)
            }
            if (squareCorners and 2 != 0) {
                fillTopRight(canvas, paint, roundPx, width, height)
            }
            if (squareCorners and 4 != 0) {
                fillBottomLeft(canvas, paint, roundPx, width, height)
            }
            if (squareCorners and 8 != 0) {
                fillBottomRight(canvas, paint, roundPx, width, height)
            }
            // SRC_IN draws the source only over pixels already painted, which are the rounded
            // rectangle plus the squared-off corners.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val rect = Rect(0, 0, width, height)
            canvas.drawBitmap(bitmap, rect, rect, paint)
            createBitmap
        } catch (e: Exception) {
            bitmap
        }
    }

    /**
     * Callback for loadBitmapAsync. Exactly one of its two methods runs for each request that has
     * a non-empty URL.
     */
    interface ImageLoadCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onFailure()
    }

    /**
     * Suspends until Fresco delivers a decoded image and resumes with its bitmap. An empty URL, a
     * failure, an unfinished intermediate result, or a result that is not a CloseableBitmap
     * resumes with null. The isActive checks stop a second resume from throwing.
     */
    suspend fun loadBitmap(context: Context, url: String): Bitmap? = suspendCancellableCoroutine { continuation ->
        PPLog.i("ImageUtils", "getBitmap,url:$url")
        if (TextUtils.isEmpty(url)) {
            if (continuation.isActive) {
                continuation.resume(null)
            }
            return@suspendCancellableCoroutine
        }
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build()
        val fetchDecodedImage = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context.applicationContext)
        // CallerThreadExecutor runs these callbacks on whichever thread the pipeline delivers on,
        // not on a thread chosen here.
        fetchDecodedImage.subscribe(object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                PPLog.i("ImageUtils", "onFailureImpl,url:$url")
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }

            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                PPLog.i("ImageUtils", "onNewResultImpl,url:$url")
                if (!dataSource.isFinished) {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                    return
                }
                val bitmapRef = dataSource.result
                val closeableBitmap = (bitmapRef?.get()) as? CloseableBitmap
                val bitmap = closeableBitmap?.underlyingBitmap

                var result: CloseableReference<CloseableImage>? = null
                try {
                    result = bitmapRef
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The data source and the result reference are both closed here, before the
                // coroutine resumes.
                dataSource.close()
                CloseableReference.closeSafely(result)

                // 回调结果
                if (continuation.isActive) {
                    continuation.resume(bitmap)
                }
            }
        }, CallerThreadExecutor.getInstance())
        continuation.invokeOnCancellation {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    /**
     * Calls onFailure for an empty URL, for a failed fetch, and for an unfinished intermediate
     * result. It also calls onFailure for any exception, including a null result or an image that
     * is not a CloseableBitmap, which make the !! and the cast throw. With a null listener the
     * image is still fetched and released.
     */
    fun loadBitmapAsync(context: Context, url: String, listener: ImageLoadCallback?) {
        if (TextUtils.isEmpty(url)) {
            listener?.onFailure()
            return
        }

        val imagePipeline = Fresco.getImagePipeline()
        val imageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(url))
            .build()


        val dataSource = imagePipeline.fetchDecodedImage(imageRequest, context.applicationContext)
        dataSource.subscribe(
            object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    if (!dataSource.isFinished) {
                        listener?.onFailure()
                        return
                    }
                    var imageReference: CloseableReference<CloseableImage>? = null
                    try {
                        imageReference = dataSource.result
                        if (listener != null) {
                            // onSuccess runs before the finally block closes the reference, so the
                            // bitmap is still held by the pipeline during the callback.
                            val bitmap = (imageReference!!.get() as CloseableBitmap).underlyingBitmap
                            listener.onSuccess(bitmap)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener?.onFailure()
                    } finally {
                        dataSource.close()
                        CloseableReference.closeSafely(imageReference)
                    }
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    listener?.onFailure()
                }
            }, CallerThreadExecutor.getInstance()
        )
    }

    /**
     * Converts EXIF orientation codes 3, 6 and 8 into 180, 90 and 270 degrees, the form
     * rotateBitmap expects. Mirrored codes, a missing tag and an unreadable file all give 0.
     */
    fun getExifRotation(filepath: String): Int {
        var exifInterface: ExifInterface? = null
        try {
            exifInterface = ExifInterface(filepath)
        } catch (e: IOException) {
            PPLog.d("ImageUtils", "cannot read exif$e")
        }
        if (exifInterface != null) {
            val attributeInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
            if (attributeInt != -1) {
                if (attributeInt == 3) {
                    return 180
                }
                if (attributeInt == 6) {
                    return 90
                }
                if (attributeInt == 8) {
                    return 270
                }
            }
        }
        return 0
    }

    /**
     * options must come from an inJustDecodeBounds decode so that outWidth and outHeight are
     * filled in. For example, 4000x3000 against 1024x1024 gives min(round(3.91), round(2.93)) = 3.
     * Picking the smaller ratio keeps both sides at or above the requested size, give or take
     * rounding.
     */
    fun calculateInSampleSize(reqWidth: Int, reqHeight: Int, options: BitmapFactory.Options): Int {
        val width = options.outWidth
        val height = options.outHeight
        if (width <= reqWidth && height <= reqHeight) {
            return 1
        }
        return Math.min(Math.round(width.toFloat() / reqWidth),
            Math.round(height.toFloat() / reqHeight))
    }

    /**
     * Reads the MediaStore orientation column, in degrees, and converts it to the matching EXIF
     * code so correctOrientation can apply it. When the query returns null, the image is decoded
     * without any orientation correction.
     */
    fun getBitmapFromUri(file_uri: Uri): Bitmap {
        val contentResolver = BMApplication.getContext()?.contentResolver
        val query = contentResolver?.query(file_uri, null, null, null, null)
        if (query != null) {
            var orientation = 1
            if (query.moveToFirst()) {
                val orientationIndex = query.getColumnIndex("orientation")
                // A cursor without an orientation column, or with an empty first row, is treated
                // as 0 degrees, which maps to code 1 and leaves the bitmap unrotated.
                val degrees = if (orientationIndex >= 0) query.getInt(orientationIndex) else 0
                orientation = when (degrees) {
                    90 -> 6
                    180 -> 3
                    270 -> 8
                    else -> 1
                }
            }
            val bitMap = BMApplication.getContext()!!.contentResolver.openInputStream(file_uri).use {
                BitmapFactory.decodeStream(it)
            }
            query.close()
            return correctOrientation(bitMap, orientation)
        }
        return BMApplication.getContext()!!.contentResolver.openInputStream(file_uri).use {
            BitmapFactory.decodeStream(it)
        }
    }

    /**
     * The first decode only fills in the bounds. The second decodes with a sample size that fits
     * about a 1024x1024 box, and the EXIF orientation is then applied. If EXIF cannot be read, the
     * orientation is null and correctOrientation returns the decoded bitmap unchanged.
     */
    fun decodeSampledBitmap(file_path: String): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file_path, options)
        options.inSampleSize = calculateInSampleSize(1024.toInt(), 1024.toInt(), options)
        options.inJustDecodeBounds = false
        return correctOrientation(BitmapFactory.decodeFile(file_path, options), try {
            ExifInterface(file_path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        })
    }

    /**
     * Sniffs the first 10 bytes for the GIF, PNG and JFIF header markers. GIF and PNG map to PNG,
     * and everything else maps to JPEG. That includes files of 10 bytes or fewer, unreadable
     * files, and JPEGs whose header lacks the JFIF marker at offset 6.
     */
    fun getImageFormat(path: String): Bitmap.CompressFormat {
        return try {
            val file = File(path)
            var type = "unknown"
            if (file.length() > 10) {
                val buff = ByteArray(10)
                val ins = FileInputStream(file)
                val read = ins.read(buff)
                ins.close()
                if (read == 10) {
                    type = if (buff[0] == 'G'.toByte() && buff[1] == 'I'.toByte() && buff[2] == 'F'.toByte()) {
                        "gif"
                    } else if (buff[1] == 'P'.toByte() && buff[2] == 'N'.toByte() && buff[3] == 'G'.toByte()) {
                        "png"
                    } else {
                        if (buff[6] == 'J'.toByte() && buff[7] == 'F'.toByte() && buff[8] == 'I'.toByte() && buff[9] == 'F'.toByte()) {
                            "jpg"
                        } else {
                            "unknown"
                        }
                    }
                }
            }
            type
        } catch (e: Exception) {
            e.printStackTrace()
            "unknown"
        }.let {
            if (it == "png" || it == "gif") Bitmap.CompressFormat.PNG
            else Bitmap.CompressFormat.JPEG
        }
    }

    /**
     * insertImage both writes the bitmap and creates the MediaStore row, and the string it returns
     * is parsed into the Uri that is given back.
     */
    fun saveBitmapToMediaStore(inContext: Context, inImage: Bitmap): Uri {
        val byteArrayOutputStream = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Decodes only the bounds, so no pixel memory is allocated. A non-empty path to a file that
     * cannot be decoded still returns a list rather than null.
     */
    fun getImageSize(path: String?): ArrayList<Int>? {
        if (path == null || path == "") {
            return null
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return arrayListOf(options.outWidth, options.outHeight)
    }

    /**
     * orientation is an EXIF code from 1 to 8, where 2, 4, 5 and 7 add a horizontal mirror to a
     * rotation. Code 1, null or any other value returns the same bitmap. On success the source is
     * recycled, and on OutOfMemoryError the source is returned unrecycled.
     */
    fun correctOrientation(bitmap: Bitmap, orientation: Int?): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            2 -> matrix.setScale(-1f, 1f)
            3 -> matrix.setRotate(180f)
            4 -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            5 -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            6 -> matrix.setRotate(90f)
            7 -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            8 -> matrix.setRotate(-90f)
            else -> return bitmap
        }
        return try {
            val createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bitmap.recycle()
            createBitmap
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            bitmap
        }
    }

    /**
     * Measures the JPEG size at quality 80 in whole kilobytes, truncated. If it is over maxSize,
     * both sides are divided by sqrt(size/maxSize), so the pixel count falls by that ratio. For
     * example, 800 KB against a 200 KB limit gives ratio 4, and 2000x1000 becomes 1000x500. The
     * result is a bitmap, not encoded bytes, and the source is not recycled.
     */
    fun compressToMaxSize(bitmap: Bitmap, maxSize: Double): Bitmap {
        var bitmap = bitmap
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
        val sizeKb = byteArrayOutputStream.toByteArray().size / 1024
        if (sizeKb.toDouble() > maxSize) {
            val ratio = sizeKb / maxSize
            bitmap = scaleToSize(bitmap, bitmap.width.toDouble() / sqrt(ratio), (bitmap.height.toDouble() / sqrt(ratio)).toDouble())
        }
        return bitmap
    }

    /**
     * Crops the centred square whose side is the shorter dimension. The identity check keeps a
     * square input from being recycled when createBitmap hands back the same object.
     */
    fun cropToSquare(bitmap: Bitmap?, isRecycled: Boolean = true): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val width = bitmap.width
        val height = bitmap.height
        val size = if (width > height) height else width
        val createBitmap = Bitmap.createBitmap(bitmap,
            if (width > height) (width - height) / 2 else 0,
            if (width > height) 0 else (height - width) / 2,
            size, size, null, false)
        if (isRecycled && bitmap != createBitmap && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        return createBitmap
    }

    /**
     * Scales both axes by the same factor, so 0.5 halves each dimension.
     */
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap? {
        val matrix = Matrix()
        // 设置缩放比例
        matrix.setScale(scale, scale)
        // 创建新的 Bitmap 对象，应用变换矩阵
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 缩放 Bitmap 到指定的宽高。
     *
     * @param bitmap 原始 Bitmap 对象
     * @param targetWidth 新的宽度
     * @param targetHeight 新的高度
     * @return 缩放后的 Bitmap 对象
     */
    fun resizeBitmap(bitmap: Bitmap, targetWidth: Int = 0, targetHeight: Int = 0): Bitmap? {
        // If either target is 0, the matrix stays the identity and the result keeps the source's
        // size.
        val matrix = Matrix()
        if (targetHeight != 0 && targetWidth != 0) {
            matrix.setScale(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    /**
     * Single-bit values for round's corners mask, to be combined with or. For example, CORNER_TOP
     * is 3 and CORNER_ALL is 15.
     */
    const val CORNER_NONE = 0  //不剪切
    const val CORNER_TOP_LEFT = 1 //左上角
    const val CORNER_TOP_RIGHT = 2 //右上角
    const val CORNER_BOTTOM_LEFT = 4 //左下角
    const val CORNER_BOTTOM_RIGHT = 8 //右下角
    const val CORNER_ALL = CORNER_TOP_LEFT or CORNER_TOP_RIGHT or CORNER_BOTTOM_LEFT or CORNER_BOTTOM_RIGHT   //全部剪切
    const val CORNER_TOP = CORNER_TOP_LEFT or CORNER_TOP_RIGHT //上两角
    const val CORNER_BOTTOM = CORNER_BOTTOM_LEFT or CORNER_BOTTOM_RIGHT  //下两角
    const val CORNER_LEFT = CORNER_TOP_LEFT or CORNER_BOTTOM_LEFT  //左两角
    const val CORNER_RIGHT = CORNER_TOP_RIGHT or CORNER_BOTTOM_RIGHT  //右两角
}
