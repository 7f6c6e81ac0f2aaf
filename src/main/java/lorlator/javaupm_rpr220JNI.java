/*
 * Declares the static native entry points that the wrapper calls, passing the native address as a
 * long.
 */
package lorlator;

public class javaupm_rpr220JNI {
  static {
    // Runs once, when the class first loads; if the library cannot be found, the process exits
    // with status 1.
    try {
      System.loadLibrary("javaupm_rpr220");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      System.exit(1);
    }
  }

  public final static native String getVersion();
  public final static native long new_RPR220(int jarg1);
  public final static native void delete_RPR220(long jarg1);
  public final static native boolean RPR220_blackDetected(long jarg1, RPR220 jarg1_);
  public final static native void RPR220_installISR(long jarg1, RPR220 jarg1_, Runnable jarg2);
  public final static native void RPR220_uninstallISR(long jarg1, RPR220 jarg1_);
}
