/*
 * Acts as a k supplier whose get method picks one of six jobs by switchingField, casting first and
 * second to the types that job needs. The jobs cover: opening a tunnel request, starting an
 * envelope processor with its handler, processing a received envelope's messages by id, resolving
 * a host name, sending an API request for an address, and building a z_2 from a name and
 * arguments. In the envelope job, the shared pongTime on the processor's PongHolder records the
 * last message id handled. This lets later envelopes drop messages already seen.
 */
package app.dispatch11;

import actions.LogAction;

import androidx.fragment.app.z_2;

import app.api.ApiRequest;
import app.callbacks.ActionCallback;
import app.core.SwitchAdapter;
import app.dispatch5.TaggedHolder;
import app.message.Address2;
import app.message.Envelope;
import app.module.ApiModule;
import app.response.ResultHolder;
import app.sync2.ActionStep;
import app.sync2.ConnectionHandler;
import app.sync2.PongHolder;
import app.tasks4.StoredValue;
import app.transport.SocketConnection;
import app.util3.MapEntry;

import com.google.android.gms.internal.measurement.l4_2;
import com.google.firebase.messaging.i_2;

import f60.v_2;


import hosts.HostEntry;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import network.NetworkRequest2;

import okhttp3.ConnectionPool;

import app.protocol.ProtocolMessage;

import receiver.EnvelopeProcessor;

import reactive.Single;

import z50.k;

public final class TaskSupplier implements k {
   public final int switchingField;
   public final Object first;
   public final Object second;

