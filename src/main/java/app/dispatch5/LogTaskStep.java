/*
 * Runs the steps of ErrorLogManager's upload chain. As a Receiver, it reacts to config and network
 * events by calling uploadLogs. As a Callback, step 0 decides whether an upload may start, and any
 * other step builds the upload Completable for one key.
 */
package app.dispatch5;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import app.action.DispatchingConsumer;
import app.action.TaskRunnable;
import app.connectivity.NetworkMonitor;
import app.storage.KeyValueStore;
import app.util3.CollectionUtils;
import app.util3.MapEntry;
import functions.Callback;
import functions.Receiver;
import completable.CompletableHook;
import completable.CompletableOperator;
import completable.CompletedSource;
import logging.Logger2;
import logs.LogUtils;
import observables.EmptyObservable;
import reactive.ActivityObservable;
import reactive.Completable;
import reactive.Observable;
import kotlin.Unit;

public final class LogTaskStep implements Callback, Receiver{

  public final int step;
  public final ErrorLogManager manager;

  public LogTaskStep(ErrorLogManager manager, int step){
    this.step = step;
    this.manager = manager;
  }

  @Override
  public void accept(Object arg){
    // Both branches ignore the value and differ only in the argument type they cast to, so a wrong
    // type throws ClassCastException.
    switch(step){
      case 3:
      {
        Optional state = (Optional)arg;
        manager.uploadLogs();
        return;
      }
      default:
      {
        Boolean connected = (Boolean)arg;
        manager.uploadLogs();
        return;
      }
    }
  }

  @Override
  public Object apply(Object arg){
    switch(step){
      case 0:
      {
        Unit r = (Unit)arg;
        // Nothing is emitted when no keys are pending, the device is offline, or an upload is
        // already running. Otherwise the first pending key is emitted, so keys go out in list
        // order, one per run.
        if(manager.pendingKeys.isEmpty()
          || !((NetworkMonitor)manager.config).connected
          || manager.uploading)
          return com.bumptech.glide.d_2
            .p(EmptyObservable.INSTANCE);
        return ActivityObservable.of(manager.pendingKeys.getFirst());
      }
      default:
      {
        String k = (String)arg;
        KeyValueStore s = manager.preferences;
        String cont = s.getString(k);
        HashCodeIndex index = manager.keyIndex;
        // Linear scan for the code whose entry names this key; the first match wins. A found code
        // is passed to DispatchingConsumer with the index.
        Iterator it = index.entriesByCode.entrySet().iterator();
        Optional code;
        while(true){
          if(!it.hasNext()){
            code = Optional.empty();
            break;
          }
          Map.Entry logCodeToKey = (Map.Entry)it.next();
          if(Objects.equals((String)((MapEntry)logCodeToKey.getValue()).value, k)){
            code = Optional.ofNullable((Integer)logCodeToKey.getKey());
            break;
          }
        }
        code.ifPresent(new DispatchingConsumer(index, 18));
        CompletedSource val = CompletedSource.INSTANCE;
        Completable task;
        // A key with stored content is uploaded. A key without content is removed from
        // preferences, the pending list and the stored list, and the step completes at once.
        if(cont != null){
          Logger2 logger = LogUtils.logger;
          String logCount;
          try{
            // the event count follows "Q" in the second "_"-separated part of the key
            logCount = String.valueOf(Integer.valueOf(k.split("_")[1].split("Q")[1]));
          }catch(NumberFormatException | ArrayIndexOutOfBoundsException e){
            logger.warn(e, "LogManagementUtils getCountAsString({}): {}", k, e.getClass().getSimpleName());
            logCount = "";
          }
          String content = cont
            + "\nNUMBER_OF_EVENTS=" + logCount;
          // Set before the upload is subscribed, so a later uploadLogs call emits nothing from
          // step 0 while this key is in flight.
          manager.uploading = Boolean.TRUE;
          Completable v;
          if(CollectionUtils.hasText(content)){
            // Waits for the config stream's first value, an Optional endpoint, and LogUploader
            // turns it into the request carrying this content.
            Observable latest = manager.logStream.firstValue();
            v = com.bumptech.glide.d_2
              .n(new CompletableOperator(5, latest, new LogUploader(manager, content)));
          }
          else v = com.bumptech.glide.d_2.n(val);
          // On failure, LogUploader with the key re-indexes the key's code. DispatchTask runs at
          // the end whether the upload failed or not.
          task = com.bumptech.glide.d_2
            .n(new CompletableHook(v, new TaskRunnable(manager, 23), 0))
            .withErrorHandler(new LogUploader(manager, k))
            .withFinally(new DispatchTask(0, manager, k));

        }else{
          s.remove(k);
          manager.pendingKeys.remove(k);
          manager.removeKey(k);
          task = com.bumptech.glide.d_2
            .n(val);
        }
        return task;
      }
    }
  }
}
