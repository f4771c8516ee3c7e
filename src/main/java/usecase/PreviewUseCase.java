package usecase;

/** The camera use case that shows the camera's frames on screen; its class names the target of preview configs. */
public class PreviewUseCase {
}
