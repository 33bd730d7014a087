/*
 * Runs lMd tasks on one shared background HandlerThread, csj_MRC, that lMd() creates the first
 * time zp(task) needs it. Each task travels as a message whose what is task.Bj() and whose delay
 * in ms is task.HWF(), with at most one pending message per id. When it fires, the handler calls
 * task.QR() or task.ku() by the code from task.lMd(), then calls COT.lMd with the id and stops
 * once YW() is true, or requeues the task while vDp() is true. lMd(task) cancels the pending
 * message for that id.
 */
package com.bytedance.sdk.openadsdk.rV.zp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.component.utils.tG;

/**
 * 曝光事件分发器
 */
public class QR {

    private static HandlerThread lMd;
    private static zp zp;

    public static void lMd(lMd task) {
        if(task == null) {
            return;
        }
        if(zp != null) {
            try {
                int id = task.Bj();
                if (zp.hasMessages(id)) {
                    zp.removeMessages(id);
                }
            }catch (Exception e){

            }
        }
    }

    public static void zp(lMd task) {
        if(task == null) {
            return;
        }
        lMd();
        if(zp != null) {
            zp.zp(task);
        }
    }

    public static void lMd() {
        if(zp != null) {
            return;
        }
        try {
            // The unlocked test keeps the usual path free of the lock; the retest inside it stops
            // two racing callers from each starting a thread. A start failure is only logged,
            // leaving zp null so zp(task) enqueues nothing.
            if (lMd == null || !lMd.isAlive()) {
                synchronized (QR.class) {
                    if (lMd == null || !lMd.isAlive()) {
                        lMd = new HandlerThread("csj_MRC");
                        lMd.start();
                        zp = new zp(lMd.getLooper());
                    }
                }
            }
        }catch (Throwable e) {
            tG.zp("MRC", e.getMessage());
        }
    }

    public static void zp() {

    }

    private static class zp extends Handler {
        public zp(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msgObj) {
            lMd task = (lMd) msgObj.obj;

            if (task == null) {
                return;
            }

            switch (task.lMd()) {
                case 1:
                    task.QR();
                    break;
                case 2:
                    task.ku();
                    break;
                // Any other code ends the task with neither a run nor a requeue.
                default:
                    COT.lMd(task.Bj());
                    return;
            }
            if (task.YW()) {
                COT.lMd(task.Bj());
                return;
            }

            if (task.vDp()) {
                zp(task);
            }
        }

        public void zp(lMd task) {
            if(task == null){
                return;
            }
            int id= task.Bj();
            // Skipping while a message with this id is pending means a second zp(task) call does
            // not double the check rate.
            if (!hasMessages(id)) {
                Message msgObj = Message.obtain();
                msgObj.what = id;
                msgObj.obj = task;
                sendMessageDelayed(msgObj, task.HWF());
            }
        }
    }
}
