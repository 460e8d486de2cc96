/*
 * Holds 94 int arrays, each filled once in the static initializer, and a set of int constants
 * whose names pair a set number with a position. Each position constant's value is the number
 * after INDEX in its name. Every one is smaller than the length of the array with the same set
 * number, so STYLEABLE_SET_n[STYLEABLE_SET_n_INDEX_k] reads an existing element. No method
 * computes or changes anything. The class is abstract and has only static members, so callers
 * reach it by class name and cannot create it with new.
 */
package ui.resources;

/**
 * Attribute sets for styled views and, for each set, the positions of single attributes within it.
 */
public abstract class ResourceIds {
    /**
     * Position constants are compile-time constants, so the compiler copies their values into
     * every class that reads them. Changing a value here has no effect on those classes until they
     * are recompiled. Example: STYLEABLE_SET_25[STYLEABLE_SET_25_INDEX_12] reads position 12 of
     * set 25. Counting from 0 = 16842804 through 6 = 2130968707, 7 = 2130968708 and so on, that is
     * 2130968714.
     */
    public static final int STYLEABLE_SET_25_INDEX_12 = 12;
    /**
     * Set 38 has two elements, so 1 is its last valid position, and 0 is the only other one.
     */
    public static final int STYLEABLE_SET_38_INDEX_1 = 1;
    public static final int STYLEABLE_SET_59_INDEX_1 = 1;
    /**
     * Set 84 has 25 elements, and constants for it cover every position from 0 to 24, split across
     * two places in this list.
     */
    public static final int STYLEABLE_SET_84_INDEX_4 = 4;
    /**
     * Set 87 is the longest array that has position constants: 62 elements, so valid positions run
     * from 0 to 61.
     */
    public static final int STYLEABLE_SET_87_INDEX_14 = 14;
    public static final int STYLEABLE_SET_25_INDEX_13 = 13;
    public static final int STYLEABLE_SET_84_INDEX_5 = 5;
    public static final int STYLEABLE_SET_87_INDEX_15 = 15;
    public static final int STYLEABLE_SET_25_INDEX_14 = 14;
    /**
     * Set 60 holds the same values as set 59 with one more value in front, so each shared value
     * sits one position later here. For example, 16844159 is position 0 in set 59 but position 1
     * in set 60, and 2130969026 is 1 in set 59 but 2 here. A constant of one set therefore cannot
     * stand in for the other.
     */
    public static final int STYLEABLE_SET_60_INDEX_0 = 0;
    public static final int STYLEABLE_SET_84_INDEX_6 = 6;
    public static final int STYLEABLE_SET_87_INDEX_16 = 16;
    /**
     * Set 19 has seven elements, and its constants cover positions 0 through 6.
     */
    public static final int STYLEABLE_SET_19_INDEX_0 = 0;
    public static final int STYLEABLE_SET_25_INDEX_15 = 15;
    public static final int STYLEABLE_SET_60_INDEX_1 = 1;
    public static final int STYLEABLE_SET_84_INDEX_7 = 7;
    public static final int STYLEABLE_SET_87_INDEX_17 = 17;
    public static final int STYLEABLE_SET_19_INDEX_1 = 1;
    public static final int STYLEABLE_SET_25_INDEX_16 = 16;
    /**
     * Set 41 has three elements, and constants 0, 1 and 2 name all of them.
     */
    public static final int STYLEABLE_SET_41_INDEX_0 = 0;
    public static final int STYLEABLE_SET_60_INDEX_2 = 2;
    public static final int STYLEABLE_SET_84_INDEX_8 = 8;
    public static final int STYLEABLE_SET_87_INDEX_18 = 18;
    public static final int STYLEABLE_SET_19_INDEX_2 = 2;
    public static final int STYLEABLE_SET_25_INDEX_17 = 17;
    public static final int STYLEABLE_SET_41_INDEX_1 = 1;
    public static final int STYLEABLE_SET_84_INDEX_9 = 9;
    public static final int STYLEABLE_SET_87_INDEX_19 = 19;
    public static final int STYLEABLE_SET_19_INDEX_3 = 3;
    public static final int STYLEABLE_SET_25_INDEX_18 = 18;
    public static final int STYLEABLE_SET_41_INDEX_2 = 2;
    public static final int STYLEABLE_SET_84_INDEX_10 = 10;
    public static final int STYLEABLE_SET_87_INDEX_20 = 20;
    public static final int STYLEABLE_SET_19_INDEX_4 = 4;
    public static final int STYLEABLE_SET_25_INDEX_19 = 19;
    public static final int STYLEABLE_SET_84_INDEX_11 = 11;
    public static final int STYLEABLE_SET_87_INDEX_21 = 21;
    public static final int STYLEABLE_SET_19_INDEX_5 = 5;
    public static final int STYLEABLE_SET_25_INDEX_20 = 20;
    public static final int STYLEABLE_SET_84_INDEX_12 = 12;
    public static final int STYLEABLE_SET_87_INDEX_22 = 22;
    public static final int STYLEABLE_SET_19_INDEX_6 = 6;
    public static final int STYLEABLE_SET_25_INDEX_21 = 21;
    public static final int STYLEABLE_SET_84_INDEX_13 = 13;
    public static final int STYLEABLE_SET_87_INDEX_23 = 23;
    public static final int STYLEABLE_SET_25_INDEX_22 = 22;
    public static final int STYLEABLE_SET_84_INDEX_14 = 14;
    public static final int STYLEABLE_SET_87_INDEX_24 = 24;
    public static final int STYLEABLE_SET_25_INDEX_23 = 23;
    public static final int STYLEABLE_SET_84_INDEX_15 = 15;
    public static final int STYLEABLE_SET_87_INDEX_25 = 25;
    /**
     * Set 21 has 12 elements, and its constants cover positions 0 to 11. Positions belong to one
     * array only: 2130968833 is position 1 in set 21 but position 3 in set 11.
     */
    public static final int STYLEABLE_SET_21_INDEX_0 = 0;
    public static final int STYLEABLE_SET_25_INDEX_24 = 24;
    public static final int STYLEABLE_SET_84_INDEX_16 = 16;
    public static final int STYLEABLE_SET_87_INDEX_26 = 26;
    public static final int STYLEABLE_SET_21_INDEX_1 = 1;
    public static final int STYLEABLE_SET_25_INDEX_25 = 25;
    public static final int STYLEABLE_SET_84_INDEX_17 = 17;
    public static final int STYLEABLE_SET_87_INDEX_27 = 27;
    public static final int STYLEABLE_SET_21_INDEX_2 = 2;
    public static final int STYLEABLE_SET_25_INDEX_26 = 26;
    public static final int STYLEABLE_SET_84_INDEX_18 = 18;
    public static final int STYLEABLE_SET_87_INDEX_28 = 28;
    public static final int STYLEABLE_SET_21_INDEX_3 = 3;
    public static final int STYLEABLE_SET_25_INDEX_27 = 27;
    public static final int STYLEABLE_SET_84_INDEX_19 = 19;
    public static final int STYLEABLE_SET_87_INDEX_29 = 29;
    public static final int STYLEABLE_SET_21_INDEX_4 = 4;
    public static final int STYLEABLE_SET_25_INDEX_28 = 28;
    /**
     * Sets 50 and 71 each hold one element, so 0 is the only valid position for either. Any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_SET_50_INDEX_0 = 0;
    public static final int STYLEABLE_SET_71_INDEX_0 = 0;
    public static final int STYLEABLE_SET_84_INDEX_20 = 20;
    public static final int STYLEABLE_SET_87_INDEX_30 = 30;
    public static final int STYLEABLE_SET_21_INDEX_5 = 5;
    public static final int STYLEABLE_SET_25_INDEX_29 = 29;
    public static final int STYLEABLE_SET_84_INDEX_21 = 21;
    public static final int STYLEABLE_SET_87_INDEX_31 = 31;
    public static final int STYLEABLE_SET_21_INDEX_6 = 6;
    public static final int STYLEABLE_SET_25_INDEX_30 = 30;
    /**
     * Set 51 has 21 elements. Constants here name positions 0 to 16, 19 and 20, and no constant
     * names positions 17 or 18.
     */
    public static final int STYLEABLE_SET_51_INDEX_0 = 0;
    public static final int STYLEABLE_SET_84_INDEX_22 = 22;
    public static final int STYLEABLE_SET_87_INDEX_32 = 32;
    public static final int STYLEABLE_SET_21_INDEX_7 = 7;
    public static final int STYLEABLE_SET_25_INDEX_31 = 31;
    public static final int STYLEABLE_SET_51_INDEX_1 = 1;
    /**
     * Set 73 has ten elements, and constants name every position from 0 to 9.
     */
    public static final int STYLEABLE_SET_73_INDEX_0 = 0;
    public static final int STYLEABLE_SET_84_INDEX_23 = 23;
    public static final int STYLEABLE_SET_87_INDEX_33 = 33;
    public static final int STYLEABLE_SET_21_INDEX_8 = 8;
    public static final int STYLEABLE_SET_25_INDEX_32 = 32;
    public static final int STYLEABLE_SET_51_INDEX_2 = 2;
    public static final int STYLEABLE_SET_73_INDEX_1 = 1;
    public static final int STYLEABLE_SET_84_INDEX_24 = 24;
    public static final int STYLEABLE_SET_87_INDEX_34 = 34;
    public static final int STYLEABLE_SET_21_INDEX_9 = 9;
    public static final int STYLEABLE_SET_25_INDEX_33 = 33;
    public static final int STYLEABLE_SET_51_INDEX_3 = 3;
    public static final int STYLEABLE_SET_73_INDEX_2 = 2;
    public static final int STYLEABLE_SET_87_INDEX_35 = 35;
    public static final int STYLEABLE_SET_21_INDEX_10 = 10;
    public static final int STYLEABLE_SET_25_INDEX_34 = 34;
    public static final int STYLEABLE_SET_51_INDEX_4 = 4;
    public static final int STYLEABLE_SET_73_INDEX_3 = 3;
    /**
     * Set 85 has 16 elements (positions 0 to 15). Constants name positions 0 to 10, 12 and 14.
     */
    public static final int STYLEABLE_SET_85_INDEX_0 = 0;
    public static final int STYLEABLE_SET_87_INDEX_36 = 36;
    public static final int STYLEABLE_SET_21_INDEX_11 = 11;
    public static final int STYLEABLE_SET_25_INDEX_35 = 35;
    public static final int STYLEABLE_SET_51_INDEX_5 = 5;
    public static final int STYLEABLE_SET_73_INDEX_4 = 4;
    public static final int STYLEABLE_SET_85_INDEX_1 = 1;
    public static final int STYLEABLE_SET_87_INDEX_37 = 37;
    public static final int STYLEABLE_SET_25_INDEX_36 = 36;
    public static final int STYLEABLE_SET_51_INDEX_6 = 6;
    public static final int STYLEABLE_SET_73_INDEX_5 = 5;
    public static final int STYLEABLE_SET_85_INDEX_2 = 2;
    public static final int STYLEABLE_SET_87_INDEX_38 = 38;
    /**
     * Set 22 has 13 elements. Its constants name positions 0 to 11; position 12 holds 2130969140.
     */
    public static final int STYLEABLE_SET_22_INDEX_0 = 0;
    /**
     * Set 25 has 41 elements, so 40 is its last position. Constants cover 0 to 36 and 38 to 40;
     * position 37, which holds 2130969137, has no constant.
     */
    public static final int STYLEABLE_SET_25_INDEX_38 = 38;
    public static final int STYLEABLE_SET_51_INDEX_7 = 7;
    public static final int STYLEABLE_SET_73_INDEX_6 = 6;
    public static final int STYLEABLE_SET_85_INDEX_3 = 3;
    public static final int STYLEABLE_SET_87_INDEX_39 = 39;
    public static final int STYLEABLE_SET_22_INDEX_1 = 1;
    public static final int STYLEABLE_SET_25_INDEX_39 = 39;
    public static final int STYLEABLE_SET_51_INDEX_8 = 8;
    public static final int STYLEABLE_SET_73_INDEX_7 = 7;
    public static final int STYLEABLE_SET_85_INDEX_4 = 4;
    public static final int STYLEABLE_SET_87_INDEX_40 = 40;
    public static final int STYLEABLE_SET_22_INDEX_2 = 2;
    public static final int STYLEABLE_SET_25_INDEX_40 = 40;
    public static final int STYLEABLE_SET_51_INDEX_9 = 9;
    public static final int STYLEABLE_SET_73_INDEX_8 = 8;
    public static final int STYLEABLE_SET_85_INDEX_5 = 5;
    public static final int STYLEABLE_SET_87_INDEX_41 = 41;
    public static final int STYLEABLE_SET_22_INDEX_3 = 3;
    public static final int STYLEABLE_SET_51_INDEX_10 = 10;
    public static final int STYLEABLE_SET_73_INDEX_9 = 9;
    public static final int STYLEABLE_SET_85_INDEX_6 = 6;
    public static final int STYLEABLE_SET_87_INDEX_42 = 42;
    public static final int STYLEABLE_SET_22_INDEX_4 = 4;
    /**
     * Set 26 has seven elements, and constants 0 to 6 name each of them.
     */
    public static final int STYLEABLE_SET_26_INDEX_0 = 0;
    public static final int STYLEABLE_SET_51_INDEX_11 = 11;
    public static final int STYLEABLE_SET_85_INDEX_7 = 7;
    public static final int STYLEABLE_SET_87_INDEX_43 = 43;
    public static final int STYLEABLE_SET_22_INDEX_5 = 5;
    public static final int STYLEABLE_SET_26_INDEX_1 = 1;
    public static final int STYLEABLE_SET_51_INDEX_12 = 12;
    public static final int STYLEABLE_SET_85_INDEX_8 = 8;
    public static final int STYLEABLE_SET_87_INDEX_44 = 44;
    public static final int STYLEABLE_SET_22_INDEX_6 = 6;
    public static final int STYLEABLE_SET_26_INDEX_2 = 2;
    public static final int STYLEABLE_SET_51_INDEX_13 = 13;
    public static final int STYLEABLE_SET_85_INDEX_9 = 9;
    public static final int STYLEABLE_SET_87_INDEX_45 = 45;
    public static final int STYLEABLE_SET_22_INDEX_7 = 7;
    public static final int STYLEABLE_SET_26_INDEX_3 = 3;
    public static final int STYLEABLE_SET_51_INDEX_14 = 14;
    public static final int STYLEABLE_SET_85_INDEX_10 = 10;
    public static final int STYLEABLE_SET_87_INDEX_46 = 46;
    public static final int STYLEABLE_SET_22_INDEX_8 = 8;
    public static final int STYLEABLE_SET_26_INDEX_4 = 4;
    public static final int STYLEABLE_SET_51_INDEX_15 = 15;
    /**
     * Set 77 has eight elements, and its constants cover positions 0 to 7.
     */
    public static final int STYLEABLE_SET_77_INDEX_0 = 0;
    public static final int STYLEABLE_SET_85_INDEX_12 = 12;
    public static final int STYLEABLE_SET_87_INDEX_47 = 47;
    public static final int STYLEABLE_SET_22_INDEX_9 = 9;
    public static final int STYLEABLE_SET_26_INDEX_5 = 5;
    public static final int STYLEABLE_SET_51_INDEX_16 = 16;
    public static final int STYLEABLE_SET_77_INDEX_1 = 1;
    public static final int STYLEABLE_SET_85_INDEX_14 = 14;
    public static final int STYLEABLE_SET_87_INDEX_48 = 48;
    public static final int STYLEABLE_SET_22_INDEX_10 = 10;
    public static final int STYLEABLE_SET_26_INDEX_6 = 6;
    public static final int STYLEABLE_SET_51_INDEX_19 = 19;
    public static final int STYLEABLE_SET_77_INDEX_2 = 2;
    public static final int STYLEABLE_SET_87_INDEX_49 = 49;
    public static final int STYLEABLE_SET_22_INDEX_11 = 11;
    public static final int STYLEABLE_SET_51_INDEX_20 = 20;
    public static final int STYLEABLE_SET_77_INDEX_3 = 3;
    /**
     * Set 86 holds one value, so position 0 is its only element.
     */
    public static final int STYLEABLE_SET_86_INDEX_0 = 0;
    public static final int STYLEABLE_SET_87_INDEX_50 = 50;
    /**
     * Set 11 has eight elements, and constants 0 to 7 name all of them. Position 3 holds
     * 2130968833, a value that also occurs in several other sets at different positions.
     */
    public static final int STYLEABLE_SET_11_INDEX_0 = 0;
    public static final int STYLEABLE_SET_77_INDEX_4 = 4;
    public static final int STYLEABLE_SET_87_INDEX_51 = 51;
    public static final int STYLEABLE_SET_11_INDEX_1 = 1;
    public static final int STYLEABLE_SET_77_INDEX_5 = 5;
    /**
     * The constants for set 87 cover positions 0 to 51 and 54 to 61. Positions 52 and 53, which
     * hold 2130969137 and 2130969140, have no constant.
     */
    public static final int STYLEABLE_SET_87_INDEX_0 = 0;
    /**
     * With 62 elements in set 87, positions 54 to 61 are its last eight entries. Position 54 holds
     * 2130969162 and position 61 holds 2130969186.
     */
    public static final int STYLEABLE_SET_87_INDEX_54 = 54;
    public static final int STYLEABLE_SET_11_INDEX_2 = 2;
    public static final int STYLEABLE_SET_77_INDEX_6 = 6;
    public static final int STYLEABLE_SET_87_INDEX_1 = 1;
    public static final int STYLEABLE_SET_87_INDEX_55 = 55;
    public static final int STYLEABLE_SET_11_INDEX_3 = 3;
    /**
     * Position 0 of set 25 holds 16842804, a value that is also first in sets 17, 60, 88 and 90.
     */
    public static final int STYLEABLE_SET_25_INDEX_0 = 0;
    public static final int STYLEABLE_SET_77_INDEX_7 = 7;
    public static final int STYLEABLE_SET_87_INDEX_2 = 2;
    public static final int STYLEABLE_SET_87_INDEX_56 = 56;
    public static final int STYLEABLE_SET_11_INDEX_4 = 4;
    public static final int STYLEABLE_SET_25_INDEX_1 = 1;
    public static final int STYLEABLE_SET_87_INDEX_3 = 3;
    public static final int STYLEABLE_SET_87_INDEX_57 = 57;
    public static final int STYLEABLE_SET_11_INDEX_5 = 5;
    public static final int STYLEABLE_SET_25_INDEX_2 = 2;
    /**
     * Sets 56 and 57 hold the same two values in the same order, so constant 0 or 1 of either set
     * reads the same number from both arrays.
     */
    public static final int STYLEABLE_SET_56_INDEX_0 = 0;
    public static final int STYLEABLE_SET_87_INDEX_4 = 4;
    public static final int STYLEABLE_SET_87_INDEX_58 = 58;
    public static final int STYLEABLE_SET_11_INDEX_6 = 6;
    public static final int STYLEABLE_SET_25_INDEX_3 = 3;
    public static final int STYLEABLE_SET_56_INDEX_1 = 1;
    public static final int STYLEABLE_SET_87_INDEX_5 = 5;
    public static final int STYLEABLE_SET_87_INDEX_59 = 59;
    public static final int STYLEABLE_SET_11_INDEX_7 = 7;
    public static final int STYLEABLE_SET_25_INDEX_4 = 4;
    public static final int STYLEABLE_SET_87_INDEX_6 = 6;
    public static final int STYLEABLE_SET_87_INDEX_60 = 60;
    public static final int STYLEABLE_SET_25_INDEX_5 = 5;
    /**
     * Set 35 holds two values; set 37 holds only the first of them, 2130968646, at its position 0.
     */
    public static final int STYLEABLE_SET_35_INDEX_0 = 0;
    public static final int STYLEABLE_SET_57_INDEX_0 = 0;
    public static final int STYLEABLE_SET_87_INDEX_7 = 7;
    public static final int STYLEABLE_SET_87_INDEX_61 = 61;
    public static final int STYLEABLE_SET_25_INDEX_6 = 6;
    public static final int STYLEABLE_SET_35_INDEX_1 = 1;
    public static final int STYLEABLE_SET_57_INDEX_1 = 1;
    public static final int STYLEABLE_SET_87_INDEX_8 = 8;
    /**
     * Set 13 has two elements, so only 0 and 1 are valid positions.
     */
    public static final int STYLEABLE_SET_13_INDEX_0 = 0;
    public static final int STYLEABLE_SET_25_INDEX_7 = 7;
    public static final int STYLEABLE_SET_87_INDEX_9 = 9;
    /**
     * Set 88 has three elements, and constants 0 to 2 cover all of them.
     */
    public static final int STYLEABLE_SET_88_INDEX_0 = 0;
    public static final int STYLEABLE_SET_13_INDEX_1 = 1;
    public static final int STYLEABLE_SET_25_INDEX_8 = 8;
    /**
     * Set 58 holds 2130969137 and 2130969140. The same pair appears in other sets at other
     * positions, for example as positions 53 and 54 in set 87.
     */
    public static final int STYLEABLE_SET_58_INDEX_0 = 0;
    public static final int STYLEABLE_SET_84_INDEX_0 = 0;
    public static final int STYLEABLE_SET_87_INDEX_10 = 10;
    public static final int STYLEABLE_SET_88_INDEX_1 = 1;
    public static final int STYLEABLE_SET_25_INDEX_9 = 9;
    /**
     * Set 37 holds one value, so 0 is its only valid position.
     */
    public static final int STYLEABLE_SET_37_INDEX_0 = 0;
    public static final int STYLEABLE_SET_58_INDEX_1 = 1;
    public static final int STYLEABLE_SET_84_INDEX_1 = 1;
    public static final int STYLEABLE_SET_87_INDEX_11 = 11;
    public static final int STYLEABLE_SET_88_INDEX_2 = 2;
    public static final int STYLEABLE_SET_25_INDEX_10 = 10;
    public static final int STYLEABLE_SET_84_INDEX_2 = 2;
    public static final int STYLEABLE_SET_87_INDEX_12 = 12;
    public static final int STYLEABLE_SET_25_INDEX_11 = 11;
    /**
     * Position 0 of set 38 holds 2130968946, and position 1 holds 2130969027.
     */
    public static final int STYLEABLE_SET_38_INDEX_0 = 0;
    /**
     * Position 0 of set 59 holds 16844159, which moves to position 1 in set 60.
     */
    public static final int STYLEABLE_SET_59_INDEX_0 = 0;
    public static final int STYLEABLE_SET_84_INDEX_3 = 3;
    public static final int STYLEABLE_SET_87_INDEX_13 = 13;
    /**
     * The array fields are declared final without a value, so the static block below must assign
     * each exactly once, or compilation fails. Final fixes only the reference: the array behind it
     * is one shared instance. Any write into an element would be seen by every reader for the rest
     * of the run, so callers treat the contents as read-only.
     */
    public static final int[] STYLEABLE_SET_1;
    public static final int[] STYLEABLE_SET_2;
    public static final int[] STYLEABLE_SET_3;
    public static final int[] STYLEABLE_SET_4;
    public static final int[] STYLEABLE_SET_5;
    public static final int[] STYLEABLE_SET_6;
    public static final int[] STYLEABLE_SET_7;
    public static final int[] STYLEABLE_SET_8;
    public static final int[] STYLEABLE_SET_9;
    public static final int[] STYLEABLE_SET_10;
    public static final int[] STYLEABLE_SET_11;
    public static final int[] STYLEABLE_SET_12;
    public static final int[] STYLEABLE_SET_13;
    public static final int[] STYLEABLE_SET_14;
    public static final int[] STYLEABLE_SET_15;
    public static final int[] STYLEABLE_SET_16;
    public static final int[] STYLEABLE_SET_17;
    public static final int[] STYLEABLE_SET_18;
    public static final int[] STYLEABLE_SET_19;
    public static final int[] STYLEABLE_SET_20;
    public static final int[] STYLEABLE_SET_21;
    public static final int[] STYLEABLE_SET_22;
    public static final int[] STYLEABLE_SET_23;
    public static final int[] STYLEABLE_SET_24;
    /**
     * Set 25 is one of the 26 arrays that have position constants declared above. Most of the 94
     * arrays have none, so code reading them has no named positions to use.
     */
    public static final int[] STYLEABLE_SET_25;
    public static final int[] STYLEABLE_SET_26;
    public static final int[] STYLEABLE_SET_27;
    public static final int[] STYLEABLE_SET_28;
    public static final int[] STYLEABLE_SET_29;
    public static final int[] STYLEABLE_SET_30;
    public static final int[] STYLEABLE_SET_31;
    public static final int[] STYLEABLE_SET_32;
    public static final int[] STYLEABLE_SET_33;
    public static final int[] STYLEABLE_SET_34;
    public static final int[] STYLEABLE_SET_35;
    public static final int[] STYLEABLE_SET_36;
    public static final int[] STYLEABLE_SET_37;
    public static final int[] STYLEABLE_SET_38;
    public static final int[] STYLEABLE_SET_39;
    public static final int[] STYLEABLE_SET_40;
    public static final int[] STYLEABLE_SET_41;
    public static final int[] STYLEABLE_SET_42;
    public static final int[] STYLEABLE_SET_43;
    public static final int[] STYLEABLE_SET_44;
    public static final int[] STYLEABLE_SET_45;
    public static final int[] STYLEABLE_SET_46;
    public static final int[] STYLEABLE_SET_47;
    public static final int[] STYLEABLE_SET_48;
    public static final int[] STYLEABLE_SET_49;
    public static final int[] STYLEABLE_SET_50;
    public static final int[] STYLEABLE_SET_51;
    public static final int[] STYLEABLE_SET_52;
    public static final int[] STYLEABLE_SET_53;
    public static final int[] STYLEABLE_SET_54;
    public static final int[] STYLEABLE_SET_55;
    public static final int[] STYLEABLE_SET_56;
    public static final int[] STYLEABLE_SET_57;
    public static final int[] STYLEABLE_SET_58;
    public static final int[] STYLEABLE_SET_59;
    public static final int[] STYLEABLE_SET_60;
    public static final int[] STYLEABLE_SET_61;
    public static final int[] STYLEABLE_SET_62;
    public static final int[] STYLEABLE_SET_63;
    public static final int[] STYLEABLE_SET_64;
    public static final int[] STYLEABLE_SET_65;
    public static final int[] STYLEABLE_SET_66;
    public static final int[] STYLEABLE_SET_67;
    public static final int[] STYLEABLE_SET_68;
    public static final int[] STYLEABLE_SET_69;
    public static final int[] STYLEABLE_SET_70;
    public static final int[] STYLEABLE_SET_71;
    public static final int[] STYLEABLE_SET_72;
    public static final int[] STYLEABLE_SET_73;
    public static final int[] STYLEABLE_SET_74;
    public static final int[] STYLEABLE_SET_75;
    public static final int[] STYLEABLE_SET_76;
    public static final int[] STYLEABLE_SET_77;
    public static final int[] STYLEABLE_SET_78;
    public static final int[] STYLEABLE_SET_79;
    public static final int[] STYLEABLE_SET_80;
    public static final int[] STYLEABLE_SET_81;
    public static final int[] STYLEABLE_SET_82;
    public static final int[] STYLEABLE_SET_83;
    public static final int[] STYLEABLE_SET_84;
    public static final int[] STYLEABLE_SET_85;
    public static final int[] STYLEABLE_SET_86;
    /**
     * Set 87, at 62 elements, pairs with the widest range of position constants in this class.
     */
    public static final int[] STYLEABLE_SET_87;
    public static final int[] STYLEABLE_SET_88;
    public static final int[] STYLEABLE_SET_89;
    public static final int[] STYLEABLE_SET_90;
    public static final int[] STYLEABLE_SET_91;
    public static final int[] STYLEABLE_SET_92;
    public static final int[] STYLEABLE_SET_93;
    /**
     * Set 94 is the last array and has no position constants.
     */
    public static final int[] STYLEABLE_SET_94;

