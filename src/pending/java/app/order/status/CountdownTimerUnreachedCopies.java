// The flavor-0 path of CountdownTimer.updateCountdown (the ETA label on a waypoint marker of a TripFragment's map):
// only the trip-screen fragment (app/order/status/TripFragment, which nothing constructs) builds
// `new CountdownTimer(this, handler, 0)`; kept verbatim, out of the build.
// import app.api.TripState;
// import app.context.OrderContext;
// import app.map.labels.MarkerLabel;
// import app.map.markers.MapMarker;
// import app.map.TripMap;
// import app.checks.Checks;
// import java.util.ArrayList;
        } else {
            TripFragment tf = (TripFragment) this.fragment;
            OrderContext ctx = tf.orderContext;
            String timeText;
            String arriveText;
            if (delta != null) {
                // Anything under a minute, including negative values, shows as 1. Otherwise it is
                // floored: 125000 ms gives 2.
                timeText = ctx.strings().formatMinutes(Long.toString((delta < 60000L ? 60000L : delta) / 60000L));
                arriveText = ctx.strings().etaLabel();
            } else {
                timeText = null;
                arriveText = null;
            }

            boolean isMoving = tf.getTrip().getOrderStatus() != TripState.TRANSFERRING;
            TripMap route = tf.getTripMap();
            ArrayList markers = route.waypointMarkers;

            if (Checks.notEmpty(markers)) {
                int oldIndex = route.selectedIndex;
                // The label goes on the first marker unless the trip is TRANSFERRING, in which
                // case it goes on the last.
                int newIndex = isMoving ? 0 : markers.size() - 1;
                route.selectedIndex = newIndex;

                // The label on the previously selected marker is cleared when the selection moves;
                // -1 means nothing was selected.
                if (oldIndex != newIndex && oldIndex != -1) {
                    ((MapMarker) markers.get(oldIndex)).setLabel(null);
                }

                MarkerLabel label;
                if (!Checks.isEmpty(timeText) || !Checks.isEmpty(arriveText)) {
                    label = new MarkerLabel(timeText, arriveText);
                } else {
                    label = null;
                }
                ((MapMarker) markers.get(route.selectedIndex)).setLabel(label);
            }
        }
