/*
 * Declares a token source: getToken returns the token through an asynchronous Task, getId may
 * return null, and listeners can be added; TokenListener declares no methods.
 */
package auth.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {

    @KeepForSdk
    public interface TokenListener {

    }

    @NonNull
    @KeepForSdk
    Task<String> getToken();

    @Nullable
    @KeepForSdk
    String getId();

    @KeepForSdk
    void addListener(TokenListener listener);
}