    static {
        // Runs once, when the JVM initializes the class, which happens on first use of an array
        // field. Reading an int position constant does not trigger it, because that value was
        // already copied into the reading class. No array here refers to another, so the order of
        // these assignments does not change any result.
        STYLEABLE_SET_1 = new int[]{2130968629, 2130968636, 2130968637, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968804, 2130968813, 2130968814, 2130968833, 2130968896, 2130968902, 2130968908, 2130968909, 2130968912, 2130968924, 2130968937, 2130969044, 2130969078, 2130969103, 2130969110, 2130969111, 2130969180, 2130969183, 2130969265, 2130969275};
        // Set 2 holds a single value, 16842931, which is also the first element of sets 32 and 46.
        STYLEABLE_SET_2 = new int[]{16842931};
        STYLEABLE_SET_3 = new int[]{16843071};
        // Set 4 has length zero: every index, including 0, throws ArrayIndexOutOfBoundsException,
        // and no position constant is declared for it.
        STYLEABLE_SET_4 = new int[0];
        // Set 5 has six elements; its first two values, 2130968629 and 2130968636, also begin set
        // 1.
        STYLEABLE_SET_5 = new int[]{2130968629, 2130968636, 2130968740, 2130968896, 2130969183, 2130969275};
        STYLEABLE_SET_6 = new int[]{2130968853, 2130968925};
        // Set 7 has eight elements and no position constants.
        STYLEABLE_SET_7 = new int[]{16842994, 2130968681, 2130968682, 2130969032, 2130969033, 2130969075, 2130969146, 2130969148};
        // Sets 8 and 79 hold identical values in the same order but are separate objects.
        // STYLEABLE_SET_8 == STYLEABLE_SET_79 is false while java.util.Arrays.equals on them is
        // true.
        STYLEABLE_SET_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_SET_9 = new int[]{16842960, 16843161};
        STYLEABLE_SET_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // Set 11 has eight elements, matching the eight constants STYLEABLE_SET_11_INDEX_0 to _7.
        STYLEABLE_SET_11 = new int[]{16842964, 16843919, 16844096, 2130968833, 2130968854, 2130969024, 2130969025, 2130969174};
        STYLEABLE_SET_12 = new int[]{2130969168, 2130969169, 2130969171, 2130969172};
        STYLEABLE_SET_13 = new int[]{2130969022, 2130969023};
        STYLEABLE_SET_14 = new int[]{16843033, 2130969160, 2130969263, 2130969264};
        STYLEABLE_SET_15 = new int[]{16843074, 2130969260, 2130969261, 2130969262};
        STYLEABLE_SET_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Set 17 has 21 elements; no position constants are declared for it.
        STYLEABLE_SET_17 = new int[]{16842804, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968818, 2130968819, 2130968820, 2130968821, 2130968823, 2130968824, 2130968825, 2130968826, 2130968876, 2130968879, 2130968887, 2130968957, 2130969026, 2130969218, 2130969246};
        // Set 18 is the longest array in the class and has no position constants, so any position
        // in it must be counted by hand from 0.
        STYLEABLE_SET_18 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968623, 2130968658, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968684, 2130968685, 2130968704, 2130968711, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968759, 2130968760, 2130968767, 2130968785, 2130968810, 2130968811, 2130968812, 2130968815, 2130968817, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968908, 2130968923, 2130969028, 2130969029, 2130969030, 2130969031, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969090, 2130969091, 2130969092, 2130969102, 2130969104, 2130969114, 2130969116, 2130969117, 2130969118, 2130969132, 2130969133, 2130969134, 2130969135, 2130969157, 2130969158, 2130969190, 2130969229, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236, 2130969237, 2130969238, 2130969241, 2130969242, 2130969277, 2130969278, 2130969279, 2130969280, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319};
        STYLEABLE_SET_19 = new int[]{2130968630, 2130968640, 2130968642, 2130968910, 2130969069, 2130969080, 2130969307};
        STYLEABLE_SET_20 = new int[]{2130968638, 2130968833, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968903, 2130969084, 2130969086, 2130969087};
        // Set 21 has 12 elements; its last, 2130969073, is read through STYLEABLE_SET_21_INDEX_11.
        STYLEABLE_SET_21 = new int[]{2130968638, 2130968833, 2130968929, 2130968932, 2130968934, 2130968935, 2130968938, 2130968950, 2130968951, 2130968952, 2130968956, 2130969073};
        STYLEABLE_SET_22 = new int[]{16843840, 2130968638, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968654, 2130968655, 2130968656, 2130968891, 2130969137, 2130969140};
        STYLEABLE_SET_23 = new int[]{2130968615};
        STYLEABLE_SET_24 = new int[]{16843071, 16843072, 2130968695, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783};
        // Set 25 has 41 elements. Tracing one constant: STYLEABLE_SET_25_INDEX_40 reads the last
        // value, 2130969247. STYLEABLE_SET_25_INDEX_36 reads 2130969121, the value just before the
        // unnamed position 37.
        STYLEABLE_SET_25 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968707, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968727, 2130968728, 2130968729, 2130968731, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968845, 2130968901, 2130968913, 2130968917, 2130969121, 2130969137, 2130969140, 2130969144, 2130969243, 2130969247};
        STYLEABLE_SET_26 = new int[]{2130968706, 2130968723, 2130968724, 2130968725, 2130969136, 2130969149, 2130969150};
        STYLEABLE_SET_27 = new int[]{2130968743, 2130968744, 2130968784, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130969071, 2130969127, 2130969129, 2130969175, 2130969265, 2130969266, 2130969276};
        STYLEABLE_SET_28 = new int[]{2130968967, 2130968968};
        STYLEABLE_SET_29 = new int[]{16843173, 16843551, 2130968616};
        STYLEABLE_SET_30 = new int[]{16843015, 2130968679, 2130968686, 2130968687};
        STYLEABLE_SET_31 = new int[]{2130968953, 2130969173};
        STYLEABLE_SET_32 = new int[]{16842931, 2130968964, 2130968965, 2130968966, 2130969010, 2130969019, 2130969020};
        STYLEABLE_SET_33 = new int[]{2130968621, 2130968622, 2130968643, 2130968745, 2130968822, 2130968890, 2130969156, 2130969250};
        STYLEABLE_SET_34 = new int[]{2130968833, 2130968862, 2130968901, 2130969144, 2130969147};
        STYLEABLE_SET_35 = new int[]{2130968646, 2130968647};
        STYLEABLE_SET_36 = new int[]{16842766, 2130968638, 2130968639, 2130968657, 2130968833, 2130968845, 2130968869, 2130968870, 2130968901, 2130968911, 2130969070, 2130969109, 2130969121, 2130969137, 2130969140, 2130969144, 2130969303};
        STYLEABLE_SET_37 = new int[]{2130968646};
        STYLEABLE_SET_38 = new int[]{2130968946, 2130969027};
        STYLEABLE_SET_39 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885};
        STYLEABLE_SET_40 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968878, 2130968886, 2130968887, 2130968888, 2130969291};
        STYLEABLE_SET_41 = new int[]{16843017, 16843264, 2130968889};
        STYLEABLE_SET_42 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        STYLEABLE_SET_43 = new int[]{16843173, 16844052};
        STYLEABLE_SET_44 = new int[]{2130969084, 2130969086, 2130969087};
        STYLEABLE_SET_45 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968814, 2130968816, 2130969072, 2130969143};
        STYLEABLE_SET_46 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_SET_47 = new int[]{16843436, 16843437};
        STYLEABLE_SET_48 = new int[]{2130968631, 2130968632, 2130968633, 2130968634};
        STYLEABLE_SET_49 = new int[]{2130969047, 2130969048, 2130969049, 2130969050, 2130969051};
        STYLEABLE_SET_50 = new int[]{16843296};
        // Set 51 has 21 elements. STYLEABLE_SET_51_INDEX_19 and _20 read its last two values,
        // 2130969176 and 2130969177.
        STYLEABLE_SET_51 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968638, 2130968639, 2130968792, 2130968833, 2130968912, 2130968914, 2130968915, 2130968916, 2130968918, 2130968919, 2130969121, 2130969137, 2130969140, 2130969176, 2130969177};
        STYLEABLE_SET_52 = new int[]{2130968705, 2130969136, 2130969150};
        STYLEABLE_SET_53 = new int[]{16843277, 2130968805, 2130968806, 2130968807, 2130968808, 2130969115, 2130969320, 2130969321, 2130969322};
        STYLEABLE_SET_54 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968930, 2130968939, 2130968940, 2130968947, 2130968948, 2130968952};
        STYLEABLE_SET_55 = new int[]{16843237, 2130968698, 2130968707, 2130968709, 2130969121, 2130969137, 2130969140, 2130969170, 2130969176, 2130969177};
        // Sets 56 and 57 are built from equal literals but are two separate arrays, so writing
        // into one would not change the other.
        STYLEABLE_SET_56 = new int[]{2130968686, 2130969304};
        STYLEABLE_SET_57 = new int[]{2130968686, 2130969304};
        STYLEABLE_SET_58 = new int[]{2130969137, 2130969140};
        // Set 59 has two elements, and set 60 below has three; see the shift noted at
        // STYLEABLE_SET_60_INDEX_0.
        STYLEABLE_SET_59 = new int[]{16844159, 2130969026};
        // Set 60: 16842804 at position 0 pushes the two values shared with set 59 to positions 1
        // and 2.
        STYLEABLE_SET_60 = new int[]{16842804, 16844159, 2130969026};
        STYLEABLE_SET_61 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_SET_62 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968617, 2130968772, 2130968918, 2130968919, 2130969081, 2130969142, 2130969282};
        STYLEABLE_SET_63 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969108, 2130969178};
        STYLEABLE_SET_64 = new int[]{16842964, 16842973, 16843039, 2130968833, 2130968895, 2130968929, 2130968931, 2130968933, 2130968934, 2130968935, 2130968936, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968949, 2130968952, 2130969073};
        STYLEABLE_SET_65 = new int[]{16843126, 16843465, 2130969082};
        STYLEABLE_SET_66 = new int[]{2130969167};
        STYLEABLE_SET_67 = new int[]{2130969306};
        STYLEABLE_SET_68 = new int[]{2130969083, 2130969089};
        STYLEABLE_SET_69 = new int[]{16842948, 16842987, 16842993, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968963, 2130969120, 2130969155, 2130969161};
        STYLEABLE_SET_70 = new int[]{2130968926};
        STYLEABLE_SET_71 = new int[]{2130968653};
        STYLEABLE_SET_72 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968733, 2130968768, 2130968809, 2130968892, 2130968920, 2130968962, 2130969112, 2130969113, 2130969130, 2130969131, 2130969179, 2130969187, 2130969309};
        STYLEABLE_SET_73 = new int[]{2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797};
        STYLEABLE_SET_74 = new int[]{2130969137, 2130969140, 2130969176, 2130969177};
        STYLEABLE_SET_75 = new int[]{16842788, 16843078, 16843486, 16843487, 2130968893, 2130968894, 2130968954, 2130968955, 2130969251, 2130969252, 2130969253, 2130969257, 2130969258, 2130969259, 2130969284, 2130969285, 2130969286, 2130969287};
        STYLEABLE_SET_76 = new int[]{2130969152, 2130969153, 2130969154};
        STYLEABLE_SET_77 = new int[]{16843039, 2130968608, 2130968619, 2130968635, 2130968638, 2130968639, 2130968833, 2130969067};
        STYLEABLE_SET_78 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969103};
        // Set 79 repeats the contents of set 8 as its own array; neither has position constants.
        STYLEABLE_SET_79 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_SET_80 = new int[]{16843161};
        STYLEABLE_SET_81 = new int[]{16843044, 16843045, 16843074, 2130969145, 2130969159, 2130969188, 2130969189, 2130969191, 2130969254, 2130969255, 2130969256, 2130969283, 2130969288, 2130969289};
        STYLEABLE_SET_82 = new int[]{2130969304};
        STYLEABLE_SET_83 = new int[]{16842754, 16842994, 16843087};
        // Set 84 runs through consecutive values 2130969192 to 2130969213 at positions 0 to 21. It
        // then holds 2130969215, 2130969216 and 2130969217 at positions 22 to 24, so position and
        // value do not keep a fixed offset past 21.
        STYLEABLE_SET_84 = new int[]{2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217};
        // Set 85 has 16 elements. STYLEABLE_SET_85_INDEX_14 reads 2130969218, and the unnamed last
        // position 15 holds 2130969246.
        STYLEABLE_SET_85 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968879, 2130968887, 2130969218, 2130969246};
        STYLEABLE_SET_86 = new int[]{2130969244};
        // Set 87 has 62 elements. For example, STYLEABLE_SET_87_INDEX_3 reads 2130968663, and
        // STYLEABLE_SET_87_INDEX_61 reads the last value, 2130969186.
        STYLEABLE_SET_87 = new int[]{16842766, 16842906, 16843088, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968897, 2130968898, 2130968899, 2130968900, 2130968904, 2130968905, 2130968906, 2130968907, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969105, 2130969106, 2130969107, 2130969137, 2130969140, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969184, 2130969185, 2130969186};
        // Set 88 has three elements. Its position 0 holds 16842804, the same value found at
        // position 0 of sets 17, 25, 60 and 90.
        STYLEABLE_SET_88 = new int[]{16842804, 2130968843, 2130968844};
        STYLEABLE_SET_89 = new int[]{16842927, 16843072, 2130968680, 2130968741, 2130968742, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130969044, 2130969045, 2130969068, 2130969073, 2130969076, 2130969077, 2130969103, 2130969180, 2130969181, 2130969182, 2130969265, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274};
        STYLEABLE_SET_90 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968638};
        STYLEABLE_SET_91 = new int[]{16842752, 16842970, 2130969085, 2130969088, 2130969248};
        STYLEABLE_SET_92 = new int[]{16842964, 2130968638, 2130968639};
        STYLEABLE_SET_93 = new int[]{16842948};
        // Set 94 has three elements and no position constants.
        STYLEABLE_SET_94 = new int[]{16842960, 16842994, 16842995};
    }
}
