package app.process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** The kernel's out-of-memory adjustment of a process (/proc/<pid>/oom_adj), 15 when unreadable. */
public class OomAdjReader {
    static final int UNKNOWN = 15;

    public static int readOomAdj(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/oom_adj"))) {
            String line = reader.readLine();
            return line == null ? UNKNOWN : Integer.parseInt(line.trim());
        } catch (IOException | NumberFormatException e) {
            return UNKNOWN;
        }
    }
}
