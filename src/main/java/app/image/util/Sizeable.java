/*
 * Interface declaring no methods; implementing it adds no behaviour.
 */
package app.image.util;

public interface Sizeable {

}
