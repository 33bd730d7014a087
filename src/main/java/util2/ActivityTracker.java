/*
 * Keeps weak references to activities in a static list, so the number still reachable can be
 * counted without keeping any of them alive. track registers an activity and returns its
 * reference, and that same object must later be passed to untrack to drop it. countAlive walks the
 * list and skips references whose activity has been collected.
 */
package util2;

import android.app.Activity;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * 追踪存活 Activity
 */
public class ActivityTracker {
    static ReferenceQueue<Activity> referenceQueue = new ReferenceQueue<>();
    static LinkedList<ActivityReference> references = new LinkedList<>();

    public static ActivityReference track(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        ActivityReference reference = new ActivityReference(activity, referenceQueue);
        references.push(reference);
        return reference;
    }

    public static void untrack(ActivityReference ref) {
        if (ref == null) {
            throw new IllegalArgumentException("ActivityReference ref is null");
        }
        // remove matches by equals, which WeakReference does not override, so only the exact
        // object returned by track is removed.
        references.remove(ref);
    }

    public static int countAlive() {
        int count = 0;
        for (ActivityReference reference : references) {
            if (reference != null && reference.get() != null) {
                ++count;
            }
        }
        return count;
    }

    public static class ActivityReference extends WeakReference<Activity> {
        public ActivityReference(Activity referent,  ReferenceQueue<? super Activity> q) {
            super(referent, q);
        }
    }
}
