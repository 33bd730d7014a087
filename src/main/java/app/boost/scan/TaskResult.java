/*
 * Holds a task outcome: a code that starts at zero and values keyed by integer.
 */
package app.boost.scan;

import androidx.collection.ArrayMap;

import java.util.Map;

public class TaskResult {
    public int code = 0;
    public Map<Integer, Object> values = new ArrayMap<>();
}
