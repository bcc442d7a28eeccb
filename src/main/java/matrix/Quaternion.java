/*
 * Four-component float value kept in TypedWrapper's target array, starting at 0, 0, 0 and 1. clone
 * builds a fresh instance and passes this one to its copyMatrix. toString writes the four
 * components in index order, each followed by the separator.
 */
package matrix;

import util.core.StringBuilderFactory;
import app.holder.TypedWrapper;

public class Quaternion extends TypedWrapper {

    public Quaternion() {
        // The TypedWrapper constructor must leave target as a float array of at least four
        // elements, or the cast and writes below fail.
        super(28);

        new Matrix4();
        float[] components = (float[]) this.target;
        components[0] = 0.0f;
        components[1] = 0.0f;
        components[2] = 0.0f;
        components[3] = 1.0f;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Built through the constructor instead of Object.clone, so the copy starts from the
        // default components before copyMatrix runs.
        TypedWrapper clone = new Quaternion();
        clone.copyMatrix(this);
        return clone;
    }

    @Override
    public String toString() {
        String separator = "";
        StringBuilder sb = StringBuilderFactory.create(separator);
        sb.append(((float[]) this.target)[0]);
        sb.append(separator);
        sb.append(((float[]) this.target)[1]);
        sb.append(separator);
        sb.append(((float[]) this.target)[2]);
        sb.append(separator);
        sb.append(((float[]) this.target)[3]);
        sb.append(separator);
        return sb.toString();
    }
}
