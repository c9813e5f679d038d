/*
 * Mutable holder for a single string value, with getter and setter.
 */
package app.model;

public class Tag {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String _value) {
        value = _value;
    }
}
