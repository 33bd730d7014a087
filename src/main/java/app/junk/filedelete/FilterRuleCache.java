/*
 * Keeps one process-wide list of PathRule entries loaded from RuleSource and answers whether any
 * rule matches a given package and class name pair.
 */
package app.junk.filedelete;

import app.util.RuleSource;

import java.util.ArrayList;
import java.util.List;

public class FilterRuleCache {
    private List<PathRule> rules = new ArrayList<PathRule>();

    Object lock = new byte[0];
    private static FilterRuleCache instance;

    public static synchronized FilterRuleCache getInstance() {
        if (null == instance) {
            instance = new FilterRuleCache();
            instance.reload();
        }
        return instance;
    }

    public void reload() {
        // Clearing and refilling happen under the same lock that contains takes, so a lookup never
        // sees a half-rebuilt list.
        synchronized (lock) {
            rules.clear();
            rules.addAll(RuleSource.loadRules());
        }
    }

    public boolean contains(String packageName, String className) {
        synchronized (lock) {
            for (PathRule rule : rules) {
                if (rule.matches(packageName, className))
                    return true;
            }
            return false;
        }
    }

}
