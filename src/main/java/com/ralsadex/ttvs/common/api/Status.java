/*
 * Parcelable result of an operation: a status code, an optional message and an optional
 * PendingIntent, each tagged with a field number for AutoSafeParcelable. Shared constants cover
 * common codes, and the public constructors chain down to the three-argument one.
 */
package com.ralsadex.ttvs.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;

import org.tcl.safeparcel.AutoSafeParcelable;
import org.tcl.safeparcel.SafeParcelable;

public final class Status extends AutoSafeParcelable {

    /**
     * Uses field number 1000, outside the 1 to 3 range taken by the payload fields.
     */
    @SafeParcelable.Field(1000)
    private int versionCode = 1;

    @SafeParcelable.Field(1)
    private final int statusCode;

    @SafeParcelable.Field(2)
    private final String statusMessage;

    @SafeParcelable.Field(3)
    private final PendingIntent pendingIntent;

    /** The operation was interrupted. */
    public static final Status INTERRUPTED = new Status(8);

    /** The task was canceled. */
    public static final Status CANCELED = new Status(16);

    /**
     * The operation was successful.
     */
    public static final Status SUCCESS = new Status(0);

    public static final Parcelable.Creator<Status> CREATOR = new AutoCreator<>(Status.class);

    /**
     * Constructor for {@link #CREATOR}.
     */
    private Status() {
        this.statusCode = 0;
        this.statusMessage = null;
        this.pendingIntent = null;
    }

    /**
     * Chains through the two-argument form to the three-argument form, leaving message and
     * pendingIntent null; new Status(8) gives code 8 with no message, just as INTERRUPTED is
     * built.
     */
    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
    }
}