   public TaskSupplier(int switchingField, Object first, Object second) {
      this.switchingField = switchingField;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      switch(this.switchingField) {
      case 0:
         NetworkRequest2 request = (NetworkRequest2)this.first;
         ConnectionPool pool = (ConnectionPool)this.second;
         // A non-null tunnelError short-circuits to Single.d with an exception, so NoopTask.create
         // is never reached for that request.
         return request.tunnelError != null ? Single.d(new IllegalArgumentException("Tunnel is not available.")) : Single.e(NoopTask.INSTANCE.create(request, pool));
      case 1:
         EnvelopeProcessor processor = (EnvelopeProcessor)this.first;
         ConnectionHandler handler = (ConnectionHandler)this.second;
         // The handler must be stored before start runs, so that start can see it through
         // handlerRef.
         processor.handlerRef.set(handler);
         return processor.start();
      case 2:
         ActionStep step = (ActionStep)this.first;
         EnvelopeProcessor envelopeProcessor = (EnvelopeProcessor)this.second;
         Envelope envelope = (Envelope)step.target;
         List messages = envelope.messages;
         long firstId = envelope.firstId;
         // Ids in an envelope are consecutive from firstId. With firstId 10 and 5 messages, lastId
         // is 14.
         long lastId = messages.size() + firstId - 1L;
         PongHolder pongHolder = envelopeProcessor.pongHolder;
         Logger2 logger = envelopeProcessor.logger;
         Long lastProcessed = pongHolder.pongTime;
         f60.k empty = f60.k.a;
         reactive.Completable bookkeeping = com.bumptech.glide.d_2.n(empty);
         // pongTime is advanced right away, while get still runs, before any message work. A later
         // envelope checked against it already sees this lastId.
         if (lastProcessed == null || lastProcessed < lastId) {
            pongHolder.pongTime = lastId;
            reactive.Completable update = com.bumptech.glide.d_2.n(empty).i(new LogAction(logger, 2, lastId));
            predicates.AlwaysTruePredicate errorHandler = b60.f_2.f;
            bookkeeping = com.bumptech.glide.d_2.n(new f60.a_2(3, update, errorHandler));
         }

         // A gap is logged but does not stop processing. With lastProcessed 7 and firstId 10, the
         // log says id 8 was expected.
         if (lastProcessed != null && firstId > lastProcessed + 1L) {
            logger.error(new RuntimeException("Expected next envelope with id=" + (lastProcessed.longValue() + 1L) + " but received with id=" + firstId));
         }

         // drop the messages of this envelope that were already processed
         int skipped;
         if (lastProcessed != null && firstId <= lastProcessed) {
            // With lastProcessed 12 and firstId 10, skipped is 3, so messages 10-12 are dropped
            // and only 13 onward stay.
            skipped = (int)(lastProcessed - firstId + 1L);
            logger.info("Messages ##" + firstId + "-" + (skipped + firstId - 1L) + " are skipped because they have been already processed, last processed message id=" + lastProcessed);
            if (skipped <= messages.size()) {
               messages = messages.subList(skipped, messages.size());
            } else {
               // If more ids were processed than the envelope holds (for example, lastProcessed
               // 20), an empty view is used so subList is not asked for an out-of-range start.
               messages = messages.subList(messages.size(), messages.size());
            }
         } else {
            skipped = 0;
         }

         ArrayList entries = new ArrayList(messages.size());

         for(int index = 0; index < messages.size(); ++index) {
            ProtocolMessage message = (ProtocolMessage)messages.get(index);
            if (message != null) {
               // The id is firstId + skipped + position. A null message still takes up its
               // position, so the ids of later messages stay aligned with the envelope.
               Long id = skipped + firstId + index;
               entries.add(new MapEntry(id, message));
            } else {
               logger.warn("A null message is received in the envelope: " + (Envelope)step.target + " from connection " + (SocketConnection)step.description);
            }
         }

         // The bookkeeping completable and the per-message processing over the id/message entries
         // are combined by Completable.g.
         reactive.Completable[] parts = new reactive.Completable[2];
         parts[0] = bookkeeping;
         boolean flag = ((Envelope)step.target).flag;
         int bufferSize = w50.e_2.b;
         v_2 source = new v_2(entries, 1);
         SingleMapper callback = new SingleMapper(step, flag, envelopeProcessor);
         b60.f_2.a(2, "prefetch");
         parts[1] = com.bumptech.glide.d_2.n(new f60.a_2(6, source, callback));
         return reactive.Completable.g(parts);
      case 3:
         ResultHolder holder = (ResultHolder)this.first;
         HostEntry hostEntry = (HostEntry)this.second;
         StoredValue stored = (StoredValue)holder.value;
         String host;
         // A stored value takes precedence. Its string, the entry's host and the "${real_host}"
         // marker are passed to l4_2.o. Without a stored value, only type 2 entries use their host
         // as is.
         if (stored != null) {
            host = l4_2.o((String)stored.get(), hostEntry.host, "${real_host}");
         } else if (hostEntry.type == 2) {
            host = hostEntry.host;
         } else {
            host = null;
         }

         // A null host yields d_2.o(h60.o_2.a) instead of calling w50.g_2.j.
         return host != null ? w50.g_2.j(host) : com.bumptech.glide.d_2.o(h60.o_2.a);
      case 4:
         TaggedHolder taggedHolder = (TaggedHolder)this.first;
         Address2 address = (Address2)this.second;
         ApiModule module = (ApiModule)taggedHolder.state;
         ApiRequest apiRequest = new ApiRequest();
         apiRequest.address = address;
         // The response goes through two mapping stages in order: first SwitchAdapter(2), then
         // ActionCallback(17) with the holder and address.
         Single response = module.client.api.request(apiRequest);
         SwitchAdapter adapter = new SwitchAdapter(2);
         Single mapped = com.bumptech.glide.d_2.q(new singles.SingleMapper(response, adapter, 1));
         ActionCallback actionCallback = new ActionCallback(17, taggedHolder, address);
         return com.bumptech.glide.d_2.q(new singles.SingleMapper(mapped, actionCallback, 0));
      // Any switchingField outside 0-4 lands here.
      default:
         String name = (String)this.first;
         Object[] args = (Object[])this.second;
         return new z_2(name, args);
      }
   }
}
