package upload;

import android.os.Message;

/** One state of a StateMachine: entered and left on transitions, asked first for each message. */
public abstract class UploadState {
    public void enter() {
    }

    public void exit() {
    }

    /** True when the message is handled; false hands it to the parent state. */
    public boolean handleMessage(Message msg) {
        return false;
    }

    public String getName() {
        return getClass().getSimpleName();
    }
}
