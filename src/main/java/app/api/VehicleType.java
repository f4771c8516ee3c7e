package app.api;

/**
 * Vehicle class of a tariff or a driver, as sent by the server (wire codes 1 to 81). The app
 * never names a class: it groups them by ordinal() (see categoryToCode), so the constants are
 * numbered in wire order and must keep it.
 */
public enum VehicleType {
    VEHICLE_TYPE_1(1),
    VEHICLE_TYPE_2(2),
    VEHICLE_TYPE_3(3),
    VEHICLE_TYPE_4(4),
    VEHICLE_TYPE_5(5),
    VEHICLE_TYPE_6(6),
    VEHICLE_TYPE_7(7),
    VEHICLE_TYPE_8(8),
    VEHICLE_TYPE_9(9),
    VEHICLE_TYPE_10(10),
    VEHICLE_TYPE_11(11),
    VEHICLE_TYPE_12(12),
    VEHICLE_TYPE_13(13),
    VEHICLE_TYPE_14(14),
    VEHICLE_TYPE_15(15),
    VEHICLE_TYPE_16(16),
    VEHICLE_TYPE_17(17),
    VEHICLE_TYPE_18(18),
    VEHICLE_TYPE_19(19),
    VEHICLE_TYPE_20(20),
    VEHICLE_TYPE_21(21),
    VEHICLE_TYPE_22(22),
    VEHICLE_TYPE_23(23),
    VEHICLE_TYPE_24(24),
    VEHICLE_TYPE_25(25),
    VEHICLE_TYPE_26(26),
    VEHICLE_TYPE_27(27),
    VEHICLE_TYPE_28(28),
    VEHICLE_TYPE_29(29),
    VEHICLE_TYPE_30(30),
    VEHICLE_TYPE_31(31),
    VEHICLE_TYPE_32(32),
    VEHICLE_TYPE_33(33),
    VEHICLE_TYPE_34(34),
    VEHICLE_TYPE_35(35),
    VEHICLE_TYPE_36(36),
    VEHICLE_TYPE_37(37),
    VEHICLE_TYPE_38(38),
    VEHICLE_TYPE_39(39),
    VEHICLE_TYPE_40(40),
    VEHICLE_TYPE_41(41),
    VEHICLE_TYPE_42(42),
    VEHICLE_TYPE_43(43),
    VEHICLE_TYPE_44(44),
    VEHICLE_TYPE_45(45),
    VEHICLE_TYPE_46(46),
    VEHICLE_TYPE_47(47),
    VEHICLE_TYPE_48(48),
    VEHICLE_TYPE_49(49),
    VEHICLE_TYPE_50(50),
    VEHICLE_TYPE_51(51),
    VEHICLE_TYPE_52(52),
    VEHICLE_TYPE_53(53),
    VEHICLE_TYPE_54(54),
    VEHICLE_TYPE_55(55),
    VEHICLE_TYPE_56(56),
    VEHICLE_TYPE_57(57),
    VEHICLE_TYPE_58(58),
    VEHICLE_TYPE_59(59),
    VEHICLE_TYPE_60(60),
    VEHICLE_TYPE_61(61),
    VEHICLE_TYPE_62(62),
    VEHICLE_TYPE_63(63),
    VEHICLE_TYPE_64(64),
    VEHICLE_TYPE_65(65),
    VEHICLE_TYPE_66(66),
    VEHICLE_TYPE_67(67),
    VEHICLE_TYPE_68(68),
    VEHICLE_TYPE_69(69),
    VEHICLE_TYPE_70(70),
    VEHICLE_TYPE_71(71),
    VEHICLE_TYPE_72(72),
    VEHICLE_TYPE_73(73),
    VEHICLE_TYPE_74(74),
    VEHICLE_TYPE_75(75),
    VEHICLE_TYPE_76(76),
    VEHICLE_TYPE_77(77),
    VEHICLE_TYPE_78(78),
    VEHICLE_TYPE_79(79),
    VEHICLE_TYPE_80(80),
    VEHICLE_TYPE_81(81);

    /** The wire code; code and value are the same number. */
    public final int code;
    public final int value;

    VehicleType(int code) {
        this.code = code;
        this.value = code;
    }

    /** Unknown codes, including 0, give null. */
    public static VehicleType fromCode(int code) {
        VehicleType[] all = values();
        return code >= 1 && code <= all.length ? all[code - 1] : null;
    }

    public static VehicleType fromValue(int value) {
        return fromCode(value);
    }
}
