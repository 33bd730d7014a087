package com.ralrobex.spaceplus.junk.engine.junk;

import junk.base.ProgressListener;
import junk.base.ScanTaskResult;

/** A source of scan results: a task run by the engine that reports what it finds. */
public interface ScanResultSource {

    abstract class BaseScanTask implements ScanResultSource {
        public ProgressListener progressListener;

        public abstract boolean execute(ScanTaskResult scanTaskResult);

        public abstract String getName();
    }
}
