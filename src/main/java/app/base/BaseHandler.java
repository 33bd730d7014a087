/*
 * Abstract handler that carries a fixed code and priority; subclasses implement handle to act on a
 * target.
 */
package app.base;

import androidx.annotation.NonNull;

import m0.b_2;

public abstract class BaseHandler {

    public final int priority;

    public final int code;

    public BaseHandler(int code, int priority) {
        this.code = code;
        this.priority = priority;
    }

    public abstract void handle(@NonNull b_2 target);

}
