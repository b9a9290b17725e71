package unnamed;

public class ExposureHelper {
}
