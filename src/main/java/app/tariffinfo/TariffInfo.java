package app.tariffinfo;

import java.util.List;

/** The tariffs offered for an order draft and the one the user selected (null while none is). */
public final class TariffInfo {
    public List tariffs;
    public Object selected;
}
