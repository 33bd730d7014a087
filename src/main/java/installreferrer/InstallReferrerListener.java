/*
 * Callback contract for setup completion, which reports an integer response code, and for a later
 * loss of the service connection.
 */
package installreferrer;

public interface InstallReferrerListener {

    void onSetupFinished(int responseCode);

    void onServiceDisconnected();
}
