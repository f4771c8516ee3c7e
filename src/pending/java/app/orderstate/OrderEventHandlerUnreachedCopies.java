// The RECREATE_ORDER path of OrderEventHandler that only the trip-screen fragment (app/order/status/TripFragment,
// which nothing constructs) reaches; kept verbatim, out of the build.
// import app.order.status.TripFragment;
                                // Screens other than TripFragment carry no order to recreate.
                                if (!(screen instanceof TripFragment)) {
                                    return;
                                }

                                OrderDetails details = ((TripFragment) screen).recreatedOrder;

                                tracker.updateStep();

                                if (tracker.stepIndex == 1) {
                                    MainScreenPresenter presenter = tracker.presenter;
                                    tracker.runWhenReady(new DispatchRunnable(2, presenter, details));
                                }
