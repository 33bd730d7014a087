package base;

/** Base of the app's static helper classes. */
public abstract class BaseHelper {
}
