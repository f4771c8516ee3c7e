package app.widgets;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;

/** The presenter of the trip screen's message button, bound to the view that viewGetter finds; its presses come out of subject(). */
public class MessageButtonPresenter extends BindablePresenter implements app.ui6.SubjectSource {
    public final app.streams.Stream2 clicks = new app.streams.Stream2();

    public MessageButtonPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    // The button's icon and label, as last set.
    public Object icon;
    public String title;

    public void setText(Object icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public app.streams.Stream2 subject() {
        return clicks;
    }

    @Override
    public void onBind2(Object bound) {
        super.onBind2(bound);
        // Bound to a widget (the trip info screen's TextWidget or image widget): its view takes the presses.
        ((app.ui.binding.ViewBinder) bound).view.setOnClickListener(pressed -> clicks.onNext(kotlin.Unit.INSTANCE));
    }
}
