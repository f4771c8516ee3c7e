/*
 * Sends one log's content to the configured endpoint and restores the index entry on failure.
 * apply turns the Optional endpoint into a request to its url, configured through ConfigDispatcher
 * with the manager and logKey, and sends it through the manager's sink as a Completable. With no
 * endpoint, apply fails with "No url.". LogTaskStep builds one instance holding the content for
 * apply and another holding the key for accept.
 */
package app.dispatch5;

import java.util.Optional;

import app.throttle.ConfigDispatcher;
import functions.Callback;
import functions.Receiver;
import completable.CompletableAdapter;
import app.endpoint.Endpoint;
import network.NetworkRequest2;
import reactive.Single;
import requests.RequestBuilder;

public final class LogUploader implements Receiver, Callback{

  public final ErrorLogManager manager;
  public final String logKey;

  public LogUploader(ErrorLogManager manager, String logKey){
    this.manager = manager;
    this.logKey = logKey;
  }

  @Override
  public void accept(Object arg){
    Throwable failure = (Throwable)arg;
    // The failure itself is ignored; only the key's code is put back into keyIndex.
    manager.keyIndex.indexHashCode(logKey);
  }

  @Override
  public Object apply(Object arg){
    Optional endpoint = (Optional)arg;
    if(endpoint.isPresent()){
      String key = ((Endpoint)endpoint.get()).url;
      RequestBuilder builder = NetworkRequest2.builder(key);
      ErrorLogManager m;
      builder.configure(new ConfigDispatcher(2, m = manager, logKey));
      NetworkRequest2 req = builder.build();
      Single single = m.sink.getConfig(req);
      return com.bumptech.glide.d_2
        .n(new CompletableAdapter(single, 5));
    }
    return com.bumptech.glide.d_2
      .n(new CompletableAdapter(new RuntimeException("No url."), 1));
  }
}
