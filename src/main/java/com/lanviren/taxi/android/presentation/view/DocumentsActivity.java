/*
 * Shows a company's documents as a list of text rows and image rows, and passes taps on image rows
 * to the screen's controller. onCreate sets the layout, puts an extra image view directly above
 * the list, attaches the DocumentsAdapter and registers the activity as the flow screen's view.
 * After that, onScreenEvent either replaces the adapter's items or opens an image options dialog.
 * The adapter picks a row type from each document's content type, and DocumentHolderFactory builds
 * that row in code. DocumentImageView redraws an image row only when its state or image has
 * changed. The lazy widgets are built by ViewFactory on first access, so they must not be read
 * before onCreate has set the layout and documentImage.
 */
package com.lanviren.taxi.android.presentation.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.TextField;

import ad.ImageStates;
import app.async.AndroidListScreen;
import app.checkout.screens.PageHost;
import app.common.DataType;
import app.swipe.IndexedViewCreator;
import app.ui.binding.CallbackField;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui5.LazyBindingsBase;
import app.util3.LazyValue;
import app.view.ValueView;
import c0.ContextColors;
import ij.DocumentsView;
import imagedata.ImageData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;
import util.ActivityUtils;
import widget.ImageViewAdapter;

/**
 * Documents screen. It lists the document fields as text rows and image rows; picked images come
 * back through documentResultHolder.
 */
public final class DocumentsActivity extends LazyBindingsBase implements PageHost, app.transition.TransitionTarget, app.transition.ScreenView {
    public static final int DEFAULT_INDEX = 0;

    public final LazyValue titleWidget = new LazyValue(new ViewFactory(this, 0));

    public final LazyValue subtitleWidget = new LazyValue(new ViewFactory(this, 1));

    public final LazyValue listScreen = new LazyValue(new ViewFactory(this, 2));

    public final LazyValue primaryAction = new LazyValue(new ViewFactory(this, 3));

    public final LazyValue secondaryAction = new LazyValue(new ViewFactory(this, 4));

    /**
     * Kind 5 reads activity.documentImage when it is first invoked, so reading this before
     * onCreate would hand ImageWidget a null view.
     */
    public final LazyValue imageWidget = new LazyValue(new ViewFactory(this, 5));

    /** Image results for the document rows: handed to consumer, or kept in pending until one is set. */
    public final DocumentResultHolder documentResultHolder = new DocumentResultHolder();

    /** The document the screen was last asked to show. */
    public Object shownDocument;

    /** Image of the shown document; added above the list, since the layout has no image of its own. */
    public ImageView documentImage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If super.onCreate has already finished the activity, setting the layout and the
        // controller link is skipped entirely.
        if (this.isFinishing()) {
            return;
        }
        ActivityUtils.setContentLayout(this, R.layout.passenger_documents);
        // The documents adapter is a field initializer, so it already exists here even though it
        // is declared further down.
        View list = findViewById(R.id.passenger_documents_list);
        ViewGroup content = (ViewGroup) list.getParent();
        documentImage = new ImageView(this);
        // Adding at the list's own index pushes the list down one slot, which places the image
        // directly above it in the same parent.
        content.addView(documentImage, content.indexOfChild(list),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((androidx.recyclerview.widget.RecyclerView) list).setAdapter(documents);
        // The screen's controller (a BaseScreen over FlowScreen kind 9, which builds no view model) sends its commands here.
        if (controller != null && controller.session instanceof app.core3.FlowScreen) {
            ((app.core3.FlowScreen) controller.session).screenView = this;
        }
    }

    /** The rows of the documents the controller showed (SHOW_DOCUMENTS): a text row or an image row each. */
    public final DocumentsAdapter documents = new DocumentsAdapter(this);

