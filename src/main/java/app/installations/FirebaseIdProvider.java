/*
 * Abstracts fetching the installation ID and an installation auth token as asynchronous Play
 * services Tasks.
 */
package app.installations;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface FirebaseIdProvider {
  @NonNull
  Task<String> getId();

  @NonNull
  Task<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
