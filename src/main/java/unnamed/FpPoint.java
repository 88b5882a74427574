/*
 * Implements elliptic-curve point arithmetic in which each point holds a raw x, a y register that
 * getYCoord treats as a lambda value, and one z coordinate. Each of add, twice, twicePlus and
 * negate returns the identity cases first, then checks for x == 0, and only then runs the general
 * projective formulas. Every result is a new FpPoint that carries the receiving point's
 * compression flag. The operations call one another: add may hand off to twice or to b.add(this),
 * and twicePlus falls back to twice().add(b) when b is not in the form its formula needs.
 */
package unnamed;

import org.spongycastle.math.ec.ECConstants;
import org.spongycastle.math.ec.ECCurve;
import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.ECPoint;

/**
 * ECPoint kept as (x, y, z) where y holds the lambda value noted in getYCoord. A point with x == 0
 * is a special case that every operation checks before the general formulas.
 */
public class FpPoint
    extends ECPoint.AbstractFp
{
    /**
     * Create a point which encodes without point compression.
     * 
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     */
    public FpPoint(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        this(curve, x, y, false);
    }

    /**
     * Create a point that encodes with or without point compresion.
     * 
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     * @param withCompression if true encode with point compression
     */
    public FpPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression)
    {
        super(curve, x, y);

        // Both coordinates must be null, or neither may be; a pair with only one null is rejected
        // before the flag is stored.
        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.withCompression = withCompression;
    }

    public FpPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs,
            boolean compressed)
    {
        super(curve, x, y, zs);

        this.withCompression = compressed;
    }

    @Override
    public ECPoint detach()
    {
        // The detached copy has a null curve and uses the three-argument constructor, so its
        // compression flag is always false, whatever this point's flag is.
        return new FpPoint(null, this.getAffineXCoord(), this.getAffineYCoord());
    }

    @Override
    public ECPoint add(ECPoint b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        // NOTE: Be careful about recursions between twicePlus and add

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x;
        ECFieldElement X2 = b.getRawXCoord();

        // When x is zero, the operands are swapped. In the swapped call the receiver's x is b's
        // nonzero x, so it cannot reach this branch again and the recursion ends after one step.
        if (X1.isZero())
        {
            if (X2.isZero())
            {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        ECFieldElement Y1 = this.y;
        ECFieldElement Z1 = this.zs[0];
        ECFieldElement Y2 = b.getRawYCoord();
        ECFieldElement Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();

        // Each side's coordinates are scaled by the other side's z so that both points share a
        // denominator. The multiplications are skipped when a z is one.
        ECFieldElement U2 = X2, S2 = Y2;
        if (!Z1IsOne)
        {
            U2 = X2.multiply(Z1);
            S2 = Y2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();

        ECFieldElement U1 = X1, S1 = Y1;
        if (!Z2IsOne)
        {
            U1 = X1.multiply(Z2);
            S1 = Y1.multiply(Z2);
        }

        ECFieldElement SY = S1.add(S2);
        ECFieldElement SX = U1.add(U2);

        // A zero x-sum with a zero y-sum is treated as the same point and doubled. A zero x-sum
        // alone gives infinity.
        if (SX.isZero())
        {
            if (SY.isZero())
            {
                return twice();
            }

            return curve.getInfinity();
        }

        ECFieldElement X3, Y3, Z3;

        // When b has x == 0, this point is normalized and the slope t = (y + Y2) / x is worked out
        // in affine form, so the result has z = 1.
        if (X2.isZero())
        {
            ECPoint p = this.normalize();
            ECFieldElement x = p.getXCoord(), y = p.getYCoord();

            ECFieldElement t = y.add(Y2).divide(x);
            X3 = t.square().add(t).add(x);
            // A zero x result is returned as the special point, with x zero and y equal to the
            // curve's b coefficient, which the other methods test for.
            if (X3.isZero())
            {
                return new FpPoint(curve, X3, curve.getB(), withCompression);
            }
            ECFieldElement Y3b = t.multiply(x.add(X3)).add(X3).add(y);
            Y3 = Y3b.divide(X3).add(X3);
            Z3 = curve.fromBigInteger(ECConstants.ONE);
        }
        else
        {
            // General case: X3 = (SY·U1)·(SY·U2), and the now squared SX feeds both C and Y3.
            SX = SX.square();

            ECFieldElement A = SY.multiply(U1);
            ECFieldElement B = SY.multiply(U2);
            X3 = A.multiply(B);

            if (X3.isZero())
            {
                return new FpPoint(curve, X3, curve.getB(), withCompression);
            }

            ECFieldElement C = SY.multiply(SX);
            // C is scaled by Z2 and then by Z1 to form Z3, and each step is skipped when that z is
            // one.
            if (!Z2IsOne)
            {
                C = C.multiply(Z2);
            }

            // squarePlusProduct gives (B + SX)² + C·(Y1 + Z1) in a single call.
            Y3 = B.add(SX).squarePlusProduct(C, Y1.add(Z1));

            Z3 = C;
            if (!Z1IsOne)
            {
                Z3 = Z3.multiply(Z1);
            }
        }

        // The result keeps this point's compression flag, not b's.
        return new FpPoint(curve, X3, Y3, new ECFieldElement[]{ Z3 }, this.withCompression);
    }

    @Override
    public ECPoint twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x;
        if (X1.isZero())
        {
            // The special x == 0 point doubles to infinity.
            return curve.getInfinity();
        }

        ECFieldElement Y1 = this.y;
        ECFieldElement Z1 = this.zs[0];

        boolean Z1IsOne = Z1.isOne();

        ECFieldElement Z1Squared = Z1;
        if (!Z1IsOne)
        {
            Z1Squared = Z1.square();
        }

        ECFieldElement T = Y1;
        ECFieldElement M;
        // When Z1 is one, (Y1 + Z1)·Y1 reduces to Y1² + Y1, which is the cheaper shortcut used
        // here.
        if (Z1IsOne)
        {
            M = Y1.square().add(Y1);
        }
        else
        {
            M = Y1.add(Z1).multiply(T);
        }

        // A zero M means the doubled point is the special x == 0 point, so it is built directly.
        if (M.isZero())
        {
            return new FpPoint(curve, M, curve.getB(), withCompression);
        }

        ECFieldElement X3 = M.square();

        // z3 = M·Z1², and t2 = Z1⁴. When Z1 is one, both collapse: z3 = M and t2 = 1.
        ECFieldElement z3 = Z1IsOne ? M : M.multiply(Z1Squared);

        ECFieldElement t1 = Y1.add(X1).square();
        ECFieldElement t2 = Z1IsOne ? Z1Squared : Z1Squared.square();

        ECFieldElement Y3 = t1.add(M).add(Z1Squared).multiply(t1).add(t2).add(X3).add(z3);

        return new FpPoint(curve, X3, Y3, new ECFieldElement[]{ z3 }, this.withCompression);
    }

    @Override
    public ECPoint twicePlus(ECPoint b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x;
        // Doubling the special point gives infinity, and infinity plus b is b, which agrees with
        // twice.
        if (X1.isZero())
        {
            return b;
        }

        ECFieldElement Y1 = this.y;
        ECFieldElement Z1 = this.zs[0];

        ECFieldElement X2 = b.getRawXCoord();
        ECFieldElement Z2 = b.getZCoord(0);

        // The fused formula needs b affine (z one) and not special. Otherwise the separate
        // doubling and addition are used.
        if (X2.isZero() || !Z2.isOne())
        {
            return twice().add(b);
        }

        ECFieldElement Y2 = b.getRawYCoord();

        ECFieldElement X1Squared = X1.square();
        ECFieldElement Y1Squared = Y1.square();
        ECFieldElement Z1Squared = Z1.square();
        ECFieldElement Y1Z1 = Y1.multiply(Z1);

        ECFieldElement T = Y1Squared.add(Y1Z1);
        // M = ((Y2 + 1)·Z1² + Y1²)·T + X1²·Z1², with T = Y1² + Y1·Z1.
        ECFieldElement M = Y2.addOne().multiply(Z1Squared).add(Y1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        ECFieldElement X2Z1Squared = X2.multiply(Z1Squared);
        ECFieldElement MX2Z1Squared = X2Z1Squared.add(T).square();

        // A zero denominator together with a zero M gives 2b. A zero denominator alone gives
        // infinity.
        if (MX2Z1Squared.isZero())
        {
            if (M.isZero())
            {
                return b.twice();
            }

            return curve.getInfinity();
        }

        if (M.isZero())
        {
            return new FpPoint(curve, M, curve.getB(), withCompression);
        }

        ECFieldElement X3 = M.square().multiply(X2Z1Squared);
        ECFieldElement Z3 = M.multiply(MX2Z1Squared).multiply(Z1Squared);
        ECFieldElement Y3 = M.add(MX2Z1Squared).square().multiplyPlusProduct(T, Y2.addOne(), Z3);

        return new FpPoint(curve, X3, Y3, new ECFieldElement[]{ Z3 }, this.withCompression);
    }

    @Override
    public ECPoint negate()
    {
        if (isInfinity())
        {
            return this;
        }

        ECFieldElement X = this.x;
        if (X.isZero())
        {
            return this;
        }

        ECFieldElement Y = this.y;
        ECFieldElement Z = this.zs[0];

        // Negation adds z to the stored lambda and keeps x and z. The special point is its own
        // negation.
        return new FpPoint(curve, X, Y.add(Z), new ECFieldElement[]{ Z }, withCompression);
    }

    @Override
    public boolean getCompressionYTilde()
    {
        // Compares bit zero of the raw lambda with bit zero of the raw x, without normalizing; the
        // special point always reports false.
        ECFieldElement X = this.getRawXCoord();
        if (X.isZero())
        {
            return false;
        }

        ECFieldElement Y = this.getRawYCoord();

        return Y.testBitZero() != X.testBitZero();
    }

    @Override
    public ECFieldElement getYCoord()
    {
        // For infinity or the special point, the stored y is returned unchanged. Otherwise y = (L
        // + X)·X, divided by Z when Z is not one.
        ECFieldElement X = this.x, Y = this.y;
        if (this.isInfinity() || X.isZero())
        {
            return Y;
        }

        // Y is actually Lambda (X + Y/X) here
        ECFieldElement L = Y, Z = this.zs[0];

        if (!Z.isOne())
        {
            return L.add(X).multiply(X).divide(Z);
        }

        return L.add(X).multiply(X);
    }
}
