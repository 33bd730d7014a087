/*
 * Exposes one shared EmptySessionProvider, so every session lookup yields null.
 */
package app.junk.filedelete;

public class ProviderHolder {
    private static final SessionProvider provider = new EmptySessionProvider();

    public static SessionProvider getProvider() {
        return provider;
    }
}
