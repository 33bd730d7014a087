package upload;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hierarchical state machine run on the looper of the handler it is given. A message goes to the
 * current state, then to its parents until one handles it. transitionTo takes effect after the
 * state's call returns: the states up to the common parent are exited, those down to the target
 * entered; an enter() may transition again.
 */
public class StateMachine {
    private final String name;
    private final Handler handler;
    private final Map<UploadState, UploadState> parents = new HashMap<>();
    private UploadState initialState;
    private UploadState currentState;
    private UploadState destState;
    private volatile boolean running;

    protected StateMachine(String name, Handler handler) {
        this.name = name;
        this.handler = new Handler(handler.getLooper(), msg -> {
            processMessage(msg);
            return true;
        });
    }

    protected void addState(UploadState state) {
        addState(state, null);
    }

    protected void addState(UploadState state, UploadState parent) {
        parents.put(state, parent);
    }

    protected void setInitialState(UploadState state) {
        initialState = state;
    }

    /** Enters the initial state (and its parents) on the machine's thread. */
    protected void start() {
        running = true;
        handler.post(() -> {
            if (running && currentState == null) {
                destState = initialState;
                performTransitions();
            }
        });
    }

    /** Stops handling messages; queued ones are dropped. */
    protected void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    protected void dispatchMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    protected void transitionTo(UploadState state) {
        destState = state;
    }

    protected Handler getHandler() {
        return handler;
    }

    protected UploadState getCurrentState() {
        return currentState;
    }

    public String getName() {
        return name;
    }

    private void processMessage(Message msg) {
        if (!running) {
            return;
        }
        UploadState state = currentState;
        while (state != null && !state.handleMessage(msg)) {
            state = parents.get(state);
        }
        performTransitions();
    }

    private void performTransitions() {
        while (destState != null && running) {
            UploadState target = destState;
            destState = null;
            List<UploadState> targetPath = new ArrayList<>();
            for (UploadState s = target; s != null; s = parents.get(s)) {
                targetPath.add(s);
            }
            // Exit up to (not including) the first ancestor shared with the target.
            UploadState common = null;
            for (UploadState s = currentState; s != null; s = parents.get(s)) {
                if (targetPath.contains(s) && s != target) {
                    common = s;
                    break;
                }
                s.exit();
            }
            int stop = common == null ? targetPath.size() : targetPath.indexOf(common);
            currentState = target;
            for (int i = stop - 1; i >= 0; i--) {
                targetPath.get(i).enter();
            }
        }
    }
}
