package netstate;

/** Observers of the network state, called through event.EventBusHelper. */
public interface NetworkState {
    void setAvailable(boolean available);
}
