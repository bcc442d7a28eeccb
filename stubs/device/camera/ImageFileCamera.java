/*
 * Stand-in for the device's camera and CameraX's camera implementation (camera-camera2 and the
 * camera hardware, which these machines don't have). CameraX loads it by name from the manifest's
 * MetadataHolderService entry, as it loads camera-camera2's. One back camera "0" with a flash unit;
 * what it sees is the image file that the system property cyvaren.camera.frame names (a JPEG), handed
 * to the bound ImageAnalysis as frames (FrameReader). Nothing is drawn on the preview.
 */
package device.camera;

import android.graphics.Rect;
import android.util.Range;
import android.util.Size;
import androidx.annotation.NonNull;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Poses as CameraX's one camera with no hardware behind it. Provider hands CameraX a Factory that
 * always returns the same camera, and a SurfaceManager. Through useCaseDefaults it also gives each
 * use case empty session and capture settings, and gives ImageAnalysis a FrameReader as its image
 * reader. Opening, closing, attaching use cases and the use-case callbacks all do nothing, so the
 * bound use cases only receive what FrameReader delivers.
 */
public final class ImageFileCamera implements CameraInternal {

    static final String ID = "0";
    static final Size FRAME_SIZE = new Size(640, 480);

    /** What CameraX asks the manifest's provider for: this camera, its stream sizes and the use cases' defaults. */
    public static final class Provider implements CameraXConfig.Provider {
        @NonNull
        @Override
        public CameraXConfig getCameraXConfig() {
            return new CameraXConfig.Builder()
                    .setCameraFactoryProvider((context, threadConfig, selector, timeout, config, calculator) -> new Factory())
                    .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                    .setUseCaseConfigFactoryProvider(context -> ImageFileCamera::useCaseDefaults)
                    .build();
        }
    }

    private final Info info = new Info();
    private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