    /**
     * The controller's commands: the documents to list, and the options of a tapped image
     * (SHOW_EDIT_IMAGE_OPTIONS), of which viewing it (VIEW_IMAGE) is offered.
     */
    @Override
    public void onScreenEvent(action.ActionPayload event) {
        // The payload must be a Collection of CompanyDocument, because the adapter casts each item
        // when it binds a row. Copying it into a new ArrayList keeps the adapter's list apart from
        // the event's collection.
        if (event.type == app.phone.SaveCommand.SHOW_DOCUMENTS) {
            documents.items = new java.util.ArrayList((java.util.Collection) event.payload);
            // A full refresh is used because the whole item list was replaced.
            documents.notifyDataSetChanged();
        } else if (event.type == app.phone.SaveCommand.SHOW_EDIT_IMAGE_OPTIONS) {
            // Unlike onCreate, this branch does not check controller for null.
            strings.LocalizedStrings strings = controller.orderContext.strings();
            // The supplier builds the VIEW_IMAGE event only when the positive button is chosen.
            // The cancel button is given no action.
            java.util.function.Supplier view = () -> new app.intents.ScreenActionEvent(app.intents.ActionType.VIEW_IMAGE, null);
            app.ui.Dialogs.show(new app.dialogs.DialogBuilder(4).positive(view, strings.viewPhotoText()).negative(null, strings.cancelText()).build());
        }
    }

    /** Binds each document (CompanyDocument) to a row of DocumentHolderFactory: an image row for an image, else a text row. */
    public static final class DocumentsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<BaseViewHolder> {
        public final DocumentsActivity activity;
        public java.util.List items = new java.util.ArrayList();

        public DocumentsAdapter(DocumentsActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is 1 for IMAGE and 0 otherwise, which matches DocumentHolderFactory: 0
            // gives a text row and any other value gives an image row.
            return ((app.api.CompanyDocument) items.get(position)).contentType == app.api.ContentType.IMAGE ? 1 : 0;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The factory holds no state, so a new one for each row costs nothing beyond the
            // allocation.
            return new DocumentHolderFactory().createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            app.api.CompanyDocument document = (app.api.CompanyDocument) items.get(position);
            // A text row shows only the document's value; its name and required flag are not
            // shown.
            if (holder instanceof TextItemViewHolder) {
                ((TextItemViewHolder) holder).textField.setValue(document.value);
                return;
            }
            // This cast holds because any holder that is not a text holder came from the image
            // branch of the factory.
            ImageItemViewHolder row = (ImageItemViewHolder) holder;
            // String.valueOf turns a null type into the text "null" instead of throwing.
            row.nameView.setText(String.valueOf(document.type));
            // An optional document gets null, which clears the label on a recycled row. A required
            // one shows the localized required text.
            row.requiredTextView.setText(document.optional ? null : activity.controller.orderContext.strings().requiredFieldText());
            // A document with a picture (its value, the picture's address) shows it (ImageStates.LOADED); a tap on it
            // asks for its options (DOCUMENT_IMAGE_CLICKED with the document's id and the picture).
            row.imageHolder.setValue(document.value == null ? null
                    : new DocumentsView.ImageValue(ImageStates.LOADED.ordinal() + 1, util.keys.StringKey.create(document.value)));
            // When there is no picture, the listener is set to null instead of being skipped.
            // Otherwise a recycled row would keep the previous document's tap handler.
            row.imageHolder.imageButton.setOnClickListener(document.value == null ? null : clicked -> activity.controller.handle(
                    new app.intents.ScreenActionEvent(app.intents.ActionType.DOCUMENT_IMAGE_CLICKED, new app.ui.model.StringPair(document.id, document.value))));
        }
    }

    /**
     * Only records the document; the list changes only through SHOW_DOCUMENTS.
     */
    public void showDocument(Object document) {
        this.shownDocument = document;
    }

    /** Holds a document result until its consumer is set. */
    public static final class DocumentResultHolder {
        public Consumer consumer;
        public Object pending;
    }

    /**
     * Builds one widget of the screen, chosen by the kind fixed at construction; any kind above 4
     * builds the document image.
     */
    public static final class ViewFactory implements Function0<Object> {
        public final DocumentsActivity activity;
        public final int kind;

