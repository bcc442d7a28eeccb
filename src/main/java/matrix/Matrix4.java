/*
 * Holds a 4x4 float matrix as 16 values, starting as the identity.
 */
package matrix;

public class Matrix4 {
	public float[] values = new float[16];

    /** Constructs an identity matrix */
 	public Matrix4 () {
 		// The ones at indices 0, 5, 10 and 15 lie on the diagonal in both row-major and
 		// column-major order, so the layout doesn't matter here.
 		values[0] = 1;
 		values[1] = 0;
 		values[2] = 0;
 		values[3] = 0;
 		values[4] = 0;
 		values[5] = 1;
 		values[6] = 0;
 		values[7] = 0;
 		values[8] = 0;
 		values[9] = 0;
 		values[10] = 1;
 		values[11] = 0;
 		values[12] = 0;
 		values[13] = 0;
 		values[14] = 0;
 		values[15] = 1;
 	}

}
