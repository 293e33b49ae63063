/*
 * Interface declaring no methods; implementing it adds no behaviour.
 */
package app.image.target;

public interface ImageTarget {

}
