/*
 * Checked exception base that holds an integer code beside the message.
 */
package com.ralrobex.spaceplus.junk.sysclean.exception;

public class BaseAccException extends Exception {
    public final int code;
    public BaseAccException(String message, int code) {
        super(message);
        this.code = code;
    }
}
