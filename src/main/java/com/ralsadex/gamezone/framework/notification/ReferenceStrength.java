/*
 * Two levels, weak or strong, for holding a subscriber reference.
 */
package com.ralsadex.gamezone.framework.notification;

public enum ReferenceStrength {
    WEAK, STRONG
}
