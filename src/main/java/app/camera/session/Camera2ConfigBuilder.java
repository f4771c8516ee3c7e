/*
 * Builds camera configuration options in a MutableConfig and turns them into session or use-case
 * configs; classId picks the variant. The private constructor fills in target defaults. Id 2 gets
 * the preview target type, target class, a generated name and a default session type. Other ids
 * that ask for targets get the image-analysis defaults. After construction, setCaptureOption
 * writes required capture-request options into the same MutableConfig, which getConfig returns
 * directly and createSessionConfig and build wrap with OptionsBundle.from. from() creates an id 0
 * builder, which gets no target defaults, and registers a callback with the slot source.
 */
package app.camera.session;

import android.hardware.camera2.CaptureRequest;

import com.google.android.material.datepicker.i_2;

import config.AlternateConfig;
import config.CameraConfigKeys;
import config.ConfigBuilder;
import config.DefaultConfig;
import config.MutableConfig;
import app.camera.config.OptionPriority;
import config.OptionsBundle;
import config.ReadableConfig;
import config.SessionConfig;
import config.SlotSource;
import config.TargetType;

import app.core3.MultiplexedCallback;

import java.util.UUID;

import keys.Camera2Keys;

import targets.TargetKeys;

import usecase.ConfigProvider;
import usecase.ImageAnalysisUseCase;
import usecase.PreviewUseCase;

public final class Camera2ConfigBuilder implements ConfigProvider, ConfigBuilder {
    public int classId;
    public final MutableConfig config;

    /**
     * Only ids 1 and 2 get target defaults through this constructor; id 0, for example, keeps an
     * empty config with no target class, type or name.
     */
    public Camera2ConfigBuilder(int i) {
        this(MutableConfig.create(), i, i == 1 || i == 2);
    }

    @Override // usecase.ConfigProvider
    public final ReadableConfig getConfig() {
        // Ids 1 and 2 return the MutableConfig itself, so callers see later setCaptureOption
        // writes; any other id ends in a NullPointerException.
        switch (this.classId) {
            case 1:
                return this.config;
            case 2:
                return this.config;
            default:
                throw null;
        }
    }

    @Override
    public SessionConfig createSessionConfig() {
        // Id 1 wraps the options in an AlternateConfig; every other id, 0 and 2 included, gets a
        // DefaultConfig.
        switch (this.classId) {
            case 1:
                return new AlternateConfig(OptionsBundle.from(this.config));
            default:
                return new DefaultConfig(OptionsBundle.from(this.config));
        }
    }

    public i_2 build() {
        return new i_2(OptionsBundle.from(this.config), 3);
    }

    /**
     * The capture-request key is turned into an option key, and the value is stored at REQUIRED
     * priority.
     */
    public void setCaptureOption(CaptureRequest.Key key, Object obj) {
        this.config.setOptionWithPriority(Camera2Keys.toOptionKey(key), OptionPriority.REQUIRED, obj);
    }

    /**
     * Always applies target defaults for the given id, so a config the caller supplies is checked
     * and filled in.
     */
    public Camera2ConfigBuilder(MutableConfig mutableConfig, int i) {
        this(mutableConfig, i, true);
    }

    // Builders without a use case target only hold the options
    private Camera2ConfigBuilder(MutableConfig mutableConfig, int i, boolean targetsUseCase) {
        this.classId = i;
        this.config = mutableConfig;
        if (!targetsUseCase) {
            return;
        }
        // Id 2 configures a preview target; every other id, including 0 and 1, goes to the
        // image-analysis branch.
        switch (i) {
            case 2:
                Class cls = null;
                // retrieveOption throws IllegalArgumentException for an absent option; it is
                // caught here so the class counts as unset.
                try {
                    cls = (Class) mutableConfig.retrieveOption(TargetKeys.TARGET_CLASS);
                } catch (IllegalArgumentException e) {
                }
                // A target class already set to anything other than PreviewUseCase is rejected
                // before any option is written.
                if (cls != null && !cls.equals(PreviewUseCase.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                this.config.setOption(SessionConfig.TARGET_TYPE, TargetType.PREVIEW);
                this.config.setOption(TargetKeys.TARGET_CLASS, PreviewUseCase.class);
                Object obj = null;
                try {
                    obj = this.config.retrieveOption(TargetKeys.TARGET_NAME);
                } catch (IllegalArgumentException e2) {
                }
                // An existing name is kept. Otherwise one is built from the canonical class name,
                // a dash and a random UUID, so two builders get different names.
                if (obj == null) {
                    this.config.setOption(TargetKeys.TARGET_NAME, PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                // -1 marks an absent session type, so a value the caller set survives and only a
                // missing one defaults to 2.
                int iIntValue = -1;
                try {
                    iIntValue = ((Integer) mutableConfig.retrieveOption(CameraConfigKeys.SESSION_TYPE)).intValue();
                } catch (IllegalArgumentException e3) {
                }
                if (iIntValue == -1) {
                    mutableConfig.setOption(CameraConfigKeys.SESSION_TYPE, 2);
                }
                return;
            default:
                Class cls2 = null;
                try {
                    cls2 = (Class) mutableConfig.retrieveOption(TargetKeys.TARGET_CLASS);
                } catch (IllegalArgumentException e4) {
                }
                // Same check as the preview branch, but against ImageAnalysisUseCase; this branch
                // sets no default session type.
                if (cls2 != null && !cls2.equals(ImageAnalysisUseCase.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls2);
                }
                this.config.setOption(SessionConfig.TARGET_TYPE, TargetType.IMAGE_ANALYSIS);
                this.config.setOption(TargetKeys.TARGET_CLASS, ImageAnalysisUseCase.class);
                Object obj2 = null;
                try {
                    obj2 = this.config.retrieveOption(TargetKeys.TARGET_NAME);
                } catch (IllegalArgumentException e5) {
                }
                if (obj2 == null) {
                    this.config.setOption(TargetKeys.TARGET_NAME, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
        }
    }

    public static Camera2ConfigBuilder from(SlotSource slotSource) {
        // Id 0 goes through the one-argument constructor, which adds no target defaults.
        Camera2ConfigBuilder camera2ConfigBuilder = new Camera2ConfigBuilder(0);
        slotSource.register(new MultiplexedCallback(8, camera2ConfigBuilder, slotSource));
        return camera2ConfigBuilder;
    }
}
