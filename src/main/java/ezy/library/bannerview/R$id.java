/*
 * Integer resource id constants, one per name; the private constructor stops other classes from
 * creating instances.
 */
package ezy.library.bannerview;

/** Resource identifier class */
public final class R$id {
    public static final int always = 0x7f0a0046;
    public static final int auto   = 0x7f0a005e;
    public static final int center = 0x7f0a006f;
    public static final int left   = 0x7f0a00f6;
    public static final int never = 0x7f0a012f;
    public static final int right = 0x7f0a0152;

    private R$id() {}
}
