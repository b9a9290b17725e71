/*
 * RC4 stream cipher. createState runs the key schedule over a 256-entry box built from a string
 * key. crypt XORs each byte with the next keystream value and saves both indices back into the
 * state, so later calls continue the same stream. decrypt builds a fresh state from a fixed key
 * each time.
 */
package unnamed;

public class Rc4Cipher {

  public static class Rc4State {
    public int iIndex;
    public int jIndex;
    public int[] sBox;

    public Rc4State() {
      this.sBox = new int[256];
    }
  }

  /**
   * Returns null for a null password and for an empty one, since charAt(0) then throws and the
   * catch returns null.
   */
  public static Rc4State createState(String password) {
    if (password != null) {
      Rc4State rc4State = new Rc4State();
      for (int i = 0; i < 256; i++) {
        rc4State.sBox[i] = i;
      }
      rc4State.jIndex = 0;
      rc4State.iIndex = 0;
      int keyIndex = 0;
      int j = 0;
      try {
        for (int i = 0; i < 256; i++) {
          j = (password.charAt(keyIndex) + rc4State.sBox[i] + j) % 256;
          int constant = rc4State.sBox[i];
          rc4State.sBox[i] = rc4State.sBox[j];
          rc4State.sBox[j] = constant;
          keyIndex++;
          // Wraps the key position, so a 3-character key is used as characters 0, 1, 2, 0, 1 and
          // so on.
          keyIndex %= password.length();
        }
      }
      catch (Exception e) {
        return null;
      }
      return rc4State;
    }
    return null;
  }

  public static byte[] crypt(byte[] bytes, Rc4State state) {
    if (bytes != null && state != null) {
      int j = state.jIndex;
      int i = state.iIndex;
      for (int k = 0; k < bytes.length; k++) {
        j++;
        j %= 256;
        i = (state.sBox[j] + i) % 256;
        int constant = state.sBox[j];
        state.sBox[j] = state.sBox[i];
        state.sBox[i] = constant;
        int third = state.sBox[(state.sBox[j] + state.sBox[i]) % 256];
        bytes[k] = (byte) (bytes[k] ^ third);
      }
      state.jIndex = j;
      state.iIndex = i;
      return bytes;
    }
    return null;
  }

  public static byte[] decrypt(byte[] code) {
    if (code != null) {
      String key = "RC4_KEY_PLACEHOLDER";
      Rc4State state = createState(key);
      if (state != null) {
        // A fresh state is built on every call, so running decrypt on its own output restores the
        // input.
        return crypt(code, state);
      }
    }
    return null;
  }
}
