/*
 * Models twelve steps, indexed 0 to 10 plus an alternate 10, where every odd index and the
 * alternate are paired. next, previous and isAtOrBefore navigate and compare them through the
 * STEPS array.
 */
package app.tier;

public class Step {

    /**
     * Step 0
     */
    public static final Step STEP_0 = new Step(0, false);
    /**
     * Step 1
     */
    public static final Step STEP_1 = new Step(1, true);
    /**
     * Step 2
     */
    public static final Step STEP_2 = new Step(2, false);
    /**
     * Step 3
     */
    public static final Step STEP_3 = new Step(3, true);
    /**
     * Step 4
     */
    public static final Step STEP_4 = new Step(4, false);
    /**
     * Step 5
     */
    public static final Step STEP_5 = new Step(5, true);
    /**
     * Step 6
     */
    public static final Step STEP_6 = new Step(6, false);
    /**
     * Step 7
     */
    public static final Step STEP_7 = new Step(7, true);
    /**
     * Step 8
     */
    public static final Step STEP_8 = new Step(8, false);
    /**
     * Step 9
     */
    public static final Step STEP_9 = new Step(9, true);
    /**
     * Step 10
     */
    public static final Step STEP_10 = new Step(10, false);
    /**
     * Step 10 ALTERNATIVE
     */
    public static final Step STEP_10_ALT = new Step(10, true);


    /**
     * Slot equals index for 0 to 10, which next and previous rely on; STEP_10_ALT sits in slot 11.
     */
    public static final Step[] STEPS =
            new Step[]{STEP_0, STEP_1, STEP_2, STEP_3, STEP_4, STEP_5, STEP_6, STEP_7, STEP_8, STEP_9, STEP_10, STEP_10_ALT};

    /**
     * Step序号
     */
    public final int index;

    public final boolean paired;

    private Step(int index, boolean paired) {
        this.index = index;
        this.paired = paired;
    }

    /**
     * True when this index is lower, or when the indices match and this step is unpaired or is
     * STEP_9. E.g. STEP_3 against STEP_3 gives false; STEP_2 against STEP_2 gives true.
     */
    public boolean isAtOrBefore(Step step) {
        return index < step.index || (!paired || STEP_9 == this) && index == step.index;
    }

    /**
     * STEP_10 yields STEP_10_ALT, since slot 11 holds it; paired steps return themselves.
     */
    public Step next() {
        if (!paired) {
            return STEPS[index + 1];
        }
        return this;
    }

    /**
     * STEP_10_ALT falls back to STEP_0 because slot 9 holds the paired STEP_9.
     */
    public Step previous() {
        if (paired) {
            Step prev = STEPS[index - 1];
            if (!prev.paired) {
                return prev;
            }
            return STEP_0;
        }
        return this;
    }
}
