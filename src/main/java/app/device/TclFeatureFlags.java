/*
 * Lazily creates one process-wide instance that reflectively instantiates tcl.TclFeatures through
 * its public no-arg constructor and keeps the object for later field reads. Lookup or construction
 * failures are logged and leave the object null instead of propagating. isHeraeyeSupported reads a
 * boolean field from that object and falls back to true whenever the object is missing or the
 * field cannot be read.
 */
package app.device;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class TclFeatureFlags {

    /**
     * Null when the class is absent or its constructor throws, so every query must check it first.
     */
    private Object featureObject;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile TclFeatureFlags instance;

    private TclFeatureFlags() {
        try {
            Class<?> clazz = loadClass("tcl.TclFeatures");
            if (null != clazz) {
                DeviceLog.info("class name is " + clazz.getName());
                Constructor constructor = clazz.getConstructor();
                featureObject = constructor.newInstance();
            } else {
                DeviceLog.error("forName(\"tcl.TclFeatures\") == null");
            }
        } catch (Exception e) {
            DeviceLog.error(e.getMessage());
        }
    }

    /**
     * Returns null instead of throwing when the class is not on the classpath.
     */
    private Class<?> loadClass(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            DeviceLog.error(e.getMessage());
        }
        return clazz;
    }

    public static TclFeatureFlags getInstance() {
        if (instance == null) {
            synchronized (TclFeatureFlags.class) {
                if (instance == null) {
                    instance = new TclFeatureFlags();
                }
            }
        }
        return instance;
    }

    public boolean isHeraeyeSupported() {
        if (null != featureObject) {
            Class<?> featureClazz = featureObject.getClass();
            try {
                // getDeclaredField finds only fields declared on the runtime class itself, not
                // inherited ones.
                Field field = featureClazz.getDeclaredField("TCT_FEATURE_COMPONENT_HERAEYE_SUPPORT");
                // A null or non-Boolean field value throws here, lands in the catch and ends in
                // true.
                return (boolean) field.get(featureObject);
            } catch (Exception e) {
                DeviceLog.error(e.getMessage());
            }
        } else {
            DeviceLog.info("object == null");
        }
        // Reached when the object is null or on any exception, so a missing flag counts as
        // supported.
        return true;
    }
}
