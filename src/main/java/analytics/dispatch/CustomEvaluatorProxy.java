/*
 * Forwards evaluate calls to the evaluator service of the wrapped ConfigStore and returns its
 * result. If the remote call throws RemoteException, it logs the message and returns null instead.
 */
package analytics.dispatch;

import android.os.RemoteException;

import java.util.HashMap;

public final class CustomEvaluatorProxy implements CustomEvaluator {
    public final ConfigStore proxy;
    
    @Override
    public Object evaluate(String str, HashMap hashMap) {
        Object obj;
        try {
            obj = proxy.evaluatorService.evaluate(str, hashMap);
        } catch (RemoteException e) {
            SymbolUtils.logError("Error calling customEvaluator proxy:".concat(String.valueOf(e.getMessage())));
            obj = null;
        }
        return obj;
    }
    
    public CustomEvaluatorProxy(ConfigStore configStore) {
        proxy = configStore;
    }
    
}