        public ViewFactory(DocumentsActivity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public Object invoke() {
            switch (kind) {
                case 0:
                    return new TextWidget(activity, R.id.passenger_documents_title);
                case 1:
                    return new TextWidget(activity, R.id.passenger_documents_message);
                case 2:
                    // The list screen gets its own DocumentHolderFactory instance, separate from
                    // the one the adapter creates for each row.
                    return new AndroidListScreen(activity, R.id.passenger_documents_list, new DocumentHolderFactory(), null, false, null);
                case 3:
                case 4:
                    // Kinds 3 and 4 both build a CallbackField, but each LazyValue calls its own
                    // factory, so they are two separate instances.
                    return new CallbackField();
                default:
                    return new ImageWidget(activity.documentImage);
            }
        }
    }

    /**
     * Row holders of the documents list: view type 0 is a text field, any other an image field.
     * The rows are built in code; only their view ids come from the resources.
     */
    public static final class DocumentHolderFactory implements IndexedViewCreator {
        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than 0 falls through to the image row.
            if (viewType == 0) {
                TextField textField = new TextField(parent.getContext());
                // This id is how TextItemViewHolder's binder finds the field again.
                textField.setId(R.id.passenger_document_text_item_textfield);
                return new TextItemViewHolder(textField);
            }
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            TextView name = new TextView(parent.getContext());
            name.setId(R.id.passenger_document_image_item_name);
            row.addView(name);
            TextView required = new TextView(parent.getContext());
            required.setId(R.id.passenger_document_image_item_required_text);
            row.addView(required);
            // The icon is added after the button, so the FrameLayout draws it on top of the
            // button. These ids must match the lookups in ImageItemViewHolder and
            // DocumentImageView.
            FrameLayout slot = new FrameLayout(parent.getContext());
            ImageButton image = new ImageButton(parent.getContext());
            image.setId(R.id.passenger_document_image_item_image);
            slot.addView(image);
            ImageView icon = new ImageView(parent.getContext());
            icon.setId(R.id.passenger_document_image_item_image_icon);
            slot.addView(icon);
            row.addView(slot);
            return new ImageItemViewHolder(row);
        }
    }

    public static final class TextItemViewHolder extends BaseViewHolder {
        public final TextFieldBinder textField;

        public TextItemViewHolder(View itemView) {
            super(itemView);
            // This throws if the row view is null, before any binder is created.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.textField = new TextFieldBinder(itemView, R.id.passenger_document_text_item_textfield);
        }
    }


    public static final class ImageItemViewHolder extends BaseViewHolder {
        public final DocumentImageView imageHolder;
        public final TextViewBinder nameView;
        public final TextViewBinder requiredTextView;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.nameView = new TextViewBinder(itemView, R.id.passenger_document_image_item_name);
            this.requiredTextView = new TextViewBinder(itemView, R.id.passenger_document_image_item_required_text);

