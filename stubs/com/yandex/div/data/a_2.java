// Stand-in for the DivKit variable class (com.yandex.div.data, not served): a named value.
package com.yandex.div.data;

public class a_2 {

    private final String name;
    private Object value;

    public a_2(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** The variable's current value. */
    public Object b() {
        return value;
    }
}
