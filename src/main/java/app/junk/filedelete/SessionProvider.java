/*
 * Looks up a Session by int id; a Session can check an id and be released.
 */
package app.junk.filedelete;

public interface SessionProvider {
    interface Session {
        boolean isValid(int id);

        void release();
    }

    Session getSession(int id);
}
