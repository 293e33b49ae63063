package app.image.model;

/**
 * How an image is fitted to its target; BitmapSizing switches on the ordinal.
 */
public enum ScaleType {
  /** The whole image fits inside the target. */
  FIT_INSIDE,
  /** The image covers the target; what overflows is cropped. */
  CROP
}
