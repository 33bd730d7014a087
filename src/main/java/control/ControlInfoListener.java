package control;

import java.util.List;

/** Told when the BI control info of its projects was (re)loaded. */
public interface ControlInfoListener {
    List<String> getProjectIds();

    void onControlInfoLoaded(Object info);
}
