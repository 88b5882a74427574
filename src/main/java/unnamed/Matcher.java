/*
 * Abstract matching contract: find, match whole input, replace all, and report match bounds.
 */
package unnamed;

public abstract class Matcher {
    public abstract boolean find();
    public abstract boolean matches();
    public abstract String replaceAll(String replacement);
    public abstract boolean find(int from);
    public abstract int end();
    public abstract int start();
}
