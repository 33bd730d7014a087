/*
 * Checked subtype of BaseAccException carrying the same message and numeric code.
 */
package com.ralrobex.spaceplus.junk.sysclean.exception;

public class AuthorException extends BaseAccException {
    public AuthorException(String message, int code) {
        super(message, code);
    }
}
