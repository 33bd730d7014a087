package request;

/**
 * Captures a response type: an anonymous subclass keeps T in its generic superclass.
 */
public abstract class TypeReference<T> {
}
