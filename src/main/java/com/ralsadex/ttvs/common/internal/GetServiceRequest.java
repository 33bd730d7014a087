/*
 * Parcelable request naming a service to obtain, with the caller's package, requested scopes, an
 * extra Bundle and an Account as optional fields. Only serviceName is fixed at construction; the
 * other public fields are set by the caller before the request is parcelled, and ttvsVersion
 * starts at the same default in both constructors.
 */
package com.ralsadex.ttvs.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcelable;

import com.ralsadex.ttvs.common.api.Scope;

import java.util.Arrays;

import org.tcl.safeparcel.AutoSafeParcelable;
import org.tcl.safeparcel.SafeParcelable;

public class GetServiceRequest extends AutoSafeParcelable {

    public static Parcelable.Creator<GetServiceRequest> CREATOR
            = new AutoSafeParcelable.AutoCreator<>(GetServiceRequest.class);

    @SafeParcelable.Field(1)
    private int versionCode = 3;

    @SafeParcelable.Field(2)
    public final String serviceName;

    @SafeParcelable.Field(3)
    public int ttvsVersion;

    @SafeParcelable.Field(4)
    public String packageName;

    @SafeParcelable.Field(6)
    public Scope[] scopes;

    @SafeParcelable.Field(7)
    public Bundle extras;

    @SafeParcelable.Field(8)
    public Account account;

    /**
     * Constructor for {@link #CREATOR}.
     */
    private GetServiceRequest() {
        this.serviceName = "";
        this.ttvsVersion = 19420000;
    }

    public GetServiceRequest(String serviceName) {
        this.serviceName = serviceName;
        this.ttvsVersion = 19420000;
    }

    /**
     * Omits scopes when the array is null or empty, and extras or account when null, so a bare
     * request prints only serviceName, ttvsVersion and packageName; packageName is quoted and
     * prints as null when unset.
     */
    @Override
    public String toString() {
        return "GetServiceRequest{" +
                "serviceName=" + serviceName +
                ", ttvsVersion=" + ttvsVersion +
                ", packageName='" + packageName + '\'' +
                ((scopes != null && scopes.length != 0) ? (", scopes=" + Arrays.toString(scopes))
                        : "") +
                (extras == null ? "" : ", extras=" + extras) +
                (account != null ? ", account=" + account : "") +
                '}';
    }
}
