/*
 * Holds a width and height compared by value: two instances are equal only when both fields match,
 * and toString prints them as, for example, 3x4. The no-argument constructor leaves both at zero.
 */
package barcode;

/**
 * A width and height pair.
 */

public final class Dimension
{

    private int width;
    private int height;

    public Dimension()
    {
    }

    public Dimension(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }

    public boolean equals(Object o)
    {
        if (o instanceof Dimension)
        {
            Dimension other = (Dimension) o;
            return width == other.width && height == other.height;
        }
        return false;
    }

    public int hashCode()
    {
        // Weighting width keeps swapped pairs apart: 2x3 hashes to 65429, while 3x2 hashes to
        // 98141.
        return 32713 * width + height;
    }

    public String toString()
    {
        return width + "x" + height;
    }

}
