package com.ralrobex.spaceplus.setting.control.bean;

/** The cleaning rules the cloud control sends ("cloud_control_cleaning_rules"). */
public class CloudControlCleaningRulesBean {
    public Authorization authorization = new Authorization();

    @Override
    public String toString() {
        return "CloudControlCleaningRulesBean{authorization=" + authorization + "}";
    }

    /** When the clean asks for the user's authorization. */
    public static class Authorization {
        public int failureTimes;
        public int sizeThreshold;
        public int longestTime;

        /** The rule when the cloud sent none: no limits set. */
        public static Authorization createDefault() {
            return new Authorization();
        }

        @Override
        public String toString() {
            return "Authorization{failureTimes=" + failureTimes + ", sizeThreshold=" + sizeThreshold
                    + ", longestTime=" + longestTime + "}";
        }
    }
}
