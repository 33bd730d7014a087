package com.ralrobex.spaceplus.base.strategy;

/** How the system cache is to be gathered; handed to the preload by its caller. */
public interface CacheStrategy {
}
