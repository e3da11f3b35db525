/*
 * Holds five public constant arrays of attribute ids. Every array is in ascending numeric order,
 * which Android's styled-attribute lookup expects of an attribute array, so keep that order when
 * adding entries.
 */
package app.attrs;

public final class AttrIds {

    public static final int[] ATTRS_LEADING = {
            16843173,
            16843551,
            16844359,
            2130968629,
            2130969293
    };

    public static final int[] ATTRS_PAIR = {
            16843173,
            16844052
    };

    /**
     * These seven ids are consecutive, so index i holds the first id plus i.
     */
    public static final int[] ATTRS_SEVEN = {
            2130969141,
            2130969142,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147
    };

    public static final int[] ATTRS_TEN = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969139,
            2130969149,
            2130969150,
            2130969151,
            2130969919
    };

    public static final int[] ATTRS_TWELVE = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
}
