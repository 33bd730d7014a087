/*
 * Checked exception carrying an integer code and its own message. getMessage returns the stored
 * message, and toString falls back to the standard Throwable form only when that message is null
 * or empty.
 */
package com.ralrobex.spaceplus.delegate;

import android.text.TextUtils;

public class DelegateException extends Exception {


    private static final long serialVersionUID = 8568164062910016009L;

    private int code;

    private String message;


    public DelegateException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public DelegateException(String message) {
        // Callers that give no code get -1.
        this(-1, message);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        if (!TextUtils.isEmpty(this.message)) {
            return this.message;
        }

        return super.toString();
    }
}
