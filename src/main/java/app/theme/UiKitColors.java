/*
 * Holds an immutable theme palette of 27 colors and a dark-theme flag, with each color a long as
 * ArrayHolder.color returns it. All 28 fields take part in value semantics: equals compares them
 * one by one, hashCode folds them in the same order, and toString prints each one under its own
 * name. DEFAULT is a ready-made instance with isDarkTheme false.
 */
package app.theme;

import graphics.ArrayHolder;
import text.LongExtractor;

import hashing.HashMixer;

import app.common.DataType;

import app.util.ExceptionUtils;

public final class UiKitColors {
    /**
     * Arguments bind by position in the constructor's order, and the blank lines mark the groups:
     * five primary, five secondary, the two content colors, technical1 to technical9,
     * technicalBackground with technicalContent, then the four accents and isDarkTheme. Some
     * values repeat. contentOnPrimary, contentOnSecondary, technical9 and technicalBackground
     * share one value, technical1 equals technicalContent, and primary2 equals accentPositive.
     */
    public static final UiKitColors DEFAULT = new UiKitColors(
            ArrayHolder.color(4278221123L),
            ArrayHolder.color(4278224971L),
            ArrayHolder.color(4280330347L),
            ArrayHolder.color(4289850814L),
            ArrayHolder.color(4293131497L),

            ArrayHolder.color(4283186634L),
            ArrayHolder.color(4284897498L),
            ArrayHolder.color(4286476526L),
            ArrayHolder.color(4291216639L),
            ArrayHolder.color(4293322495L),

            ArrayHolder.color(4294967295L),
            ArrayHolder.color(4294967295L),

            ArrayHolder.color(4280229411L),
            ArrayHolder.color(4281282612L),
            ArrayHolder.color(4282795596L),
            ArrayHolder.color(4284440680L),
            ArrayHolder.color(4285756540L),
            ArrayHolder.color(4290757063L),
            ArrayHolder.color(4293783023L),
            ArrayHolder.color(4294375160L),
            ArrayHolder.color(4294967295L),

            ArrayHolder.color(4294967295L),
            ArrayHolder.color(4280229411L),

            ArrayHolder.color(4278224971L),
            ArrayHolder.color(4292425521L),
            ArrayHolder.color(4294951722L),
            ArrayHolder.color(4282344944L),
            false
    );

    /**
     * ThemeLambda passes primary2 twice into each scheme it builds and reads none of primary1,
     * primary3, primary4 or primary5.
     */
    public final long primary1;
    public final long primary2;
    public final long primary3;
    public final long primary4;
    public final long primary5;
    /**
     * From this group ThemeLambda likewise reads only secondary2, twice per scheme.
     */
    public final long secondary1;
    public final long secondary2;
    public final long secondary3;
    public final long secondary4;
    public final long secondary5;
    /**
     * Wherever ThemeLambda passes primary2 or secondary2, the matching content color follows it
     * directly.
     */
    public final long contentOnPrimary;
    public final long contentOnSecondary;
    /**
     * ThemeLambda's dark scheme reads technical1, 2, 4, 5, 8 and 9, while its light set reads
     * technical1, 4, 6 and 9.
     */
    public final long technical1;
    public final long technical2;
    public final long technical3;
    public final long technical4;
    public final long technical5;
    public final long technical6;
    public final long technical7;
    public final long technical8;
    public final long technical9;
    public final long technicalBackground;
    public final long technicalContent;
    /**
     * ThemeLambda passes accentNegative into both of the schemes it builds.
     */
    public final long accentPositive;
    public final long accentNegative;
    public final long accentNeutral;
    public final long accentInfo;
    /**
     * The flag is compared and hashed like the colors, and ThemeLambda uses it to choose between
     * building a ColorScheme directly and calling lightColorSet.
     */
    public final boolean isDarkTheme;

