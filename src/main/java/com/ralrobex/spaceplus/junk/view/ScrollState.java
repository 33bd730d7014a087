package com.ralrobex.spaceplus.junk.view;

/**
 * Direction of the last scroll gesture of a list, as reported when the finger leaves it: STOP when
 * the list did not move, UP when the content moved up (scrolled towards the end), DOWN otherwise.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
