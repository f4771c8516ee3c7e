package com.lanviren.taxi.passenger.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

import com.itsmyride.passenger.R;

import ad.ImageStates;
import bf.ImagePicker;
import c0.ContextColors;
import ij.DocumentsView;
import il.PassengerBaseActivity;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import qd.DocumentFieldType;
import imagedata.ImageData;
import re.TypedItemAdapter;
import app.common.DataType;
import se.ButtonView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import se.ValueBinding;
import te.RecyclerListPresenter;
import kotlin.jvm.functions.Function0;
import sources.ButtonSource;
import sources.ChatInputSource;
import vc.ChatListSource;
import sources.ChatTitleSource;
import app.view.ValueView;
import vh.ScreenAction;
import vh.ScreenState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sources.ImageSource;
import wk.ActivityCallback;

/**
 * Documents screen. It lists text and image fields by DocumentFieldType and gets images through
 * ImagePicker.
 */
public final class PassengerDocumentsActivity extends PassengerBaseActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements DocumentsView {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy titleLazy;

    public final Lazy messageLazy;

    public final Lazy documentsListLazy;

    public final Lazy saveButtonLazy;

    public final Lazy documentTypesLazy;

    public final Lazy presenterLazy;

    public PassengerDocumentsActivity() {
        final class TitleFactory extends Lambda implements Function0 {
            TitleFactory() {
                super(0);
            }

            @Override
            public TextViewAdapter invoke() {
                return new TextViewAdapter<>(PassengerDocumentsActivity.this, R.id.passenger_documents_title);
            }
        }
        titleLazy = new LazyImpl<TextViewAdapter>(new TitleFactory());

        final class MessageFactory extends Lambda implements Function0 {
            MessageFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new TextViewAdapter<>(PassengerDocumentsActivity.this, R.id.passenger_documents_message);
            }
        }
        messageLazy = new LazyImpl<>(new MessageFactory());

        final class DocumentsListFactory extends Lambda implements Function0 {
            DocumentsListFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                PassengerDocumentsActivity activity = PassengerDocumentsActivity.this;
                // The adapter receives every DocumentFieldType constant, so a new constant is
                // passed along here without any change to this code.
                DocumentFieldType[] typeEnumValues = DocumentFieldType.values();

                DocumentHolderFactory clickListener = new DocumentHolderFactory(activity);

