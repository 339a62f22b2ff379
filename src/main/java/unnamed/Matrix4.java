package unnamed;

public class Matrix4
{
    private static float[] tempMatrix = new float[32];

    /**
     * Sets the identity matrix
     * @param mat - matrix
     * @param offset - Index in mat where the result matrix is stored.
     */
    public static void setIdentity(float[] mat, int offset) {
        for (int i = 0; i < 16; i++) {
            mat[offset + i] = 0;
        }
        for (int i = 0; i < 16; i += 5) {
            mat[offset + i] = 1.0f;
        }
    }

    /**
     * Rotates a matrix in place by an angle around a vector.
     *
     * @param rm The matrix to rotate; receives the result.
     * @param rmOffset Index into rm where the matrix starts.
     * @param a angle to rotate in degrees.
     * @param x X component of vector.
     * @param y Y component of vector.
     * @param z Z component of vector.
     */
    public static void setRotate(float[] rm, int rmOffset,
                                 float a, float x, float y, float z) {
        synchronized(tempMatrix) {
            fillRotation(tempMatrix, 0, a, x, y, z);
            multiplyMatrices(tempMatrix, 16, rm, rmOffset, tempMatrix, 0);
            System.arraycopy(tempMatrix, 16, rm, rmOffset, 16);
        }
    }

