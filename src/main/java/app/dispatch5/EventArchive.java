/*
 * Replays events that were archived in preferences. The constructor reads the ":::"-separated
 * archive, deletes the stored entry, decodes each part into a ProtocolMessage and submits it.
 * submitEvent dispatches one event through the handler registry on the background scheduler, runs
 * ArchiveAction when it completes, and keeps the subscription in disposables.
 */
package app.dispatch5;

import java.util.Objects;

import app.api.ParserConfig;
import app.errors.ErrorConsumer;
import app.messages.HandlerRegistry;
import app.order.DispatchRunnable;
import app.storage.KeyValueStore;
import app.util3.CollectionUtils;
import completable.CompletableAdapter;
import completable.SchedulingCompletable;
import app.reactive.DisposableBag;
import observers.CallbackObserver;
import app.protocol.ProtocolMessage;
import reactive.Completable;
import reactive.Clock;
import schedulers.SchedulerPool;

public final class EventArchive {

  public final HandlerRegistry repository;
  public final KeyValueStore preferences;
  public final DisposableBag disposables = new DisposableBag(1);

  public EventArchive(HandlerRegistry repository, KeyValueStore preferences){
    this.repository = repository;
    this.preferences = preferences;

    if(preferences != null)
      try{
        String archive = preferences.getString("api_server_events_archive");
        if(CollectionUtils.hasText(archive)){

          // Deleting the archive before replaying means it is not replayed again by a later
          // construction, even if decoding stops part way.
          preferences.remove("api_server_events_archive");

          String[] encodedEvents = archive.split(":::");
          ParserConfig d = new ParserConfig();
          for(String event:encodedEvents){
            // Example: "e1:::null::::::e2" submits only e1 and e2, skipping the "null" and empty
            // parts.
            if(event != null && !event.isEmpty() && !event.equals("null"))
              submitEvent(CollectionUtils.decode(event, d));
          }
        }
      }catch(Exception ignored){}
  }

  public final void submitEvent(ProtocolMessage event){
    HandlerRegistry repo = repository;
    Completable task = com.bumptech.glide.d_2
      .n(new CompletableAdapter(new DispatchRunnable(27, repo, event), 2));
    Clock scheduler = SchedulerPool.background;
    Objects.requireNonNull(scheduler, "scheduler is null");
    Completable scheduled = com.bumptech.glide.d_2
      .n(new SchedulingCompletable(task, scheduler, 1));
    // Failures go to ErrorConsumer(2). Completion runs ArchiveAction with this archive and the
    // event.
    ErrorConsumer onError = new ErrorConsumer(2);
    ArchiveAction onComplete = new ArchiveAction(0, this, event);
    CallbackObserver observer = new CallbackObserver(0, onComplete, onError);
    scheduled.subscribe(observer);
    disposables.add(observer);
  }
}
