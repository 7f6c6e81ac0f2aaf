/*
 * Wraps a native object held as a raw address and forwards each call to the native bridge with
 * that address. delete frees the native object only when this wrapper owns it, then zeroes the
 * address; finalize calls delete as a fallback.
 */
package lorlator;

public class RPR220 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RPR220(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RPR220 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // The ownership flag is cleared before the native free, so a repeated delete cannot free
        // the same object twice.
        swigCMemOwn = false;
        javaupm_rpr220JNI.delete_RPR220(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RPR220(int pin) {
    this(javaupm_rpr220JNI.new_RPR220(pin), true);
  }

  public boolean blackDetected() {
    return javaupm_rpr220JNI.RPR220_blackDetected(swigCPtr, this);
  }

  public void installISR(Runnable isr) {
    javaupm_rpr220JNI.RPR220_installISR(swigCPtr, this, isr);
  }

  public void uninstallISR() {
    javaupm_rpr220JNI.RPR220_uninstallISR(swigCPtr, this);
  }

}
