/*
 * Small list and string helpers: null-tolerant emptiness checks, a last-element lookup, random
 * sampling without repeats, and conversion between lists and comma-separated strings.
 */
package util2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class CollectionUtil {
    /**
     * Logs whether the two strings match; a must not be null, while a null b simply counts as
     * unequal.
     */
    public static boolean equalsWithLog(String a, String b) {
        boolean equal = a.equals(b);
        if (!equal) {
            Logger.log("CollectionUtils", "不一致");
        } else {
            Logger.log("CollectionUtils", "一致");
        }
        return equal;
    }

    /**
     * Returns size elements at distinct positions, chosen with SecureRandom and kept in draw
     * order. If the list is shorter than size, the same list object is returned, and a size of
     * zero or less gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static List pickRandom(List list, int size) {
        if (list.size() < size) {
            return list;//直接返回原列表
        }
        try {
            //拿到随机的k直接的源数据
            Random random = new SecureRandom() ;
            List<Integer> index = new ArrayList();//用这个做坐标
            List k_index = new ArrayList();
            int myrandom;
            for (int i = 0; i < size; i++) {//有 i 个
                myrandom = random.nextInt(list.size());
                if (!index.contains(myrandom)) {
                    index.add(myrandom);
                    k_index.add(list.get(myrandom));
                } else {
                    // A repeated index is redrawn by undoing the increment, so the loop ends only
                    // after size distinct indices. Picking 3 of 3, for example, takes 3/3 + 3/2 +
                    // 3/1 = 5.5 draws on average.
                    i--;
                }
            }
            return k_index;
        } catch (Exception e) {
            // Any exception thrown while sampling falls back to returning the original list.
            return list;//异常则返回list
        }
    }

    public static boolean isCollectionEmpty(Collection<? extends Object> collection) {
        if (collection == null || collection.size() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isArrayEmpty(Object[] array) {
        if (array == null || array.length == 0) {
            return true;
        }
        return false;
    }

    /**
     * Lists are indexed directly; other collections are copied into a list, so the element last in
     * iteration order is returned. A null or empty collection gives null.
     */
    public static <T> T lastElement(Collection<T> collection) {
        if (CollectionUtil.isCollectionEmpty(collection)) {
            return null;
        } else if (collection instanceof List) {
            List<T> list = (List<T>) collection;
            return list.get(list.size() - 1);
        } else {
            List<T> list = new ArrayList<T>(collection);
            return list.get(list.size() - 1);
        }

    }


    /**
     * Joins with commas and no trailing separator, so [a, b, c] gives a,b,c; a null or empty list
     * gives an empty string.
     */
    public static String joinStrings(List<String> collectionToJoin) {
        StringBuilder joinString = new StringBuilder();
        if (collectionToJoin != null && collectionToJoin.size() > 0) {
            for (int i = 0; i < collectionToJoin.size(); i++) {
                if (i < collectionToJoin.size() - 1) {
                    String item = collectionToJoin.get(i);
                    joinString.append(item);
                    joinString.append(",");
                } else {
                    joinString.append(collectionToJoin.get(i));
                }
            }
            return joinString.toString();
        }
        return "";
    }

    /**
     * Undoes joinStrings only for items without commas. String.split drops trailing empty strings,
     * so "a,b," gives [a, b], and the returned list is fixed-size.
     */
    public static List<String> splitToList(String appsJoinString) {
        return Arrays.asList(appsJoinString.split(","));
    }
}
