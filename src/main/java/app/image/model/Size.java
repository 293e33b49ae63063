/*
 * Both fields are final, so a Size never changes after it is built.
 */
package app.image.model;

/**
 * Width and height in pixels.
 */
public class Size {
  public final int width;
  public final int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
