/*
 * Works out how far to shrink a source image toward a target size, bounded by a cap taken once
 * from the GL max texture size and never below 2048 per side. calculateInSampleSize picks an
 * integer divisor by scale type, then raises it until both sides fit the cap; calculateScale
 * returns a float ratio, and computeMaxSampleSize gives the least divisor meeting the cap alone.
 */
package app.image.util;

import app.image.model.ScaleType;
import app.image.model.Size;

import android.opengl.GLES10;

/** 计算图像尺寸 */
public final class BitmapSizing {
  public static Size maxBitmapSize;

  // 记录最大图像尺寸
  static {
    // 获取最大纹理的大小
    int[] maxTextureSize = new int[1];
    GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
    int maxWidth = maxTextureSize[0];
    int maxHeight = maxTextureSize[0];
    maxWidth = Math.max(maxWidth, 2048);
    maxHeight = Math.max(maxHeight, 2048);
    maxBitmapSize = new Size(maxWidth, maxHeight);
  }

  public static int calculateInSampleSize(Size srcSize, Size targetSize, ScaleType scaleType,
      boolean powerOf2Scale) {
    int srcWidth = srcSize.width;
    int srcHeight = srcSize.height;
    int targetWidth = targetSize.width;
    int targetHeight = targetSize.height;

    int scale = 1;
    // Ordinal 1 keeps doubling only while both halved sides exceed the target, ordinal 0 while
    // either does; e.g. 4000x3000 into 500x1000 gives 2 and 4. Other ordinals keep scale 1.
    switch (scaleType.ordinal()) {
      case 1:
        if (powerOf2Scale) {//不断除2，得到与要求最接近的值
          final int halfWidth = srcWidth / 2;
          final int halfHeight = srcHeight / 2;
          // 当图片缩小太多,裁剪会比较严重
          while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
            scale *= 2;
          }
        } else {// 结果可能不是2的幂，但会是精确结果。
          // Integer quotients, so target sides must be non-zero; 4000x3000 into 500x1000 gives
          // min(8, 3) = 3, while case 0 below takes max = 8.
          scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
        }
        break;
      case 0:// 将缩小整数倍
        if (powerOf2Scale) {
          final int halfWidth = srcWidth / 2;
          final int halfHeight = srcHeight / 2;
          while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
            scale *= 2;
          }
        } else {
          scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
        }
        break;
    }

    // A source smaller than the target divides to 0, e.g. 500/1000, so the result is clamped to 1.
    if (scale < 1) {
      scale = 1;
    }
    scale = considerMaxTextureSize(srcWidth, srcHeight, scale, powerOf2Scale);

    return scale;
  }

  /**
   * 图片缩放比例
   **/
  public static float calculateScale(Size srcSize, Size targetSize, ScaleType scaleType,
      boolean powerOf2Scale) {
    int srcWidth = srcSize.width;
    int srcHeight = srcSize.height;
    int targetWidth = targetSize.width;
    int targetHeight = targetSize.height;

    final float widthScale = (float) srcWidth / targetWidth;// 缩放比例
    final float heightScale = (float) srcHeight / targetHeight;

    // 得到缩放后的图片长度或宽度
    if ((scaleType == ScaleType.FIT_INSIDE && widthScale >= heightScale) || (scaleType
        == ScaleType.CROP && widthScale < heightScale)) {
      // 以width为参考
      targetHeight = (int) (srcHeight / widthScale);
    } else {
      // 以height为参考
      targetWidth = (int) (srcWidth / heightScale);
    }

    final float scale;
    // E.g. 4000x3000 into 1000x1000: FIT_INSIDE gives ratios 4 and 3, height 750 and scale 0.25;
    // CROP gives width 1333 and scale about 0.333. Without powerOf2Scale only shrinking is
    // returned.
    if (!powerOf2Scale && targetWidth < srcWidth && targetHeight < srcHeight) {
      // 将只缩小图片
      scale = (float) targetWidth / srcWidth;
    } else if (powerOf2Scale && (targetWidth != srcWidth && targetHeight != srcHeight)) {
      // 将缩小或放大图片
      scale = (float) targetWidth / srcWidth;
    } else {
      // 不缩放图片
      scale = 1;
    }
    return scale;
  }

  private static int considerMaxTextureSize(int srcWidth, int srcHeight, int scale,
      boolean powerOfScale) {
    final int maxWidth = maxBitmapSize.width;
    final int maxHeight = maxBitmapSize.height;
    // Power-of-2 scales keep doubling, others step by one, until both divided sides fit; e.g.
    // 10000x3000 with a 4096 cap and scale 1 ends at 4 or 3.
    while ((srcWidth / scale) > maxWidth || (srcHeight / scale) > maxHeight) {
      // 如果图片尺寸大于最大尺寸
      if (powerOfScale) {
        scale *= 2;
      } else {
        scale++;
      }
    }
    return scale;
  }

  public static int computeMaxSampleSize(Size srcSize) {
    int srcWidth = srcSize.width;
    int srcHeight = srcSize.height;
    int maxWidth = maxBitmapSize.width; 
    int maxHeight = maxBitmapSize.height;

    // Rounds each side's ratio up: 10000x3000 with a 4096 cap gives max(3, 1) = 3; a zero-size
    // source gives 0.
    return Math.max((int) Math.ceil(srcWidth / (float) maxWidth),
        (int) Math.ceil(srcHeight / (float) maxHeight));
  }
}
