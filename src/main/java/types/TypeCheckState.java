package types;

import checker.DefaultTypePreparator;
import checker.DefaultTypeRefiner;
import checker.TypeSystemCtx;

/** The settings and helpers of one type check: how error and stub types compare, the type system, and how types are prepared and refined. */
public class TypeCheckState {
    public final boolean errorTypeEqualsToAnything;
    public final boolean stubTypeEqualsToAnything;
    public final TypeSystemCtx typeSystemContext;
    public final DefaultTypePreparator typePreparator;
    public final DefaultTypeRefiner typeRefiner;

    public TypeCheckState(boolean errorTypeEqualsToAnything, boolean stubTypeEqualsToAnything,
            TypeSystemCtx typeSystemContext, DefaultTypePreparator typePreparator, DefaultTypeRefiner typeRefiner) {
        this.errorTypeEqualsToAnything = errorTypeEqualsToAnything;
        this.stubTypeEqualsToAnything = stubTypeEqualsToAnything;
        this.typeSystemContext = typeSystemContext;
        this.typePreparator = typePreparator;
        this.typeRefiner = typeRefiner;
    }
}
