package com.ralrobex.spaceplus.junk.cleanmgr;

/**
 * How a junk scan is started: the normal scan of the junk screen, the scan that cleans right
 * away (auto clean), or the deep scan of the advanced screen.
 */
public enum EngineStartMode {
    MODE_NORMAL,
    MODE_AUTO_CLEAN,
    MODE_DEEP
}
