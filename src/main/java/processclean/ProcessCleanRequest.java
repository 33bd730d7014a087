package processclean;

import java.util.HashMap;
import java.util.Map;

import app.boost.clean.ProcessListHolder;

/** Processes to stop, by whitelist type (1 the boost). */
public class ProcessCleanRequest {
    public int type;
    public final Map<Integer, ProcessListHolder> processMap = new HashMap<>();
}
