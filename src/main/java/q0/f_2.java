package q0;

/** The input format a camera effect renders from: the default surface format or YUV. */
public enum f_2 {
    DEFAULT,
    YUV
}
