package unnamed;

public class Matrix42 {
    public float[] matrix = new float[16];

    public Matrix42() {
        Matrix4.setIdentity(matrix, 0);
    }
}
