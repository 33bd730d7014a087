package app.model;

/** Colours and the ascending size thresholds from which each colour applies. */
public class GradientConfig {
    public int[] colors;
    public long[] thresholds;
}
