package transit;

/**
 * Why a ticket request failed. The ticket screen has its own texts for REQUEST_FAILED and RETRY to
 * LIMIT (ordinals 1 and 20 to 25) and shows the name of any other value.
 */
public enum RequestError {
    UNKNOWN,
    REQUEST_FAILED,
    CODE_2,
    CODE_3,
    CODE_4,
    CODE_5,
    CODE_6,
    CODE_7,
    CODE_8,
    CODE_9,
    CODE_10,
    CODE_11,
    CODE_12,
    CODE_13,
    CODE_14,
    CODE_15,
    CODE_16,
    CODE_17,
    CODE_18,
    CODE_19,
    RETRY,
    INVALID_POINT,
    DISTANCE,
    TIME,
    TARIFF,
    LIMIT
}
