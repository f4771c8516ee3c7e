// Mode 0 of SessionInitializer, the part that sets the "customer_newbie" user property from the session config's
// active zone each time the session comes online (TaskDispatcher kind 20, FlagMapper). This version of the app has no
// session config (nothing sets session.SessionState.session, no class holds config.activeZone), no getSessionHandle()
// and no FlagMapper, so it stays out of the build, verbatim.
                secondary = processor.dependencies.services.getSessionHandle();

                reactive.ActivityObservable online = sessionController.onlineSubject;

                FunctionAdapter w5 = new FunctionAdapter(29);

                w50.g_2 sm = com.bumptech.glide.d_2.p(new j60.d_2(online, w5, 5)).p();

                TaskDispatcher t2 = new TaskDispatcher(new orders.ZoneProvider(secondary), 20);

                w50.g_2 updates3 = com.bumptech.glide.d_2.o(new d60.b_2(sm, t2, 0));

                FlagMapper mapper = new FlagMapper(0);

                // Kind 0 stores each mapped value as "customer_newbie", so the mapped value must
                // be a Boolean.
                UserPropertyWriter w6 = new UserPropertyWriter(props1, 0);

                // This handle is the only thing onClose disposes for mode 0.
                resource = (x50.Disposable) com.bumptech.glide.d_2.o(new h60.w_2(updates3, mapper, 1)).o(w6, b60.f_2.e, b60.f_2.c);
