// Stand-in for the OEM SafeParcel library (org.tcl.safeparcel), which is not served anywhere:
// writes the @SafeParcelable.Field fields of a subclass in field-number order, and AutoCreator
// reads them back into an instance made through the subclass's no-argument constructor.
package org.tcl.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class AutoSafeParcelable implements SafeParcelable {

    private static List<java.lang.reflect.Field> fields(Class<?> cls) {
        List<java.lang.reflect.Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Field.class) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        list.sort(Comparator.comparingInt(f -> f.getAnnotation(Field.class).value()));
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            for (java.lang.reflect.Field f : fields(getClass())) {
                dest.writeValue(f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class AutoCreator<T extends AutoSafeParcelable> implements Parcelable.Creator<T> {
        private final Class<T> tClass;

        public AutoCreator(Class<T> tClass) {
            this.tClass = tClass;
        }

        @Override
        public T createFromParcel(Parcel source) {
            try {
                Constructor<T> constructor = tClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                T instance = constructor.newInstance();
                for (java.lang.reflect.Field f : fields(tClass)) {
                    Object value = source.readValue(tClass.getClassLoader());
                    if (value instanceof Object[] && f.getType().isArray()) {
                        Object[] items = (Object[]) value;
                        Object typed = Array.newInstance(f.getType().getComponentType(), items.length);
                        System.arraycopy(items, 0, typed, 0, items.length);
                        value = typed;
                    }
                    f.set(instance, value);
                }
                return instance;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public T[] newArray(int size) {
            return (T[]) Array.newInstance(tClass, size);
        }
    }
}
