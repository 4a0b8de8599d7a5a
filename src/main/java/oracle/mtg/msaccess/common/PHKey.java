/*
 * Mutable holder for a single int, written by set and read by get.
 */
package oracle.mtg.msaccess.common;

public class PHKey {

    private int phkey;

    public void set(int phkey) {
        this.phkey = phkey;
    }

    public int get() {
        return this.phkey;
    }
}
