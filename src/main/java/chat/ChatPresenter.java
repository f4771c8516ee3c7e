/*
 * Drives the chat screen. createModel builds the ChatInputState with its message field, send
 * action and message list, handleEvent applies incoming commands to that state, and createActions
 * turns the view's streams into chat events. ChatEventHandler instances created in createActions
 * read and write the loading and text flags held here. createActions must run before a command
 * with ordinal 4 arrives, since only it assigns emptyInputSubject.
 */
package chat;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import app.action.ValueSupplier;
import app.callbacks.Binder;
import app.context.OrderContext;
import app.dns2.ListPresenter;
import app.events.ChatEvent;
import app.function.LongExtractor;
import app.mapping.ValidationMapper;
import app.order4.SelectorFunction;
import app.phone.CardEventAlt;
import app.phone.ChatCommand;
import app.phone.UserRole;
import app.core.OrderRecord;
import action.ActionPayload;
import app.screen2.BaseScreen;
import app.threeds2.BinaryFactoryFunction;
import app.ui6.BaseBindablePresenter;
import app.ui6.HeaderField;
import app.ui6.SimplePresenter;
import session.OptionalMapper;
import util.compare.Position;

import j60.h0_2;
import operators.ObservableDoOnEach;

import w50.l;

public final class ChatPresenter extends BaseScreen {
   public app.streams.Stream2 emptyInputSubject;
   public boolean hasValidText;
   public boolean isLoading;

   public ChatPresenter(OrderRecord record) {
      super(record);
   }

   @Override
   public final BaseBindablePresenter createModel() {
      ChatInputState inputState = new ChatInputState(this);
      inputState.messageList = inputState.createProperty(new SelectorFunction(28));
      SelectorFunction sendSelector = new SelectorFunction(29);
      inputState.sendAction = new SimplePresenter(inputState, sendSelector);
      ChatMapper listMapper = new ChatMapper(0);
      inputState.listState = new HeaderField(inputState, listMapper);
      return inputState;
   }

   @Override
   public final void handleEvent(ActionPayload event) {
      ActionPayload chatEvent = (CardEventAlt)event;
      Enum kind = chatEvent.kind;
      Object payload = chatEvent.payload;
      // Ordinal 0 sets the toolbar title, 1 replaces the message list, 3 shows a toast and 4
      // clears the input; 2 and any higher ordinal do nothing.
      int ordinal = ((ChatCommand)kind).ordinal();
      String title = null;
      BaseBindablePresenter screen = (BaseBindablePresenter) this.view;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 3) {
               ((ChatInputState)screen).toasts.submitValue(new ValueSupplier(this, 23), false, 3000L);
               return;
            }

            if (ordinal == 4) {
               // The empty Optional goes to the stream that createActions combines into
               // messageChanges.
               this.emptyInputSubject.onNext(Optional.empty());
               ChatInputState inputState = (ChatInputState)screen;
               inputState.messageList.setValue(null);
               inputState.messageList.updateState(null);
               return;
            }
         } else {
            // The payload is copied into a new list before sorting, so the caller's collection
            // keeps its order; sorting uses the long key from LongExtractor kind 5, smallest
            // first.
            List messages = new LinkedList<>((Collection)payload);
            messages.sort(Comparator.comparingLong(new LongExtractor(5)));
            ChatInputState inputState = (ChatInputState)screen;
            inputState.listState.setValue(messages);
            // The position update runs only for a non-empty list; an empty payload clears the list
            // without it.
            if (!messages.isEmpty()) {
               inputState.listState.updateState(new Position(0, 0));
            }
         }

         return;
      }

      // The title goes on the screen's toolbar, the holder's navigator.
      session.NavigationPresenter timeline = ((ChatInputState)screen).navigator;
      int role = ((UserRole)payload).ordinal();
      OrderContext context = this.context;
      // Role 0 uses the default title and role 1 the alternate one; any other role leaves title
      // null, and null is what gets set.
      if (role != 0) {
         if (role == 1) {
            title = context.strings().alternateChatTitle();
         }
      } else {
         title = context.strings().defaultChatTitle();
      }

      timeline.setTitle(title);
   }

   @Override
   public final l createActions() {
      ChatInputState inputState = (ChatInputState)this.view;
      app.streams.Stream2 messageFlow = inputState.messageList.secondSubject;
      ChatEventHandler lengthCheck = new ChatEventHandler(this);
      // Message text passes the three ChatEventHandler stages in the order built here, then
      // ValidationMapper kind 10; the result is bound to MESSAGE_VALIDATION_ERROR through
      // ChatMapper kind 1.
      l checked = com.bumptech.glide.d_2.p(new h0_2(messageFlow, lengthCheck, 3));
      ChatEventHandler loadingFilter = new ChatEventHandler(this);
      l filtered = com.bumptech.glide.d_2.p(new j60.d_2(checked, loadingFilter, 5));
      ChatEventHandler loadingReset = new ChatEventHandler(this);
      app.consumers.EmptyConsumer onError = b60.f_2.d;
      functions.Action onComplete = b60.f_2.c;
      l reset = com.bumptech.glide.d_2.p(new ObservableDoOnEach(filtered, loadingReset, onError, onComplete));
      ValidationMapper validationMapper = new ValidationMapper(10);
      l validation = com.bumptech.glide.d_2.p(new h0_2(reset, validationMapper, 3));
      // emptyInputSubject is created inside this expression, so the field stays null until
      // createActions runs; ChatEventHandler.apply combines the text with the thirdSubject value
      // and sets the empty-message error.
      l messageChanges = l.e(l.w((this.emptyInputSubject = new app.streams.Stream2()).B(Optional.empty()), inputState.messageList.secondSubject.B(Optional.empty())), inputState.messageList.thirdSubject, new ChatEventHandler(this)::apply);
      Binder binder = new Binder(this, new BinaryFactoryFunction(3));
      binder.bind(inputState.navigator, ChatEvent.EXIT);
      OptionalMapper changeMapper = new OptionalMapper(binder, ChatEvent.NEW_MESSAGE_CHANGED, 5);
      binder.add(com.bumptech.glide.d_2.p(new h0_2(messageChanges, changeMapper, 3)));
      ChatMapper noError = new ChatMapper(1);
      binder.bindMapped(validation, ChatEvent.MESSAGE_VALIDATION_ERROR, noError);
      binder.bind(inputState.sendAction, ChatEvent.SEND_NEW_MESSAGE);
      return binder.build();
   }
}
