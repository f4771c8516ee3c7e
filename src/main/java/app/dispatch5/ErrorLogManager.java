/*
 * Keeps a queue of stored error-log keys and uploads their contents one key at a time. The
 * constructor reads the comma-separated key list from preferences, drops malformed keys and
 * records each key's code in keyIndex. It then subscribes to config-loader updates and network
 * changes, and each of those calls uploadLogs. LogTaskStep and LogUploader run the upload steps
 * and share pendingKeys, keyIndex, the uploading flag and preferences with this class. disposables
 * holds both subscriptions.
 */
package app.dispatch5;
import systemstate.SystemStateMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import app.config2.ConfigLoader;
import app.connectivity.NetworkMonitor;
import app.delegate.DelegatingHandler;
import dispatch.ConfigStore;
import app.events2.ConsoleLogRegistry;
import app.events2.TripRepository;
import app.loader.ConfigMapper;
import app.storage.KeyValueStore;
import app.util3.CollectionUtils;
import completable.CompletableAdapter;
import completable.CompletableFlowable;
import completable.CompletableOperator;
import consumers.ThrowableConsumer;
import app.reactive.DisposableBag;
import app.reactive.errors.ErrorFilter;
import flowable.FlowableOperator;
import app.rx.RxSchedulers;
import logging.Logger2;
import logs.LogUtils;
import app.operators.CompletableFromObservable;
import reactive.observable.ObservableFilter;
import app.rx.observers.ConsumerObserver;
import reactive.ActivityObservable;
import reactive.Completable;
import kotlin.Unit;
import app.streams.Stream2;

public final class ErrorLogManager{

  public final SystemStateMonitor config;
  public final KeyValueStore preferences;
  public final String sessionId;
  public final LinkedList<String> pendingKeys;
  public final ActivityObservable logStream;
  public final HashCodeIndex keyIndex;
  public final DisposableBag disposables = new DisposableBag(1);
  public final ConfigStore sink;

  /**
   * LogTaskStep sets this to true when an upload starts, and its step 0 starts nothing while it is
   * true.
   */
  public Boolean uploading = Boolean.FALSE;

  public ErrorLogManager(ConfigStore sink, SystemStateMonitor config, KeyValueStore preferences,
                         String sessionId, String source, TripRepository repository){
    this.sink = sink;
    this.config = config;
    this.preferences = preferences;
    this.sessionId = sessionId;
    new DelegatingHandler(27, (byte)0);

    String keys = preferences.getString("ErrorLogKeys");
    LinkedList<String> key_;
    if(CollectionUtils.hasText(keys)){

      key_ = new LinkedList<>(Arrays.asList(keys.split(",")));
      Iterator it = key_.iterator();
      while(it.hasNext()){
        String key = (String)it.next();
        Logger2 logger = LogUtils.logger;
        // a valid key has the form ErrorLog_<x>_<y>_<z>
        boolean valid = key != null && key.contains("ErrorLog_") && key.split("_").length == 4;
        if(!valid){
          logger.info("LogManagementUtils isMatchToKeyPattern("
            + key + "): doesn't match to key log pattern.");
        }

        // An invalid key is erased three ways: its stored content, its place in the in-memory list
        // (removed through the iterator, so the loop does not throw
        // ConcurrentModificationException), and its place in the stored key list.
        if(!valid){
          preferences.remove(key);
          it.remove();
          removeKey(key);
        }
      }
    }else key_ = new LinkedList<>();
    pendingKeys = key_;

    // The index is built only after filtering, so only valid keys get codes. A key whose third
    // part is not an integer gets no entry.
    HashCodeIndex k = new HashCodeIndex();
    k.entriesByCode = new HashMap<>();
    for(String key:pendingKeys){
      k.indexHashCode(key);
    }
    keyIndex = k;
    // skip(1) drops the first emission, so only later config updates trigger an upload.
    ActivityObservable all = ConfigLoader.getInstance().subject.asObservable().skip(1);
    logStream = all;

    DisposableBag disposables = this.disposables;
    LogTaskStep logStep = new LogTaskStep(this, 3);
    app.errors.ErrorConsumer main = RxSchedulers.errorConsumer;
    ConsumerObserver logObserver = new ConsumerObserver(logStep, main);
    all.subscribe(logObserver);
    // config must really be a NetworkMonitor, or this cast throws during construction. Connection
    // events are filtered before they reach step 4.
    ActivityObservable networkEvents = ((NetworkMonitor)config).connectedSubject;
    ConfigMapper mapper = new ConfigMapper(18);
    ActivityObservable networkStates = com.bumptech.glide.d_2
      .p(new ObservableFilter(networkEvents, mapper, 5));
    ConsumerObserver networkObserver = new ConsumerObserver(new LogTaskStep(this, 4), main);
    networkStates.subscribe(networkObserver);
    disposables.addAll(logObserver, networkObserver);

    // parseBoolean returns false for null or any text other than "true", so the console listener
    // is added only when that preference is "true" and a repository is given.
    if(repository != null
      && Boolean.parseBoolean(this.preferences.getString("key_console_logger_key")))
      ConsoleLogRegistry.INSTANCE.listeners.add(repository);
  }

  /**
   * Rewrites the stored comma-separated list without the key, removing only its first occurrence.
   * An emptied list deletes the preference, and a missing list is left alone.
   */
  public final void removeKey(String key){
    KeyValueStore s = preferences;
    String l = s.getString("ErrorLogKeys");
    if(l != null){
      ArrayList<String> k = new ArrayList<>(Arrays.asList(l.split(",")));
      k.remove(key);
      if(!k.isEmpty())
        s.putString("ErrorLogKeys", CollectionUtils.join(k));
      else s.remove("ErrorLogKeys");
    }
  }

  /**
   * Each call builds and starts a new chain. Step 0 emits at most the first pending key, so one
   * key is handled per call. Step 1 maps that key to its upload Completable, and then a step-2
   * LogTaskStep is applied. Errors go to the shared error filter.
   */
  public final void uploadLogs(){
    LogTaskStep task = new LogTaskStep(this, 0);
    ActivityObservable l1 = ActivityObservable.of(Unit.INSTANCE)
      .flatMap(task, Integer.MAX_VALUE);
    LogTaskStep keyStep = new LogTaskStep(this, 1);
    Completable task_ = com.bumptech.glide.d_2.n(
      new CompletableFromObservable(l1, keyStep));
    LogTaskStep finalStep = new LogTaskStep(this, 2);
    CompletableFlowable flowable = new CompletableFlowable(task_, 0);
    FlowableOperator publisher = new FlowableOperator(flowable, finalStep);
    Objects.requireNonNull(publisher, "publisher is null");
    Completable merged = com.bumptech.glide.d_2.n(
      new CompletableAdapter(publisher, 3));
    ErrorFilter filter = RxSchedulers.errorFilter;
    com.bumptech.glide.d_2.n(new CompletableOperator(3, merged, filter))
      .start();
  }
}
