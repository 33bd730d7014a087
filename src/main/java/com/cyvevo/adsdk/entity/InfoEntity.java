package com.cyvevo.adsdk.entity;

/**
 * An entry that the SDK's callbacks in com.cyvevo.adsdk.utils hand over; no code in the app reads
 * its contents.
 */
public class InfoEntity {
}
