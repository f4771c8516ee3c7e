package camera;

/** The settings a use case (preview, capture, analysis) was configured with; the attach state only keeps them. */
public interface UseCaseSettings {
}
