/*
 * Resets the inherited task state to mode 2, an empty payload and zero flags.
 */
package unnamed;

public final class ResetState extends BinaryTask {

  @Override
  public void execute() throws Exception {
    mode = 2;
    payload = new byte[0];
    flags = 0;
  }
}
