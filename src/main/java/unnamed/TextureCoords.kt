/*
 * Supplies quad coordinates for OpenGL drawing: vertex corners in clip space, plus texture
 * coordinate sets for 0, 90, 180 and 270 degrees. getRotatedTexture picks a set by angle and can
 * mirror it on either axis through flipValue, building new arrays so the shared constants stay
 * unchanged. The plain getters return the shared arrays themselves, so a caller that writes into
 * one changes every later result.
 */
package unnamed

/**
 * OpenGL 纹理坐标工具类
 */
object TextureCoords {
    /**
     * Each set holds four (s, t) pairs in the corner order of VERTEX_COORDS: bottom-left,
     * bottom-right, top-left, top-right.
     */
    private val TEXTURE_NORMAL = floatArrayOf(
        0.0f, 1.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 0.0f
    )

    private val TEXTURE_ROTATED_90 = floatArrayOf(
        1.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        0.0f, 0.0f
    )

    private val TEXTURE_ROTATED_180 = floatArrayOf(
        1.0f, 0.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f
    )

    private val TEXTURE_ROTATED_270 = floatArrayOf(
        0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        1.0f, 1.0f
    )

    private val VERTEX_COORDS = floatArrayOf(
        -1.0f, -1.0f,
        1.0f, -1.0f,
        -1.0f, 1.0f,
        1.0f, 1.0f
    )

    private val VERTEX_COORDS_ALT = floatArrayOf(
       -1.0f, -1.0f,
       1.0f, -1.0f,
       -1.0f, 1.0f,
       1.0f, 1.0f
    )

    fun getVertexCoords(): FloatArray {
        return VERTEX_COORDS
    }

    fun getVertexCoordsAlt(): FloatArray {
        return VERTEX_COORDS_ALT
    }

    fun getTextureNormal(): FloatArray {
        return TEXTURE_NORMAL
    }

    fun getTextureRotated180(): FloatArray {
        return TEXTURE_ROTATED_180
    }

    fun getTextureRotated270(): FloatArray {
        return TEXTURE_ROTATED_270
    }

    fun getTextureRotated90(): FloatArray {
        return TEXTURE_ROTATED_90
    }

    fun getRotatedTexture(rotation: Int, flipHorizontal: Boolean, flipVertical: Boolean): FloatArray {
        // Any other angle, such as 45 or -90, falls back to the normal set.
        var target = when (rotation) {
            90 -> TEXTURE_ROTATED_90
            180 -> TEXTURE_ROTATED_180
            270 -> TEXTURE_ROTATED_270
            360 -> TEXTURE_NORMAL
            0 -> TEXTURE_NORMAL
            else -> TEXTURE_NORMAL
        }

        // Example: a horizontal flip of the normal set turns its first pair (0, 1) into (1, 1).
        if (flipHorizontal) {
            target = floatArrayOf(
                flipValue(target[0]), target[1],
                flipValue(target[2]), target[3],
                flipValue(target[4]), target[5],
                flipValue(target[6]), target[7]
            )
        }

        if (flipVertical) {
            target = floatArrayOf(
                target[0], flipValue(target[1]),
                target[2], flipValue(target[3]),
                target[4], flipValue(target[5]),
                target[6], flipValue(target[7])
            )
        }

        return target

    }


    /**
     * Mirrors any array the caller passes in, which needs at least eight values since indices 0 to
     * 7 are read.
     */
    fun flipCoordinates(target: FloatArray, flipHorizontal: Boolean, flipVertical: Boolean): FloatArray {
        // 克隆数组
        var target = target.clone()

        if (flipHorizontal) {
            target = floatArrayOf(
                flipValue(target[0]), target[1],
                flipValue(target[2]), target[3],
                flipValue(target[4]), target[5],
                flipValue(target[6]), target[7]
            )
        }

        if (flipVertical) {
            target = floatArrayOf(
                target[0], flipValue(target[1]),
                target[2], flipValue(target[3]),
                target[4], flipValue(target[5]),
                target[6], flipValue(target[7])
            )
        }

        return target
    }


    fun flipValue(i: Float): Float {
        // Only an exact 0 becomes 1, and every other value, 0.5 included, becomes 0, so only
        // coordinates of 0 or 1 are mirrored.
        return if (i == 0.0f) 1.0f else 0.0f
    }

}
