package usecase;

/** The camera use case that hands the camera's frames to an analyzer; its class names the target of analysis configs. */
public class ImageAnalysisUseCase {
}
