/*
 * Widget variants, each carrying an int code returned by getType. Constants with a SerializedName
 * are read and written by Gson as that code in string form. Those with code -1 have no
 * SerializedName, so JSON uses their constant name instead.
 */
package com.talrilio.weather360.domain.entity.widget;

import com.google.gson.annotations.SerializedName;

public enum WidgetTypes {
    @SerializedName("1")
    Widget_2x1_1(1),
    @SerializedName("2")
    Widget_2x1_2(2),
    @SerializedName("3")
    Widget_2x1_3(3),
    @SerializedName("4")
    Widget_4x1_1(4),
    @SerializedName("5")
    Widget_4x1_2(5),
    /**
     * Code -1 is shared by several constants, so getType alone cannot tell them apart.
     */
    Widget_4x1_3(-1),
    Widget_4x1_4(-1),
    /**
     * Codes do not follow declaration order: this constant is 8, the next is 7, and 6 sits further
     * down, so match codes by value, never by ordinal.
     */
    @SerializedName("8")
    Widget_4x2_1(8),
    @SerializedName("7")
    Widget_4x2_2(7),
    Widget_4x2_4(-1),
    Widget_4x2_3(-1),
    Widget_4x2_5(-1),
    Widget_4x2_6(-1),
    Widget_4x2_7(-1),
    Widget_4x2_1_Default(-1),
    @SerializedName("6")
    Widget_4x2_8(6),
    @SerializedName("9")
    Widget_4x2_9(9),
    @SerializedName("10")
    Widget_4x2_10(10),
    @SerializedName("11")
    Widget_4x2_11(11),
    @SerializedName("12")
    Widget_4x1_12(12),
    @SerializedName("13")
    Widget_4x2_12(13),
    @SerializedName("14")
    Widget_4x2_14(14),
    @SerializedName("15")
    Widget_4x2_15(15),
    @SerializedName("16")
    Widget_4x2_16(16),
    @SerializedName("17")
    Widget_4x2_17(17),
    @SerializedName("18")
    Widget_4x1_18(18),
    @SerializedName("19")
    Widget_4x1_19(19),
    @SerializedName("20")
    Widget_4x1_20(20),
    @SerializedName("21")
    Widget_4x2_21(21),
    @SerializedName("22")
    Widget_4x1_22(22),
    @SerializedName("23")
    Widget_4x2_23(23),
    @SerializedName("24")
    Widget_4x1_24(24),
    @SerializedName("25")
    Widget_4x2_25(25),
    @SerializedName("26")
    Widget_4x1_26(26),
    ;
    /**
     * For every annotated constant this code equals the number in its SerializedName.
     */
    private final int typeNumber;

    WidgetTypes(int typeNumber) {
        this.typeNumber = typeNumber;
    }

    public int getType() {
        return typeNumber;
    }
}