            // The image view finds its button and icon by id inside the same row.
            this.imageHolder = new DocumentImageView(itemView);
        }
    }

    public static final class DocumentImageView implements ValueView {
        public final ImageButton imageButton;
        public final ImageViewAdapter<ImageButton> imageButtonSlot;
        public final ImageView imageIcon;
        /**
         * This is never 0 once set (0 is stored as 1), so state 0, which means no value, always
         * counts as a change.
         */
        public int state;
        private ImageData shownImage;

        // Rebinds the views only when the image state or the image changes; state 0 falls back to 1.
        @Override
        public void setValue(Object value) {
            int newState = 0;
            DocumentsView.ImageValue imageValue = (DocumentsView.ImageValue) value;
            // A null value gives 0, which never equals the stored state, so null always triggers a
            // redraw. For example, binding null twice resets the row to the camera icon both
            // times. A non-null value is skipped only when its state matches and its image equals
            // the one shown, with two nulls counting as equal.
            if ((imageValue == null ? 0 : imageValue.state) != this.state
                    || (imageValue != null && (imageValue.image == null ? this.shownImage != null : !imageValue.image.equals(this.shownImage)))) {
                int currentState;
                if (imageValue == null) {
                    currentState = 0;
                } else {
                    currentState = imageValue.state;
                }

                int branch;
                // State 0 gets branch -1 and never reaches the mapping table.
                if (currentState == 0) {
                    branch = -1;
                } else {
                    // DataType.ordinal turns the state into an index for WhenMappings.mapping.
                    // With the table as built, ordinals 0, 1 and 2 give branches 1, 2 and 3.
                    branch = WhenMappings.mapping[DataType.ordinal(currentState)];
                }

                // Branches -1 and 1 both show the empty camera slot. Branch 0, from an ordinal
                // past index 2 in the table, matches no case, so the views stay unchanged but the
                // new state and image are still recorded.
                switch (branch) {
                    case -1:
                    case 1:
                        this.imageButton.setBackgroundResource(R.drawable.document_image_background_empty);
                        this.imageButtonSlot.setValue(null);
                        this.imageIcon.setImageResource(R.drawable.ic_camera);
                        this.imageIcon.setColorFilter(ContextColors.get(this.imageIcon.getContext(), R.color.technical_1), PorterDuff.Mode.SRC_IN);
                        // Clearing the animation stops a spinner left over from an earlier loading
                        // state.
                        this.imageIcon.clearAnimation();
                        break;
                    case 2:
                        this.imageButton.setBackgroundResource(R.drawable.document_image_background_empty);
                        this.imageButtonSlot.setValue(null);
                        this.imageIcon.setImageResource(R.drawable.ic_onde);
                        this.imageIcon.setColorFilter(ContextColors.get(this.imageIcon.getContext(), R.color.technical_4), PorterDuff.Mode.SRC_IN);
                        // This rotates a full turn around the icon's own center, since 1 means
                        // relative to itself and 0.5 is the midpoint.
                        RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                        animation.setDuration(500L);
                        // A repeat count of -1 means the rotation repeats without end. With the
                        // linear interpolator and 500 ms per turn, the icon spins at a steady two
                        // turns per second.
                        animation.setRepeatCount(-1);
                        animation.setInterpolator(new LinearInterpolator());
                        // Any earlier animation is cleared before starting, so animations do not
                        // stack on the icon.
                        this.imageIcon.clearAnimation();
                        this.imageIcon.startAnimation(animation);
                        break;
                    case 3:
                        // Branch 3 only comes from a nonzero state, so imageValue cannot be null
                        // here.
                        ImageData image = imageValue.image;
                        this.imageButton.setBackgroundResource(R.drawable.document_image_background);
                        this.imageButtonSlot.setValue(image);
                        this.imageIcon.setImageDrawable(null);
                        this.imageIcon.clearAnimation();
                }

                if (imageValue != null) {
                    newState = imageValue.state;
                }

                // Storing 1 instead of 0 keeps state from ever being 0, which is what makes the
                // null check above always see a change.
                this.state = newState != 0 ? newState : 1;
                this.shownImage = imageValue == null ? null : imageValue.image;
            }
        }

        public DocumentImageView(View itemView) {
            // A new row starts in state 1, the same empty state that the -1 and 1 branches draw.
            this.state = 1;
            View imageView = itemView.findViewById(R.id.passenger_document_image_item_image);
            // This throws at once if the row has no image view with this id.
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.\u2026ocument_image_item_image)");
            this.imageButton = (ImageButton) imageView;
            this.imageButtonSlot = new ImageViewAdapter<>(this.imageButton);
            View iconView = itemView.findViewById(R.id.passenger_document_image_item_image_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.\u2026nt_image_item_image_icon)");
            this.imageIcon = (ImageView) iconView;
            // From API 21, the button is clipped to its outline, which is taken from its
            // background drawable, so the picture follows the background's shape.
            if (Build.VERSION.SDK_INT >= 21) {
                this.imageButton.setClipToOutline(true);
            }

        }

        // Maps each image state ordinal to its branch in setValue.
        public static final class WhenMappings {
            public static final int[] mapping;

            static {
                // The array is sized to the number of ImageStates. Any index past 2 keeps the
                // default 0, which setValue handles with no case.
                int[] branches = new int[ImageStates.values().length];
                branches[0] = 1;
                branches[1] = 2;
                branches[2] = 3;
                mapping = branches;
            }
        }
    }
}
