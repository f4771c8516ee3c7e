package queries;

import java.util.function.Supplier;

import texts.CommonTexts;

/**
 * The text a screen puts in its search/notice line, read from the common texts when it is shown (so a
 * language change is picked up). The kind is kept as given; kind 2 (the ticket screen) shows the instruction.
 */
public final class SearchQuery implements Supplier<Object> {

    public final CommonTexts texts;
    public final int kind;

    public SearchQuery(CommonTexts texts, int kind) {
        this.texts = texts;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return texts.instruction();
    }
}
