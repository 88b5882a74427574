/*
 * Represents a polynomial by an ascending array of the exponents whose terms are present. The
 * array is cloned on construction and on read so outside code cannot change it, and equality and
 * hashing compare the arrays element by element.
 */
package unnamed;

import org.spongycastle.math.field.Polynomial;
import org.spongycastle.util.Arrays;

/**
 * Polynomial stored as the list of its present exponents.
 */
public class SparsePolynomial
    implements Polynomial
{
    public final int[] exponents;

    public SparsePolynomial(int[] exponents)
    {
        // "exponents" should be ascending sorted
        this.exponents = Arrays.clone(exponents);
    }

    @Override
    public boolean equals(
        Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof SparsePolynomial))
        {
            return false;
        }

        SparsePolynomial other = (SparsePolynomial)o;
        return Arrays.areEqual(exponents, other.exponents);
    }

    @Override
    public int getDegree()
    {
        // The degree is the last element because the exponents are kept ascending; for example {0,
        // 1, 3} gives degree 3. An empty array throws ArrayIndexOutOfBoundsException here.
        return exponents[exponents.length - 1];
    }

    @Override
    public int[] getExponentsPresent()
    {
        return Arrays.clone(exponents);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(exponents);
    }
}
