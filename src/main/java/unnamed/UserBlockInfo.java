package unnamed;

/** Answer data of a block-user request. */
public class UserBlockInfo {
}
