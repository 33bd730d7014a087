/*
 * Keeps a count that tick raises under a private lock, while getCount reads it under the same
 * lock, so a reader sees the latest completed tick.
 */
package app.counter;

public class Counter {
    private long ticks;
    private Object lock = new Object();
    private int count;
    private int state;  // 0 or 1

    public Counter(int count) {
        this.count = count;
        this.state = 0;
    }

    // 原子性
    public void tick() {
        synchronized (lock) {
            // State 0 counts into count, state 1 counts into ticks, and any other value does
            // nothing.
            switch (state) {
                case 0: {
                    count++;

                    break;
                }
                case 1: {
                    ticks++;

                    break;
                }
                default:
                    break;
            }
        }
    }

    // 原子性
    public int getCount() {
        synchronized (lock) {
            return count;
        }
    }
}
