/*
 * A script-callable function whose behavior is picked by functionId and which reaches the storage
 * of the ConfigStore behind its CustomEvaluatorProxy. Id 0 turns storage off. Id 1 reads a query
 * parameter from the stored "_ldl" string. Id 2 returns the storage's data. Any other id looks up
 * a key, with an optional fallback.
 */
package analytics.dispatch;

import app.holder4.MultiHolder;

import checks.Diagnostics;

public final class LocalStorageFunction extends BaseFunction {
    public final int functionId;
    public final CustomEvaluatorProxy evaluator;
    
    @Override
    public final Symbol call(MultiHolder holder, Symbol... args) {
        switch (functionId) {
            case 0:
                Diagnostics.checkArgument(args.length == 0);
                evaluator.proxy.storage.enabled = false;
                return ConstantSymbol.UNDEFINED;
            case 1:
                int length = args.length;
                // A missing or UNDEFINED first argument short-circuits to an empty string.
                boolean hasKey = length != 0 && args[0] != ConstantSymbol.UNDEFINED;
                String name = null;
                if (!hasKey) return new StringSymbol("");
                
                Object obj = evaluator.proxy.storage.getValues().get("_ldl");
                if (obj == null) return new StringSymbol("");
                
                Symbol stored = SymbolUtils.toSymbol(obj);
                if (!(stored instanceof StringSymbol)) return new StringSymbol("");
                
                String storedValue = ((StringSymbol) stored).value;
                // The stored string's "conv" parameter must equal the first argument as a string;
                // any mismatch yields an empty string.
                if (!java.util.Objects.equals(QueryParams.get(storedValue, "conv"), SymbolUtils.asString(args[0]))) return new StringSymbol("");
                
                if (length > 1 && args[1] != ConstantSymbol.UNDEFINED) {
                    name = SymbolUtils.asString(args[1]);
                }
                // name stays null when the second argument is absent or UNDEFINED, and that null
                // is what QueryParams.get receives.
                String param = QueryParams.get(storedValue, name);
                return param != null ? new StringSymbol(param) : new StringSymbol("");
            case 2:
                Diagnostics.checkArgument(args.length == 0);
                return SymbolUtils.toSymbol(evaluator.proxy.storage.data);
            default:
                int count = args.length;
                Diagnostics.checkArgument(count > 0);
                String key = SymbolUtils.asString(args[0]);
                Object found = evaluator.proxy.storage.getValues().get(key);
                // The fallback second argument is used only when the key maps to null; a stored
                // value wins even when a fallback is given.
                if (found == null && count > 1) {
                    found = args[1];
                }
                return SymbolUtils.toSymbol(found);
        }
    }
    
    public LocalStorageFunction(CustomEvaluatorProxy customEvaluatorProxy, int i) {
        functionId = i;
        evaluator = customEvaluatorProxy;
    }
    
}
