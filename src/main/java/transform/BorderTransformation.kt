package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds the picture's corners by [radius] px and draws a [borderWidth] px [borderColor] border along them. */
class BorderTransformation(private val radius: Int, private val borderWidth: Int, private val borderColor: Int) :
    BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.roundedCorners(pool, toTransform, radius)
        val half = borderWidth / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            color = borderColor
        }
        Canvas(bitmap).drawRoundRect(
            RectF(half, half, bitmap.width - half, bitmap.height - half), radius.toFloat(), radius.toFloat(), paint
        )
        return bitmap
    }

    private fun key() = "transform.BorderTransformation($radius,$borderWidth,$borderColor)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray())
    }

    override fun equals(other: Any?) = other is BorderTransformation && other.key() == key()

    override fun hashCode() = key().hashCode()
}
