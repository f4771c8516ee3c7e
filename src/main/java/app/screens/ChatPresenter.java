/*
 * Presents a chat with one recipient, backed by a shared chat state that setupViews obtains.
 * setupViews must run before subscribeToEvents or a send, because both read chatState and it stays
 * null until then. On subscription the presenter listens to the recipient's emitter, copies that
 * recipient's stored tickets into a local set, keeps the largest ticket timestamp and calls
 * refreshMessages. refreshMessages shows the list, writes the read mark and publishes the unread
 * flag. Sending checks the draft, applies a 300-message cap both locally and in the shared store,
 * and records the new ticket in the send cache and ticket map before making the network request.
 * It then chains filtering, mapping, two ticket callbacks and a retry wrapper onto that request.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import com.bumptech.glide.d_2;
import com.google.firebase.messaging.s_2;

import app.analytics.Analytics;

import app.action.CombineFunction;
import app.action.LogConsumer;
import app.action.TaskRunnable;

import app.api.SendRequest;

import app.action.HandlerErrorConsumer;
import app.callbacks.ValidationService;

import app.checks.Checks;

import app.context.OrderContext;

import app.controller.ActivityBaseController;

import app.tasks3.DeferredAction;

import app.graph.AppComponentGraph;

import app.dispatch8.EventPipeline;

import app.function.ChatStateHolder;

import app.loader.ConfigMapper;

import loadbalance.MappingFunction;

import app.messages.HandlerRegistry;

import app.messaging.MessageMapper;

import app.phone.ChatCommand;
import app.phone.UserRole;

import changes.ChangeInfo;

import strings.LocalizedStrings;

import app.tasks.ComponentHolder;

import app.util3.ClockOffset;
import app.util3.CollectionUtils;

import chat.ChatEventHandler;
import chat.ChatInputState;

import completable.CompletableHook;
import completableops.CompletableRetry;
import completableops.SingleWrapper;

import app.errors.ErrorConsumer;

import x50.Disposable;

import app.action.ActionEvent;
import action.ActionPayload;

import logging.Logger2;

import lookup.TicketKey;

import singles.SingleMapper;

import app.message.Address2;

import operators.ObservableDoOnEach;

import observers.CallbackObserver;

import reactive.Completable;
import reactive.Single;

import app.rx.RxSchedulers;
import app.defaults.EmptyAction;

import screenevents.ChatEvent;

import session.MeasurementSession;

import k60.e_2;
import single.ObservableFilter;

import app.functions.Observer;

public final class ChatPresenter extends ActivityBaseController {
    /**
     * The conversation partner. It is the key into every per-recipient map of the chat state:
     * emitters, tickets, read cache, send cache and unread emitters.
     */
    public final Address2 recipientKey;
    /**
     * Copied into each new ticket and into each send request as the sender.
     */
    public final Address2 senderKey;
    /**
     * Last text received from event 0. It is reset to null after every non-blank send attempt,
     * including one refused by the limit.
     */
    public String draftText;
    /**
     * Assigned in setupViews; it is null before that.
     */
    public ValidationService chatState;
    /**
     * Local copy of the recipient's tickets. Because it is a set, tickets already present are not
     * added twice. Its size drives the 300-message cap and the list shown.
     */
    public final HashSet messages = new HashSet();
    /**
     * Largest resolve(1) value among the loaded tickets. It starts at 0 and is never lowered.
     */
    public long lastTimestamp;

    public ChatPresenter(ComponentHolder componentHolder, Address2 address2, Address2 address22) {
        super(componentHolder);
        this.recipientKey = address2;
        this.senderKey = address22;
        this.argumentFactory = new CombineFunction(25);
        // The view learns the recipient type as soon as the controller is constructed, before any
        // subscription.
        emitIntentWithData(ChatCommand.SET_RECIPIENT_TYPE, UserRole.DRIVER);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();

        HashMap hashMap = ((ChatStateHolder) ((EventPipeline) this.chatState.pipeline).sink.get()).emitters;
        MessageMapper mapper = new MessageMapper(8);
        Address2 recipientKey = this.recipientKey;
        // A recipient seen for the first time gets an emitter created by MessageMapper(8) and
        // stored in the shared map, so later lookups reuse the same one.
        Observer emitter = (Observer) hashMap.computeIfAbsent(recipientKey, mapper);
        TopUpConsumer topUpConsumer = new TopUpConsumer(this, 0);
        ErrorConsumer multiHandler = RxSchedulers.DEFAULT_HANDLER;
        EmptyAction scheduler = RxSchedulers.DEFAULT_SCHEDULER;
        // getClass() serves as a null check here and before the later wrapper calls: a null value
        // throws NullPointerException before it is wrapped.
        emitter.getClass();
        // The subscription goes into subscriptions together with the send subscriptions.
        subscriptions.addAll(new Disposable[]{d_2.p(new ObservableDoOnEach(emitter, topUpConsumer, multiHandler, scheduler)).subscribe()});

        // A recipient with no entry yields an empty set, which leaves messages and lastTimestamp
        // unchanged.
        Collection orDefault = (Collection) ((ChatStateHolder) ((EventPipeline) this.chatState.pipeline).sink.get()).ticketsByRecipient.getOrDefault(recipientKey, Collections.EMPTY_SET);
        this.messages.addAll(orDefault);
        for (TicketKey ticketKey : (Collection<TicketKey>) orDefault) {
            // Example: tickets whose resolve(1) values are 5, 12 and 9 leave lastTimestamp at 12.
            this.lastTimestamp = Math.max(this.lastTimestamp, ticketKey.resolve(1).longValue());
        }
        refreshMessages();
    }

    public final void refreshMessages() {
        // Each ticket in the set is converted by MappingFunction(16) into an entry of the list
        // sent to the view.
        ArrayList list = CollectionUtils.mapToList(this.messages, new MappingFunction(16));
        emitIntentWithData(ChatCommand.SHOW_MESSAGES, list);
        ValidationService validationService = this.chatState;
        Long lastTimestamp = this.lastTimestamp;
        ChatStateHolder chatStateHolder = (ChatStateHolder) ((EventPipeline) validationService.pipeline).sink.get();
        s_2 readCache = chatStateHolder.readCache;
        ((Map) readCache.b).put((Address2) this.recipientKey, lastTimestamp);
        readCache.h(this.recipientKey);

        // Unread is true only when the store has a timestamp for the recipient that is greater
        // than the local maximum. For example, a stored 15 against a local 12 gives true, while a
        // stored 12 or no entry gives false.
        Long l = (Long) chatStateHolder.lastTimestamps.get(this.recipientKey);
        ((Observer) chatStateHolder.unreadEmitters.computeIfAbsent(this.recipientKey, new MessageMapper(6))).onNext(l != null && l > lastTimestamp);
    }

    @Override
    public final void onEvent(ActionEvent actionEvent) {
        ActionPayload m = (ChatEvent) actionEvent;
        // Dispatch is by ordinal, so reordering app.events.ChatEvent changes behaviour. 0 updates the
        // draft, 1 tracks a validation error, 2 sends and 3 closes.
        switch (((app.events.ChatEvent) m.kind).ordinal()) {
            case 0:
                // A null payload clears the draft; any other payload is stored as its toString.
                this.draftText = m.payload != null ? m.payload.toString() : null;
                return;
            case 1:
                Analytics.track("Chat_MessageValidationError");
                return;
            default:
                return;
            case 2:
                Completable completable;
                String str = this.draftText;
                // A null or whitespace-only draft does nothing: the input is not cleared and
                // draftText is kept.
                if (str != null && CollectionUtils.isNotBlank(str.trim())) {
                    // The input is cleared before the limit check, so it is emptied even when the
                    // limit error follows.
                    emitIntent(ChatCommand.CLEAR_INPUT);
                    // Local cap: with 300 or more loaded messages, the view shows the limit error
                    // and no ticket is created.
                    if (this.messages.size() < 300) {
                        ValidationService chatState = this.chatState;
                        String str2 = this.draftText;
                        Address2 address2 = this.recipientKey;

                        EventPipeline eventPipeline = (EventPipeline) chatState.pipeline;
                        // Second cap on the shared store's count for this recipient. Failing it
                        // does not show the limit error; the send completable fails with the
                        // exception below instead.
                        if (((Collection) ((ChatStateHolder) eventPipeline.sink.get()).ticketsByRecipient.getOrDefault(address2, Collections.EMPTY_SET)).size() < 300) {
                            // The ticket takes its time from the chat state's clock, the draft
                            // text and both keys.
                            TicketKey orderKey = new TicketKey(Long.valueOf(((ClockOffset) chatState.clock).currentTime()), str2, address2, this.senderKey, 3);

                            ChatStateHolder chatStateHolder = (ChatStateHolder) eventPipeline.sink.get();
                            s_2 sendCache = chatStateHolder.sendCache;
                            ((Map) ((Map) sendCache.b).computeIfAbsent(address2, new MessageMapper(5)))
                                    .put(orderKey.resolve(2), orderKey);
                            sendCache.h(address2);

                            chatStateHolder.addTicket(address2, orderKey);
                            eventPipeline.ready = true;

                            ChangeInfo changeInfo = eventPipeline.client;
                            changeInfo.getClass();
                            SendRequest sendRequest = new SendRequest();
                            sendRequest.recipientKey = address2;
                            sendRequest.senderKey = this.senderKey;
                            sendRequest.text = str2;

                            // The response passes through ConfigMapper(21) in ObservableFilter,
                            // then DeferredAction on the pipeline, then the two TicketSendCallback
                            // variants for the same ticket, and is finally reduced to a
                            // Completable.
                            Single response = ((HandlerRegistry) changeInfo.registry).session.request(sendRequest);
                            ConfigMapper configMapper = new ConfigMapper(21);
                            response.getClass();
                            Single filtered = d_2.q(new ObservableFilter(response, configMapper, 1));
                            DeferredAction deferredAction = new DeferredAction(eventPipeline, 21);
                            filtered.getClass();
                            SingleMapper singleFlatMap = new SingleMapper(filtered, deferredAction, 3);
                            Single flatMapped = d_2.q(singleFlatMap);
                            TicketSendCallback handlerErrorConsumer = new TicketSendCallback(chatState, orderKey, 0);
                            Single withFirstCallback = d_2.q(new e_2(flatMapped, handlerErrorConsumer, 3));
                            TicketSendCallback handlerErrorConsumer2 = new TicketSendCallback(chatState, orderKey, 1);
                            withFirstCallback.getClass();
                            Single withSecondCallback = d_2.q(new e_2(withFirstCallback, handlerErrorConsumer2, 1));
                            withSecondCallback.getClass();
                            completable = d_2.n(new SingleWrapper(withSecondCallback, 5));
                        } else {
                            Exception exception = new Exception("Chat exceed maximum length. No way to send new message");
                            completable = d_2.n(new SingleWrapper(exception, 1));
                        }
                        TopUpConsumer topUpConsumer = new TopUpConsumer(this, 1);
                        ErrorConsumer multiHandler = RxSchedulers.DEFAULT_HANDLER;
                        EmptyAction scheduler = RxSchedulers.DEFAULT_SCHEDULER;
                        completable.getClass();
                        // Both outcomes, the request chain and the failing completable, go through
                        // the same wrapper with TopUpConsumer(this, 1), the default handler and
                        // the default scheduler, and then through the TaskRunnable(this, 18) hook.
                        Completable retried = d_2.n(new CompletableRetry(completable, topUpConsumer, multiHandler, scheduler, scheduler));
                        TaskRunnable taskRunnable = new TaskRunnable(this, 18);
                        retried.getClass();
                        Completable withEvent = d_2.n(new CompletableHook(retried, taskRunnable, 1));
                        ChatEventRunnable chatEventRunnable = new ChatEventRunnable(0);
                        Logger2 logger2 = log;
                        // Fails before subscribing if the logger is missing, because LogConsumer
                        // is built from it.
                        Objects.requireNonNull(logger2);
                        LogConsumer logConsumer = new LogConsumer(logger2, 8);
                        withEvent.getClass();
                        // The observer gets a log consumer and ChatEventRunnable type 0, which
                        // records the message-sent analytics event.
                        CallbackObserver subscribeTask = new CallbackObserver(0, logConsumer, chatEventRunnable);
                        withEvent.subscribe(subscribeTask);
                        subscriptions.addAll(new Disposable[]{subscribeTask});
                    } else {
                        emitIntent(ChatCommand.SHOW_MAX_MESSAGES_LIMIT_ERROR);
                        Analytics.track("Chat_LimitReached");
                    }
                    // Reached after both the send path and the limit path, so any non-blank
                    // attempt resets the draft.
                    this.draftText = null;
                    return;
                }
                return;
            case 3:
                finish2();
                return;
        }
    }

    @Override
    public final MeasurementSession createController() {
        chat.ChatPresenter chatScreen = new chat.ChatPresenter(createActor());
        // The model is built when first asked for; its presenters are filled in here.
        chatScreen.ensureModel();
        chatScreen.hasValidText = true;
        chatScreen.isLoading = true;
        OrderContext orderContext = chatScreen.context;
        LocalizedStrings localizedStrings = orderContext.getStrings();
        ChatInputState chatInputState = (ChatInputState) chatScreen.view;
        chatInputState.navigator.setIcon(chatScreen.icons.get("ARROW_LEFT"));
        chatInputState.navigator.setText(localizedStrings.chatTitle());
        chatInputState.primaryButton.setVisible(false);
        chatInputState.listState.setListener(new ChatEventHandler(chatScreen));
        ((ChatInputState) chatScreen.view).messageList.setHint(chatScreen.hasValidText ? orderContext.getStrings().emptyChatHint() : null);
        chatInputState.messageList.setTitle(true);
        chatInputState.sendAction.setItems(localizedStrings.sendLabel());
        return chatScreen;
    }

    @Override
    public final void setupViews() {
        AppComponentGraph generatedAppComponent = host.appComponent.orderStateStore;
        // The only place chatState is assigned. subscribeToEvents and sending read it.
        this.chatState = generatedAppComponent.createEventSender();
        Checks.verify(generatedAppComponent.moduleConfig.getSettingsStore());
    }
}