    /**
     * Determines the length of the given vector
     *
     * @param x x component of the vector
     * @param y y component of the vector
     * @param z z component of the vector
     * @return the length of the vector
     */
    private static float length(float x, float y, float z) {
        return (float)Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Fills in a rotation matrix
     *
     * @param m the array to receive the rotation matrix
     * @param mOffset the offset into m to place the first element of the rotation matrix
     * @param a the angle to rotate in degrees
     * @param x the x component of the vector
     * @param y the y component of the vector
     * @param z the z component of the vector
     */
    private static void fillRotation(float[] m, int mOffset,
                              float a, float x, float y, float z) {
        m[mOffset + 3] = m[mOffset + 7] = m[mOffset + 11] = 0f;
        m[mOffset + 12] = m[mOffset + 13] = m[mOffset + 14] = 0f;
        m[mOffset + 15] = 1f;
        a *= 0.017453f;
        float s = (float) Math.sin(a);
        float c = (float) Math.cos(a);
        if (1.0f == x && 0.0f == y && 0.0f == z) {
            m[mOffset + 5] = c; m[mOffset + 10] = c;
            m[mOffset + 6] = s; m[mOffset + 9] = -s;
            m[mOffset + 1] = 0; m[mOffset + 2] = 0;
            m[mOffset + 4] = 0; m[mOffset + 8] = 0;
            m[mOffset] = 1;
        } else if (0.0f == x && 1.0f == y && 0.0f == z) {
            m[mOffset + 0] = c; m[mOffset + 10] = c;
            m[mOffset + 8] = s; m[mOffset + 2] = -s;
            m[mOffset + 1] = 0; m[mOffset + 4] = 0;
            m[mOffset + 6] = 0; m[mOffset + 9] = 0;
            m[mOffset + 5] = 1;
        } else if (0.0f == x && 0.0f == y && 1.0f == z) {
            m[mOffset + 0] = c; m[mOffset + 5] = c;
            m[mOffset + 1] = s; m[mOffset + 4] = -s;
            m[mOffset + 2] = 0; m[mOffset + 6] = 0;
            m[mOffset + 8] = 0; m[mOffset + 9] = 0;
            m[mOffset + 10] = 1;
        } else {
            float len = length(x, y, z);
            if (1.0f != len) {
                float recipLen = 1.0f / len;
                x *= recipLen;
                y *= recipLen;
                z *= recipLen;
            }
            float nc = 1.0f - c;
            float xy = x * y;
            float yz = y * z;
            float zx = z * x;
            float xs = x * s;
            float ys = y * s;
            float zs = z * s;
            m[mOffset +  0] = x * x * nc +  c;
            m[mOffset +  4] =  xy * nc - zs;
            m[mOffset +  8] =  zx * nc + ys;
            m[mOffset +  1] =  xy * nc + zs;
            m[mOffset +  5] = y * y * nc +  c;
            m[mOffset +  9] =  yz * nc - xs;
            m[mOffset +  2] =  zx * nc - ys;
            m[mOffset +  6] =  yz * nc + xs;
            m[mOffset + 10] = z * z * nc +  c;
        }
    }

    /**
     * Multiplies two 4x4 matrices together and stores the result in a third 4x4 matrix. In matrix
     * notation: result = lhs x rhs.
     * <p>
     * The same float array may be passed for result, lhs, and/or rhs. However, the result element
     * values are undefined if the result elements overlap either the lhs or rhs elements.
     *
     * @param result The array to hold the result.
     * @param resultOffset The offset into the result array where the result is stored.
     * @param lhs The float array that holds the left-hand-side matrix.
     * @param lhsOffset The offset into the lhs array where the lhs is stored
     * @param rhs The float array that holds the right-hand-side matrix.
     * @param rhsOffset The offset into the rhs array where the rhs is stored.
     *
     */
    private static void multiplyMatrices(float[] result, int resultOffset,
                                        float[] lhs, int lhsOffset,
                                        float[] rhs, int rhsOffset) {
        result[resultOffset +  0] = lhs[lhsOffset +  0] * rhs[rhsOffset +  0]
                + lhs[lhsOffset +  4] * rhs[rhsOffset +  1]
                + lhs[lhsOffset +  8] * rhs[rhsOffset +  2]
                + lhs[lhsOffset + 12] * rhs[rhsOffset +  3];

        result[resultOffset +  1] = lhs[lhsOffset +  1] * rhs[rhsOffset +  0]
                + lhs[lhsOffset +  5] * rhs[rhsOffset +  1]
                + lhs[lhsOffset +  9] * rhs[rhsOffset +  2]
                + lhs[lhsOffset + 13] * rhs[rhsOffset +  3];

        result[resultOffset +  2] = lhs[lhsOffset +  2] * rhs[rhsOffset +  0]
                + lhs[lhsOffset +  6] * rhs[rhsOffset +  1]
                + lhs[lhsOffset + 10] * rhs[rhsOffset +  2]
                + lhs[lhsOffset + 14] * rhs[rhsOffset +  3];

        result[resultOffset +  3] = lhs[lhsOffset +  3] * rhs[rhsOffset +  0]
                + lhs[lhsOffset +  7] * rhs[rhsOffset +  1]
                + lhs[lhsOffset + 11] * rhs[rhsOffset +  2]
                + lhs[lhsOffset + 15] * rhs[rhsOffset +  3];

        result[resultOffset +  4] = lhs[lhsOffset +  0] * rhs[rhsOffset +  4]
                + lhs[lhsOffset +  4] * rhs[rhsOffset +  5]
                + lhs[lhsOffset +  8] * rhs[rhsOffset +  6]
                + lhs[lhsOffset + 12] * rhs[rhsOffset +  7];

        result[resultOffset +  5] = lhs[lhsOffset +  1] * rhs[rhsOffset +  4]
                + lhs[lhsOffset +  5] * rhs[rhsOffset +  5]
                + lhs[lhsOffset +  9] * rhs[rhsOffset +  6]
                + lhs[lhsOffset + 13] * rhs[rhsOffset +  7];

        result[resultOffset +  6] = lhs[lhsOffset +  2] * rhs[rhsOffset +  4]
                + lhs[lhsOffset +  6] * rhs[rhsOffset +  5]
                + lhs[lhsOffset + 10] * rhs[rhsOffset +  6]
                + lhs[lhsOffset + 14] * rhs[rhsOffset +  7];

        result[resultOffset +  7] = lhs[lhsOffset +  3] * rhs[rhsOffset +  4]
                + lhs[lhsOffset +  7] * rhs[rhsOffset +  5]
                + lhs[lhsOffset + 11] * rhs[rhsOffset +  6]
                + lhs[lhsOffset + 15] * rhs[rhsOffset +  7];

        result[resultOffset +  8] = lhs[lhsOffset +  0] * rhs[rhsOffset +  8]
                + lhs[lhsOffset +  4] * rhs[rhsOffset +  9]
                + lhs[lhsOffset +  8] * rhs[rhsOffset + 10]
                + lhs[lhsOffset + 12] * rhs[rhsOffset + 11];

        result[resultOffset +  9] = lhs[lhsOffset +  1] * rhs[rhsOffset +  8]
                + lhs[lhsOffset +  5] * rhs[rhsOffset +  9]
                + lhs[lhsOffset +  9] * rhs[rhsOffset + 10]
                + lhs[lhsOffset + 13] * rhs[rhsOffset + 11];

        result[resultOffset + 10] = lhs[lhsOffset +  2] * rhs[rhsOffset +  8]
                + lhs[lhsOffset +  6] * rhs[rhsOffset +  9]
                + lhs[lhsOffset + 10] * rhs[rhsOffset + 10]
                + lhs[lhsOffset + 14] * rhs[rhsOffset + 11];

        result[resultOffset + 11] = lhs[lhsOffset +  3] * rhs[rhsOffset +  8]
                + lhs[lhsOffset +  7] * rhs[rhsOffset +  9]
                + lhs[lhsOffset + 11] * rhs[rhsOffset + 10]
                + lhs[lhsOffset + 15] * rhs[rhsOffset + 11];

        result[resultOffset + 12] = lhs[lhsOffset +  0] * rhs[rhsOffset + 12]
                + lhs[lhsOffset +  4] * rhs[rhsOffset + 13]
                + lhs[lhsOffset +  8] * rhs[rhsOffset + 14]
                + lhs[lhsOffset + 12] * rhs[rhsOffset + 15];

        result[resultOffset + 13] = lhs[lhsOffset +  1] * rhs[rhsOffset + 12]
                + lhs[lhsOffset +  5] * rhs[rhsOffset + 13]
                + lhs[lhsOffset +  9] * rhs[rhsOffset + 14]
                + lhs[lhsOffset + 13] * rhs[rhsOffset + 15];

        result[resultOffset + 14] = lhs[lhsOffset +  2] * rhs[rhsOffset + 12]
                + lhs[lhsOffset +  6] * rhs[rhsOffset + 13]
                + lhs[lhsOffset + 10] * rhs[rhsOffset + 14]
                + lhs[lhsOffset + 14] * rhs[rhsOffset + 15];

        result[resultOffset + 15] = lhs[lhsOffset +  3] * rhs[rhsOffset + 12]
                + lhs[lhsOffset +  7] * rhs[rhsOffset + 13]
                + lhs[lhsOffset + 11] * rhs[rhsOffset + 14]
                + lhs[lhsOffset + 15] * rhs[rhsOffset + 15];
    }
}
