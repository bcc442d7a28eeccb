package app.render;

import java.util.List;

/**
 * Supplies the list of CaptureStage configs an output source contributes.
 */
public interface OutputSourceList {
    List<androidx.camera.core.impl.CaptureStage> getConfigs();
}
