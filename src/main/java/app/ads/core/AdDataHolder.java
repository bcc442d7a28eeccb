/*
 * Nested mutable holder pairing a String value with a Boolean flag.
 */
package app.ads.core;

public class AdDataHolder {
    public static class ValueHolder {
        public String value;
        public Boolean flag;
        
        public ValueHolder(){
        }
    }
}