                Intrinsics.checkNotNullParameter(typeEnumValues, "typeEnumValues");
                TypedItemAdapter adapter = new TypedItemAdapter<>(typeEnumValues, clickListener);
                return new RecyclerListPresenter<>(activity, R.id.passenger_documents_list, adapter, null, false, null, null, 104);
            }
        }
        documentsListLazy = new LazyImpl<>(new DocumentsListFactory());

        final class SaveButtonFactory extends Lambda implements Function0 {
            SaveButtonFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ButtonView<>(PassengerDocumentsActivity.this, R.id.passenger_documents_save_button);
            }
        }
        saveButtonLazy = new LazyImpl<>(new SaveButtonFactory());

        documentTypesLazy = new LazyImpl<>(DocumentTypesFactory.INSTANCE);

        final class PresenterFactory extends Lambda implements Function0 {
            PresenterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ImagePicker(PassengerDocumentsActivity.this, 1024, false);
            }
        }
        presenterLazy = new LazyImpl<>(new PresenterFactory());
    }

    @Override
    public ChatListSource getDocumentsList() {
        return (RecyclerListPresenter) documentsListLazy.getValue();
    }

    @Override
    public ButtonSource getSaveButton() {
        return (ButtonView) saveButtonLazy.getValue();
    }

    @Override
    public ChatTitleSource getTitleView() {
        return (TextViewAdapter) titleLazy.getValue();
    }

    @Override
    public ValueView getDocumentTypes() {
        return (ValueBinding) documentTypesLazy.getValue();
    }

    @Override
    public ChatTitleSource getMessageView() {
        return (TextViewAdapter) messageLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.isFinishing()) {
            return;
        }
        ActivityUtils.setContentLayout(this, R.layout.passenger_documents);
        // The picker is built here and its result listener is set before any image request can
        // reach it.
        getPresenter().resultListener = new ActivityCallback(this, 1);
        ((RecyclerListPresenter) documentsListLazy.getValue()).showActualHeight = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is passed on after the base class has handled it, whatever the
        // request code.
        getPresenter().handleActivityResult(requestCode, resultCode, intent);
    }

    /**
     * One ImagePicker per activity, created on first call.
     */
    public final ImagePicker getPresenter() {
        return (ImagePicker) presenterLazy.getValue();
    }

    @Override
    public void requestImage(ImageSource.Request request) {
        getPresenter().requestImage(request);
    }

    @Override
    public void setImageListener(Consumer consumer) {
    }

    /**
     * Row holding a single text input for a document field.
     */
    public static final class TextItemViewHolder extends RecyclerView.ViewHolder implements DocumentsView.TextItem {
        public final ChatInputSource textField;

        public TextItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.textField = new TextFieldView(itemView, R.id.passenger_document_text_item_textfield);
        }

        @Override
        public ChatInputSource getTextField() {
            return this.textField;
        }
    }


    /**
     * Image row with a name, a required-field label and an image slot.
     */
    public static final class ImageItemViewHolder extends RecyclerView.ViewHolder implements DocumentsView.ImageItem {
        public final DocumentImageView imageHolder;
        public final ChatTitleSource nameView;
        public final ChatTitleSource requiredTextView;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.nameView = new TextViewAdapter<>(itemView, R.id.passenger_document_image_item_name);
            this.requiredTextView = new TextViewAdapter<>(itemView, R.id.passenger_document_image_item_required_text);

            this.imageHolder = new DocumentImageView(itemView);
        }

        @Override
        public ChatTitleSource getRequiredTextView() {
            return this.requiredTextView;
        }

        @Override
        public ChatTitleSource name() {
            return this.nameView;
        }

        @Override
        public ValueView<DocumentsView.ImageValue> getImageHolder() {
            return this.imageHolder;
        }
    }

    /**
     * Image slot of a document row. It keeps the last applied state so it can skip redrawing, and
     * so it does not restart the spinner for the same state.
     */
    public static final class DocumentImageView implements ValueView {
        public final ImageButton imageButton;
        public final ImageViewAdapter<ImageButton> imageButtonSlot;
        public final ImageView imageIcon;
        public int state;

        // Rebinds the views only when the image state changes; state 0 falls back to 1.
        @Override
        public void setValue(Object value) {
            int newState = 0;
            DocumentsView.ImageValue imageValue = (DocumentsView.ImageValue) value;
            // A null value counts as state 0. Because this.state is never 0, a null or state-0
            // value always passes this check and redraws the empty look.
            if ((imageValue == null ? 0 : imageValue.state) != this.state) {
                int currentState;
                if (imageValue == null) {
                    currentState = 0;
                } else {
                    currentState = imageValue.state;
                }

                int branch;
                // State 0 goes to the empty branch directly, without a lookup in the table.
                if (currentState == 0) {
                    branch = -1;
                } else {
                    // DataType.ordinal turns the state into an index for WhenMappings.mapping.
                    // With the table as built, ordinals 0, 1 and 2 give branches 1, 2 and 3.
                    branch = WhenMappings.mapping[DataType.ordinal(currentState)];
                }

                switch (branch) {
                    case -1:
                    // Empty slot: plain background, no image, a camera icon tinted technical_1,
                    // and any running spinner stopped.
                    case 1:
                        this.imageButton.setBackgroundResource(R.drawable.document_image_background_empty);
                        this.imageButtonSlot.setValue(null);
                        this.imageIcon.setImageResource(R.drawable.ic_camera);
                        this.imageIcon.setColorFilter(ContextColors.get(this.imageIcon.getContext(), R.color.technical_1), PorterDuff.Mode.SRC_IN);
                        this.imageIcon.clearAnimation();
                        break;
                    case 2:
                        this.imageButton.setBackgroundResource(R.drawable.document_image_background_empty);
                        this.imageButtonSlot.setValue(null);
                        this.imageIcon.setImageResource(R.drawable.ic_onde);
                        this.imageIcon.setColorFilter(ContextColors.get(this.imageIcon.getContext(), R.color.technical_4), PorterDuff.Mode.SRC_IN);
                        // Mode 1 is Animation.RELATIVE_TO_SELF, so 0.5F places the pivot at the
                        // icon's centre for a full 360-degree turn.
                        RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                        animation.setDuration(500L);
                        // -1 is Animation.INFINITE. The icon makes one turn every 500 ms until
                        // another state clears it.
                        animation.setRepeatCount(-1);
                        animation.setInterpolator(new LinearInterpolator());
                        // Any previous animation is cleared first, so only one spin runs at a
                        // time.
                        this.imageIcon.clearAnimation();
                        this.imageIcon.startAnimation(animation);
                        break;
                    case 3:
                        // imageValue is non-null here, because branch 3 is reached only from a
                        // non-zero state of a non-null value.
                        ImageData image = imageValue.image;
                        this.imageButton.setBackgroundResource(R.drawable.document_image_background);
                        this.imageButtonSlot.setValue(image);
                        this.imageIcon.setImageDrawable(null);
                        this.imageIcon.clearAnimation();
                }

                if (imageValue != null) {
                    newState = imageValue.state;
                }

                this.state = newState != 0 ? newState : 1;
            }
        }

        public DocumentImageView(View itemView) {
            // Starts at 1, the value stored when state 0 arrives. A first value with state 1 is
            // therefore skipped, and the layout's own drawables stay in place.
            this.state = 1;
            View imageView = itemView.findViewById(R.id.passenger_document_image_item_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.\u2026ocument_image_item_image)");
            this.imageButton = (ImageButton) imageView;
            this.imageButtonSlot = new ImageViewAdapter<>(this.imageButton);
            View iconView = itemView.findViewById(R.id.passenger_document_image_item_image_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.\u2026nt_image_item_image_icon)");
            this.imageIcon = (ImageView) iconView;
            // setClipToOutline exists only from API 21. On older devices the image is not clipped
            // to the button's outline.
            if (Build.VERSION.SDK_INT >= 21) {
                this.imageButton.setClipToOutline(true);
            }

        }

        @Override
        public void setListener(Consumer consumer) {
        }

        @Override
        public void setEnabled(boolean enabled) {
        }

        @Override
        public void setVisible(boolean visible) {
        }

        // Maps each image state ordinal to its branch in setValue.
        public static final class WhenMappings {
            /**
             * Sized to ImageStates.values(). An ordinal beyond 2 reads 0, which matches no case,
             * so the views stay unchanged while the new state is still recorded.
             */
            public static final int[] mapping;

            static {
                int[] branches = new int[ImageStates.values().length];
                branches[0] = 1;
                branches[1] = 2;
                branches[2] = 3;
                mapping = branches;
            }
        }
    }
}
