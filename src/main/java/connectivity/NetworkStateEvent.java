package connectivity;

/** Published by the network receiver when connectivity changes. */
public class NetworkStateEvent {
    private boolean noConnectivity;

    public void setNoConnectivity(boolean noConnectivity) {
        this.noConnectivity = noConnectivity;
    }

    public boolean isNetworkFailed() {
        return noConnectivity;
    }
}
