/*
 * Empty class with no fields or methods; instances carry no settings.
 */
package app.image.listener;

public class LoadOptions {
}