    /**
     * Each parameter is stored in the field of the same name without checks. All 27 colors share
     * the type long, so swapped arguments still compile and only show up as wrong colors; callers
     * must keep the declared order.
     */
    public UiKitColors(long primary1, long primary2, long primary3, long primary4, long primary5, long secondary1, long secondary2, long secondary3, long secondary4, long secondary5, long contentOnPrimary, long contentOnSecondary, long technical1, long technical2, long technical3, long technical4, long technical5, long technical6, long technical7, long technical8, long technical9, long technicalBackground, long technicalContent, long accentPositive, long accentNegative, long accentNeutral, long accentInfo, boolean isDarkTheme) {
        this.primary1 = primary1;
        this.primary2 = primary2;
        this.primary3 = primary3;
        this.primary4 = primary4;
        this.primary5 = primary5;
        this.secondary1 = secondary1;
        this.secondary2 = secondary2;
        this.secondary3 = secondary3;
        this.secondary4 = secondary4;
        this.secondary5 = secondary5;
        this.contentOnPrimary = contentOnPrimary;
        this.contentOnSecondary = contentOnSecondary;
        this.technical1 = technical1;
        this.technical2 = technical2;
        this.technical3 = technical3;
        this.technical4 = technical4;
        this.technical5 = technical5;
        this.technical6 = technical6;
        this.technical7 = technical7;
        this.technical8 = technical8;
        this.technical9 = technical9;
        this.technicalBackground = technicalBackground;
        this.technicalContent = technicalContent;
        this.accentPositive = accentPositive;
        this.accentNegative = accentNegative;
        this.accentNeutral = accentNeutral;
        this.accentInfo = accentInfo;
        this.isDarkTheme = isDarkTheme;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check skips the field comparisons, and instanceof rejects null and every
        // other type. Because the class is final, no subclass can reach the field comparison.
        if (this == other) return true;
        if (!(other instanceof UiKitColors)) return false;
        UiKitColors colors = (UiKitColors) other;

        // Colors are compared with LongExtractor.sameValue rather than ==, in declaration order,
        // and the method returns false at the first mismatch. A new field needs a line here as
        // well as in hashCode and toString to keep the three consistent.
        if (!LongExtractor.sameValue(this.primary1, colors.primary1)) return false;
        if (!LongExtractor.sameValue(this.primary2, colors.primary2)) return false;
        if (!LongExtractor.sameValue(this.primary3, colors.primary3)) return false;
        if (!LongExtractor.sameValue(this.primary4, colors.primary4)) return false;
        if (!LongExtractor.sameValue(this.primary5, colors.primary5)) return false;
        if (!LongExtractor.sameValue(this.secondary1, colors.secondary1)) return false;
        if (!LongExtractor.sameValue(this.secondary2, colors.secondary2)) return false;
        if (!LongExtractor.sameValue(this.secondary3, colors.secondary3)) return false;
        if (!LongExtractor.sameValue(this.secondary4, colors.secondary4)) return false;
        if (!LongExtractor.sameValue(this.secondary5, colors.secondary5)) return false;
        if (!LongExtractor.sameValue(this.contentOnPrimary, colors.contentOnPrimary)) return false;
        if (!LongExtractor.sameValue(this.contentOnSecondary, colors.contentOnSecondary)) return false;
        if (!LongExtractor.sameValue(this.technical1, colors.technical1)) return false;
        if (!LongExtractor.sameValue(this.technical2, colors.technical2)) return false;
        if (!LongExtractor.sameValue(this.technical3, colors.technical3)) return false;
        if (!LongExtractor.sameValue(this.technical4, colors.technical4)) return false;
        if (!LongExtractor.sameValue(this.technical5, colors.technical5)) return false;
        if (!LongExtractor.sameValue(this.technical6, colors.technical6)) return false;
        if (!LongExtractor.sameValue(this.technical7, colors.technical7)) return false;
        if (!LongExtractor.sameValue(this.technical8, colors.technical8)) return false;
        if (!LongExtractor.sameValue(this.technical9, colors.technical9)) return false;
        if (!LongExtractor.sameValue(this.technicalBackground, colors.technicalBackground)) return false;
        if (!LongExtractor.sameValue(this.technicalContent, colors.technicalContent)) return false;
        if (!LongExtractor.sameValue(this.accentPositive, colors.accentPositive)) return false;
        if (!LongExtractor.sameValue(this.accentNegative, colors.accentNegative)) return false;
        if (!LongExtractor.sameValue(this.accentNeutral, colors.accentNeutral)) return false;
        if (!LongExtractor.sameValue(this.accentInfo, colors.accentInfo)) return false;

        // The flag is compared last, with plain ==.
        return this.isDarkTheme == colors.isDarkTheme;
    }

    @Override
    public final int hashCode() {
        // The fold starts from Long.hashCode(primary1), which for a long v is (int)(v ^ (v >>>
        // 32)).
        int primary1Hash = Long.hashCode(this.primary1);
        // Only this first step multiplies the seed by 31 before calling HashMixer.mix. Every later
        // step passes the previous result unchanged together with 31, following the same field
        // order as equals.
        int primary2Hash = HashMixer.mix(this.primary2, primary1Hash * 31, 31);
        int primary3Hash = HashMixer.mix(this.primary3, primary2Hash, 31);
        int primary4Hash = HashMixer.mix(this.primary4, primary3Hash, 31);
        int primary5Hash = HashMixer.mix(this.primary5, primary4Hash, 31);
        int secondary1Hash = HashMixer.mix(this.secondary1, primary5Hash, 31);
        int secondary2Hash = HashMixer.mix(this.secondary2, secondary1Hash, 31);
        int secondary3Hash = HashMixer.mix(this.secondary3, secondary2Hash, 31);
        int secondary4Hash = HashMixer.mix(this.secondary4, secondary3Hash, 31);
        int secondary5Hash = HashMixer.mix(this.secondary5, secondary4Hash, 31);
        int contentOnPrimaryHash = HashMixer.mix(this.contentOnPrimary, secondary5Hash, 31);
        int contentOnSecondaryHash = HashMixer.mix(this.contentOnSecondary, contentOnPrimaryHash, 31);
        int technical1Hash = HashMixer.mix(this.technical1, contentOnSecondaryHash, 31);
        int technical2Hash = HashMixer.mix(this.technical2, technical1Hash, 31);
        int technical3Hash = HashMixer.mix(this.technical3, technical2Hash, 31);
        int technical4Hash = HashMixer.mix(this.technical4, technical3Hash, 31);
        int technical5Hash = HashMixer.mix(this.technical5, technical4Hash, 31);
        int technical6Hash = HashMixer.mix(this.technical6, technical5Hash, 31);
        int technical7Hash = HashMixer.mix(this.technical7, technical6Hash, 31);
        int technical8Hash = HashMixer.mix(this.technical8, technical7Hash, 31);
        int technical9Hash = HashMixer.mix(this.technical9, technical8Hash, 31);
        int technicalBackgroundHash = HashMixer.mix(this.technicalBackground, technical9Hash, 31);
        int technicalContentHash = HashMixer.mix(this.technicalContent, technicalBackgroundHash, 31);
        int accentPositiveHash = HashMixer.mix(this.accentPositive, technicalContentHash, 31);
        int accentNegativeHash = HashMixer.mix(this.accentNegative, accentPositiveHash, 31);
        int accentNeutralHash = HashMixer.mix(this.accentNeutral, accentNegativeHash, 31);
        int accentInfoHash = HashMixer.mix(this.accentInfo, accentNeutralHash, 31);
        // The flag is added rather than mixed. Boolean.hashCode gives 1231 for true and 1237 for
        // false, so two palettes that differ only in isDarkTheme hash exactly 6 apart, with int
        // overflow wrapping silently.
        return Boolean.hashCode(this.isDarkTheme) + accentInfoHash;
    }

