/*
 * Null-tolerant holder of one value whose equality and hash come from the held value: two holders
 * are equal when both are empty or their values are equal, an empty holder hashes to 0, and the
 * text form reads Optional{value=...}.
 */
package app.binding;

import util.core.StringBuilderFactory;

public final class Optional<T> {
    public final T value;

    /**
     * Equivalent to passing null, so it equals new Optional(null).
     */
    public Optional () {
        this.value = null;
    }

    public Optional (T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || Optional.class != o.getClass())
            return false;

        Optional<?> optional = (Optional)o;
        boolean t;
        T obj = this.value;
        Object check = optional.value;
        if(obj != null) {
            t = obj.equals(check);
        } else if(check != null) {
            t = false;
        } else {
            t = true;
        }
        return t;
    }

    public int hashCode() {
        T data = this.value;
        int hashCode1 = data != null?data.hashCode():0;
        return hashCode1;
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("Optional{value=");
        Object value = this.value;
        return sb.append(value).append('}').toString();
    }
}
