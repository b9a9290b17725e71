package unnamed;

public class SceneConverter {
}
