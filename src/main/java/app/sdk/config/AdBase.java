package app.sdk.config;

/**
 * Abstract type with no members; subclasses gain only the type.
 */
public abstract class AdBase {

}
