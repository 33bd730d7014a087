/*
 * Binary search over the first length elements of an ascending int array, returning the index of a
 * match or a negative insertion point.
 */
package app.util.search;

class IntArraySearch {

    static int search(int[] array, int length, int item) {
        int low = 0;
        int high = length - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];
            if (midVal < item) {
                low = mid + 1;
            } else if (midVal <= item) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // When there is no match, for {1, 3, 5} and item 4, low ends at 2 and the result is ~2,
        // which is -3.
        return ~low;
    }

}
