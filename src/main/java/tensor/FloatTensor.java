/*
 * Holds a dense float array whose length is the product of the shape's dimensions. reshape keeps
 * the leading values and zero-fills any new space.
 */
package tensor;

public class FloatTensor {
    private int[] shape;
    private float[] data;
    private int size;
    public int getDimension(int index) {return shape[index];}
    public int getRank() {return shape.length;}
    public float[] getData() {return data;}
    public FloatTensor(int[] shape) {this.shape = shape; data = new float[size = valueOfDimensionalities(shape)];}
    /**
     * An empty shape gives a product of 1, a single value; any zero dimension gives an empty
     * array.
     */
    private static int valueOfDimensionalities(int[] shape) {int t, p=1;for (t=0; t<shape.length; t++) {p*=shape[t];} return p;}
    public void reshape(int[] shape) {
        this.shape = shape; int p = valueOfDimensionalities(shape); float[] resized = new float[p];
        // Leading values are kept: going from [2,3] (6 values) to [4] keeps the first 4, and going
        // to [3,3] keeps all 6 and adds three zeros.
        System.arraycopy(data, 0, resized, 0, Math.min(size, p));
        data = resized; size = p;
    }
}
