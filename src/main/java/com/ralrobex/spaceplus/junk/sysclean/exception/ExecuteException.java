/*
 * Execution-failure subtype of BaseAccException; it adds nothing beyond message and code.
 */
package com.ralrobex.spaceplus.junk.sysclean.exception;

/**
 * 表示在尝试执行操作时出现的异常
 */
public class ExecuteException extends BaseAccException {
    public ExecuteException(String message, int code) {
        super(message, code);
    }
}
