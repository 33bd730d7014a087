/*
 * Predicate accepting or rejecting a name, given its package and cache flag.
 */
package com.ralrobex.spaceplus.junk.engine.util;

public interface NameFilter {
    
    boolean accept(String name, String packageName, boolean isCache);
}
