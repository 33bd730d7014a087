package animation;

/** Told of the rocket of the boost screen. */
public interface RocketUpListener {
}
