// Kind 0 of MessageMapper: no file constructs it (built: 4 in a left-out copy, 5, 6, 8, 16 and 17-29); it reads a
// TransactionsActivity "valueView" that this version's TransactionsActivity lacks. Kept verbatim, out of the build.
package app.messaging;

import com.lanviren.taxi.android.presentation.view.TransactionsActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import lookup.TicketKey;
import app.collections.LazyValue;
import app.fares.FareOption;
import app.json.JsonArray;
import app.json.JsonException;
import app.json.JsonObject;
import app.message.Address2;
import app.message.MessageTimeKey;
import app.streams.Stream2;
import app.reactive.Streams;
import app.fare2.RideUtils;
import app.storage.MessageStorage;
import app.ui.binding.ActivityImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.view.Toggleable;
import app.ui.input.InputHolder;
import app.ui.taxi.TaxiView;
import app.view.ValueView;

final class MessageMapperUnreachedCopies {
    Object apply(int kind, Object obj) {
        switch (kind) {
            case 0:
                // Reads a MessagesScreen as a TransactionsActivity and unwraps its lazily held
                // ValueView.
                return (ValueView) ((LazyValue) ((TransactionsActivity) (MessagesScreen) obj).valueView).getValue();
        }
        return null;
    }
}