    @Override
    public final String toString() {
        // Every color is formatted by LongExtractor.format before any text is assembled.
        String str1 = LongExtractor.format(this.primary1);
        String str2 = LongExtractor.format(this.primary2);
        String str3 = LongExtractor.format(this.primary3);
        String str4 = LongExtractor.format(this.primary4);
        String str5 = LongExtractor.format(this.primary5);
        String str6 = LongExtractor.format(this.secondary1);
        String str7 = LongExtractor.format(this.secondary2);
        String str8 = LongExtractor.format(this.secondary3);
        String str9 = LongExtractor.format(this.secondary4);
        String str10 = LongExtractor.format(this.secondary5);
        String str11 = LongExtractor.format(this.contentOnPrimary);
        String str12 = LongExtractor.format(this.contentOnSecondary);
        String str13 = LongExtractor.format(this.technical1);
        String str14 = LongExtractor.format(this.technical2);
        String str15 = LongExtractor.format(this.technical3);
        String str16 = LongExtractor.format(this.technical4);
        String str17 = LongExtractor.format(this.technical5);
        String str18 = LongExtractor.format(this.technical6);
        String str19 = LongExtractor.format(this.technical7);
        String str20 = LongExtractor.format(this.technical8);
        String str21 = LongExtractor.format(this.technical9);
        String str22 = LongExtractor.format(this.technicalBackground);
        String str23 = LongExtractor.format(this.technicalContent);
        String str24 = LongExtractor.format(this.accentPositive);
        String str25 = LongExtractor.format(this.accentNegative);
        String str26 = LongExtractor.format(this.accentNeutral);
        String str27 = LongExtractor.format(this.accentInfo);
        // start opens the builder with the first label, primary1, the next label, primary2 and the
        // label for primary3, which is left waiting for its value.
        StringBuilder builder = DataType.start("UiKitColors(primary1=", str1, ", primary2=", str2, ", primary3=");
        // Each appendAll call adds the value for the pending label, another label, that label's
        // value and the next label. Every call therefore ends on a label that the following call
        // completes.
        ExceptionUtils.appendAll(builder, str3, ", primary4=", str4, ", primary5=");
        ExceptionUtils.appendAll(builder, str5, ", secondary1=", str6, ", secondary2=");
        ExceptionUtils.appendAll(builder, str7, ", secondary3=", str8, ", secondary4=");
        ExceptionUtils.appendAll(builder, str9, ", secondary5=", str10, ", contentOnPrimary=");
        ExceptionUtils.appendAll(builder, str11, ", contentOnSecondary=", str12, ", technical1=");
        ExceptionUtils.appendAll(builder, str13, ", technical2=", str14, ", technical3=");
        ExceptionUtils.appendAll(builder, str15, ", technical4=", str16, ", technical5=");
        ExceptionUtils.appendAll(builder, str17, ", technical6=", str18, ", technical7=");
        ExceptionUtils.appendAll(builder, str19, ", technical8=", str20, ", technical9=");
        ExceptionUtils.appendAll(builder, str21, ", technicalBackground=", str22, ", technicalContent=");
        ExceptionUtils.appendAll(builder, str23, ", accentPositive=", str24, ", accentNegative=");
        ExceptionUtils.appendAll(builder, str25, ", accentNeutral=", str26, ", accentInfo=");
        // accentInfo completes the last pending label, and then the flag is appended with its own
        // label and the closing parenthesis.
        builder.append(str27);
        builder.append(", isDarkTheme=");
        builder.append(this.isDarkTheme);
        builder.append(")");
        return builder.toString();
    }
}
