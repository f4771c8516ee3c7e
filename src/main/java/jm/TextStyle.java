package jm;

/**
 * The typography styles of the design system, from headings (H) to body (B, P), captions (C)
 * and tags (T).
 */
public enum TextStyle {
    STYLE_01_H1,
    STYLE_02_H2,
    STYLE_03_H3,
    STYLE_04_B1,
    STYLE_05_P1,
    STYLE_06_C1,
    STYLE_07_C2,
    STYLE_08_T2
}
