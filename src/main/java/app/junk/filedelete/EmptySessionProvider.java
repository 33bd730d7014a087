/*
 * A SessionProvider whose getSession returns null for every id.
 */
package app.junk.filedelete;

public class EmptySessionProvider implements SessionProvider {

    EmptySessionProvider() {
    }

    @Override
    public Session getSession(int id) {
        return null;
    }
}
