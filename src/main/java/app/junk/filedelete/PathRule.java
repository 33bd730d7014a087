package app.junk.filedelete;

/**
 * Rule identified by a package and class name pair.
 */
public class PathRule {
    private String packageName;
    private String className;

    /**
     * Both fields must be non-null, or this throws.
     */
    public boolean matches(String pkg, String cls) {
        if ( packageName.equals(pkg) && className.equals(cls) )
            return true;
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Casts without a type check, so comparing with a non-PathRule throws ClassCastException.
        // hashCode is derived from the same two fields.
        PathRule pr = (PathRule) obj;
        return packageName.equals(pr.packageName) && className.equals(pr.className);
    }

    @Override
    public int hashCode() {
        int result = packageName == null ? 0 : packageName.hashCode();
        return 31 * result + (className == null ? 0 : className.hashCode());
    }

    public PathRule(String packageName, String className) {
        super();
        this.packageName = packageName;
        this.className = className;
    }

    public PathRule() {
    }


}