    /** A use case's defaults: empty session and capture settings; ImageAnalysis reads its frames from FrameReader. */
    static Config useCaseDefaults(UseCaseConfigFactory.CaptureType type, int mode) {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, new SessionConfig.Builder().build());
        options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> { });
        options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig.Builder().build());
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
        if (type == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
            options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, FrameReader::new);
        }
        return OptionsBundle.from(options);
    }

    @Override public void open() { }
    @Override public void close() { }
    @NonNull @Override public ListenableFuture<Void> release() { return Futures.immediateFuture(null); }
    /**
     * The state is always OPEN, even before open() or after close(). Camera-camera2's camera
     * instead moves through opening, open and closed states.
     */
    @NonNull @Override public Observable<State> getCameraState() { return ConstantObservable.withValue(State.OPEN); }
    @Override public void attachUseCases(@NonNull Collection<UseCase> useCases) { }
    @Override public void detachUseCases(@NonNull Collection<UseCase> useCases) { }
    @NonNull @Override public CameraControlInternal getCameraControlInternal() { return CameraControlInternal.DEFAULT_EMPTY_INSTANCE; }
    @NonNull @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
    @NonNull @Override public CameraControl getCameraControl() { return CameraControlInternal.DEFAULT_EMPTY_INSTANCE; }
    @NonNull @Override public CameraInfo getCameraInfo() { return info; }
    @NonNull @Override public CameraConfig getExtendedConfig() { return CameraConfigs.defaultConfig(); }
    @Override public void onUseCaseActive(@NonNull UseCase useCase) { }
    @Override public void onUseCaseInactive(@NonNull UseCase useCase) { }
    @Override public void onUseCaseUpdated(@NonNull UseCase useCase) { }
    @Override public void onUseCaseReset(@NonNull UseCase useCase) { }

    private final class Info implements CameraInfoInternal {
        @NonNull @Override public String getCameraId() { return ID; }
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        @NonNull @Override public Object getCameraCharacteristics() { return new Object(); }
        @Override public Object getPhysicalCameraCharacteristics(@NonNull String id) { return null; }
        @Override public void addSessionCaptureCallback(@NonNull Executor executor, @NonNull CameraCaptureCallback callback) { }
        @Override public void removeSessionCaptureCallback(@NonNull CameraCaptureCallback callback) { }
        @NonNull @Override public Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
        @NonNull @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @NonNull @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @NonNull @Override public Set<Integer> getSupportedOutputFormats() { return new LinkedHashSet<>(List.of(35, 256, 34)); }
        @NonNull @Override public List<Size> getSupportedResolutions(int format) { return List.of(FRAME_SIZE); }
        @NonNull @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @NonNull @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @NonNull @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @NonNull @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(@NonNull Size size) { return Collections.emptySet(); }
        @NonNull @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @NonNull @Override public List<Size> getSupportedHighSpeedResolutionsFor(@NonNull Range<Integer> range) { return Collections.emptyList(); }
        @NonNull @Override public Rect getSensorRect() { return new Rect(0, 0, FRAME_SIZE.getWidth(), FRAME_SIZE.getHeight()); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
        @Override public int getSensorRotationDegrees() { return 0; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
        @Override public boolean hasFlashUnit() { return true; }
        @NonNull @Override public LiveData<Integer> getTorchState() { return torch; }
        /**
         * The zoom LiveData holds no value, where camera-camera2's camera gives a ZoomState.
         */
        @NonNull @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(); }
        /**
         * Throws where camera-camera2's CameraInfo returns an ExposureState, so any caller that
         * reads exposure fails here.
         */
        @NonNull @Override public ExposureState getExposureState() { throw new UnsupportedOperationException("no exposure control"); }
        @NonNull @Override public LiveData<CameraState> getCameraState() { return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN)); }
        @NonNull @Override public String getImplementationType() { return "image file"; }
        @NonNull @Override public CameraSelector getCameraSelector() { return CameraSelector.DEFAULT_BACK_CAMERA; }
    }

    private static final class Factory implements CameraFactory, CameraCoordinator {
        private final ImageFileCamera camera = new ImageFileCamera();

        @NonNull @Override public CameraInternal getCamera(@NonNull String cameraId) { return camera; }
        @NonNull @Override public Set<String> getAvailableCameraIds() { return Collections.singleton(ID); }
        @NonNull @Override public CameraCoordinator getCameraCoordinator() { return this; }
        @Override public Object getCameraManager() { return null; }
        @NonNull @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.Companion.create(ID)));
        }
        @Override public void onCameraIdsUpdated(@NonNull List<String> ids) { }
        @NonNull @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @NonNull @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return Collections.emptyList(); }
        @Override public void setActiveConcurrentCameraInfos(@NonNull List<CameraInfo> infos) { }
        @Override public String getPairedConcurrentCameraId(@NonNull String cameraId) { return null; }
        @Override public int getCameraOperatingMode() { return CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE; }
        @Override public void setCameraOperatingMode(int mode) { }
        @Override public void addListener(@NonNull ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(@NonNull ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
        @Override public void onCamerasUpdated(@NonNull List<String> ids) { }
    }

    /** Every use case streams at the one frame size. */
    private static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @NonNull @Override
        public SurfaceConfig transformSurfaceConfig(int mode, @NonNull String cameraId, int format, @NonNull Size size,
                                                    @NonNull androidx.camera.core.impl.StreamUseCase streamUseCase) {
            // Gives the same YUV, VGA-sized surface config whatever format and size are asked for.
            return SurfaceConfig.create(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.VGA);
        }

        @NonNull @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, @NonNull String cameraId,
                List<androidx.camera.core.impl.AttachedSurfaceInfo> existing, @NonNull Map<UseCaseConfig<?>, List<Size>> newConfigs,
                boolean previewStabilization, boolean hasVideoCapture, boolean featureCombination, boolean strictFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            // Each new use case gets a 640x480 stream, whatever sizes it listed. Existing surfaces
            // are ignored.
            for (UseCaseConfig<?> config : newConfigs.keySet()) specs.put(config, StreamSpec.builder(FRAME_SIZE).build());
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }

        @Override public void onCamerasUpdated(@NonNull List<String> ids) { }
    }
}
