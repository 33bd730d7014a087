package app.http;

/**
 * Route rules as the cloud sends them: a route's id and the description of the cache it names.
 */
public class RouteData {
    public static class Route {
        public int routeId;
        public CacheInfo cacheInfo;
    }

    /** Cache type and description of a route; excluded routes are not described. */
    public static class CacheInfo {
        public boolean excluded;
        public String cacheType;
        public String cacheDesc;
    }

    /** Asked by a long search whether it should stop. */
    public interface CancelSignal {
        boolean isCancelled();
    }
}
