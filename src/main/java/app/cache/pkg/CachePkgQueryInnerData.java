/*
 * Plain data holder for a package-name hash, kept both as a string and as a 64-bit number, with
 * its route items and a callback flag; toString prints all four fields.
 */
package app.cache.pkg;

import java.util.Collection;

import app.http.RouteData;

public class CachePkgQueryInnerData {
    public String pkgNameMd5;
    public long   pkgNameMd5High64Bit;
    public Collection<RouteData.Route> pkgQueryPathItems;
    /**
     * New instances start with the callback flag false until a caller sets it.
     */
    public boolean isCallback = false;

    @Override
    public String toString() {
        return "CachePkgQueryInnerData{" +
            "mPkgNameMd5='" + pkgNameMd5 + '\'' +
            ", mPkgQueryPathItems=" + pkgQueryPathItems +
            ", mIsCallback=" + isCallback +
            ", mPkgNameMd5High64Bit=" + pkgNameMd5High64Bit +
            '}';
    }
}
